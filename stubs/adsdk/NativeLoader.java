// Stand-in for Google Mobile Ads' AdLoader (renamed): requestMapper, context, loaderService.
package adsdk;

import android.content.Context;

import adbridge.RequestMapper;

import com.google.android.gms.internal.ads.k7_2;

public class NativeLoader extends j3.c_2 {
    public final RequestMapper requestMapper;
    public final Context context;
    public final k7_2 loaderService;

    public NativeLoader(Context context, k7_2 loaderService, RequestMapper requestMapper) {
        super(context, loaderService, requestMapper);
        this.requestMapper = requestMapper;
        this.context = context;
        this.loaderService = loaderService;
    }
}
