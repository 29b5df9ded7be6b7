// Stand-in for Google Mobile Ads' ad request data.
package n4;

public class xg {
    public xg(wg params) {}
}
