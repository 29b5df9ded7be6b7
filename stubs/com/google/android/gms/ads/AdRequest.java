// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest extends j3.d_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends j3.d_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
