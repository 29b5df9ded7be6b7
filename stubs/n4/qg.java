// Stand-in for Google Mobile Ads' client holder: qg.f.b is the client API.
package n4;

public class qg {
    public static final qg f = new qg();
    public final cd0 b = new cd0();
}
