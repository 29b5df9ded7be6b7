// Stand-in for Google Mobile Ads' AdLoader: a request mapper, b context, c loader service.
package j3;

import android.content.Context;

import com.google.android.gms.internal.ads.k7_2;

public class c_2 {
    public final n4.fg a;
    public final Context b;
    public final k7_2 c;

    public c_2(Context context, k7_2 loader, n4.fg mapper) {
        this.a = mapper;
        this.b = context;
        this.c = loader;
    }
}
