// Stand-in for Google Mobile Ads' native ad options parcel.
package n4;

public class nj {
    public nj(m3.d_2 options) {
    }
}
