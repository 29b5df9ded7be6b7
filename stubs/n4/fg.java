// Stand-in for Google Mobile Ads' request mapper: fg.a is the instance, a(ctx, data) maps.
package n4;

import android.content.Context;

public class fg {
    public static final fg a = new fg();

    public xg a(Context context, xg data) {
        return data;
    }
}
