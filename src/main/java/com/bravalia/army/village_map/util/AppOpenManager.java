package com.bravalia.army.village_map.util;

import android.app.Activity;

import helper.ConfigLookup;

/**
 * Loads a full-screen ad for the "app_open" unit when constructed and shows it over the given
 * activity once it has loaded. A failed load shows nothing.
 */
public class AppOpenManager extends s3.b_2 {
    public final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
        s3.a_2.a(activity, ConfigLookup.get(activity, "app_open"), new j3.d_2(new j3.d_2.a_2()), this);
    }

    @Override
    public void b(Object ad) {
        ((s3.a_2) ad).d(activity);
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {}
}
