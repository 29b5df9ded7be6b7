// Stand-in for Google Mobile Ads' AdSize (short name): a(ctx, dp) is the adaptive banner size.
package j3;

import android.content.Context;

public class e_2 {
    public static e_2 a(Context context, int width) {
        return new e_2();
    }
}
