// Stand-in for Google Mobile Ads' wrapper of the AdListener on a native ad loader.
package n4;

public class xf {
    public final j3.a_2 a;

    public xf(j3.a_2 listener) {
        this.a = listener;
    }
}
