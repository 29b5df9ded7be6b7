// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (a_2).
package m3;

public class d_2 {
    public d_2(a_2 builder) {}

    public static class a_2 {
    }
}
