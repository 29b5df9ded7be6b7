// Stand-in for Google Mobile Ads' wrapper of the AdListener on a native ad loader (renamed).
package adbridge;

public class AdListenerBridge extends n4.xf {
    public AdListenerBridge(j3.a_2 listener) {
        super(listener);
    }
}
