// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: b loaded, a failed.
package s3;

public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(com.google.android.gms.ads.e_2 loadAdError);
}
