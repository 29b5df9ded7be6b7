// Stand-in for Google Mobile Ads' internal log calls (renamed): hand on to t.f_2.
package logging;

public class AdLog {
    public static void warn(String message, Throwable e) {
        t.f_2.l(message, e);
    }

    public static void error(String message, Throwable e) {
        t.f_2.i(message, e);
    }
}
