// Stand-in for Google Mobile Ads' AdSize: a(ctx, dp) is the adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize extends j3.e_2 {
    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
