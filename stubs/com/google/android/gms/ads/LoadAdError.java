// Stand-in for Google Mobile Ads' LoadAdError: the no-fill error every load reports here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
