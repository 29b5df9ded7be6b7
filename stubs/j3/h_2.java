// Stand-in for Google Mobile Ads' FullScreenContentCallback: dismissed, failed to show,
// impression, showed.
package j3;

public abstract class h_2 {
    public abstract void a();

    public abstract void b(com.google.android.gms.ads.a_2 adError);

    public abstract void c();

    public abstract void d();
}
