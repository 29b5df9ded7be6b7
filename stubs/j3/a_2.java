// Stand-in for Google Mobile Ads' AdListener (short name): c is the load failure.
package j3;

import com.google.android.gms.ads.e_2;

public abstract class a_2 {
    public void c(e_2 error) {}
}
