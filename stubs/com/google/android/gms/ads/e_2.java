// Stand-in for Google Mobile Ads' LoadAdError (short name).
package com.google.android.gms.ads;

public class e_2 extends a_2 {
}
