// Stand-in for Google Mobile Ads' AdRequest and its Builder (renamed).
package adsdk;

public class LoadRequest extends j3.d_2 {
    public LoadRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends j3.d_2.a_2 {
    }
}
