// Stand-in for Google Mobile Ads' AdLoader: its request mapper, context and loader service.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.k7_2;

import adbridge.RequestMapper;

public class AdLoader {
    public final RequestMapper requestMapper;
    public final Context context;
    public final k7_2 loaderService;

    public AdLoader(Context context, k7_2 loader, RequestMapper mapper) {
        this.requestMapper = mapper;
        this.context = context;
        this.loaderService = loader;
    }
}
