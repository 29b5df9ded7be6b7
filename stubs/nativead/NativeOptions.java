// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (renamed).
package nativead;

public class NativeOptions extends m3.d_2 {
    public NativeOptions(Builder builder) {
        super(builder);
    }

    public static class Builder extends m3.d_2.a_2 {
    }
}
