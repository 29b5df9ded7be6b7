package com.bravalia.army.village_map.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;
import com.bravalia.army.village_map.R;

import helper.ClickEventLogger;
import helper.ConfigLookup;
import helper.RateUsExitListener;
import helper.RateUsHelper;
import helper.RateUsYesListener;

import app.listeners.ActivityAnimClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.AdapterStatusLogger;
import app.listeners.FirstInterstitialLoader;

import n4.co;
import n4.fg;
import n4.nj;
import n4.og;
import n4.qg;
import n4.wg;
import n4.xf;
import n4.xg;

import nativeui.NativeAdInflater;

import app.ui.AppVersionCheckTask;

/**
 * Home screen: starts AppVersionCheckTask, preloads interstitial, native and banner ads, and shows
 * a rate-us dialog on back press.
 */
public class Home_Activity extends AppCompatActivity {
    public static final int initialRequestCode = 0;
    public ProgressDialog progressDialog;
    public s3.a_2 interstitialAd;
    public Animation jumpAnimation;
    public RateUsHelper rateUsHelper;

    @Override
    public void onBackPressed() {
        // Back never leaves this screen directly. Each press builds a new rate-us dialog whose two
        // layouts get RateUsYesListener and RateUsExitListener.
        RateUsHelper rateUs = rateUsHelper;
        (rateUs.dialog = new Dialog(rateUs.context, android.R.style.Theme_Material_Dialog_MinWidth))
                .requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateUs.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateUs.dialog.setCancelable(true);
        // Content is set after requestWindowFeature above, because requesting a window feature
        // after setContentView throws AndroidRuntimeException.
        rateUs.dialog.setContentView(R.layout.rateus_dialoge);
        rateUs.jumpAnimation = AnimationUtils.loadAnimation(rateUs.context, R.anim.jump);
        // Every back press requests a native ad again with the "first_a_native" unit.
        rateUs.loadNativeAd(ConfigLookup.get(rateUs.context, "first_a_native"));
        LinearLayout rateUsLayout = (LinearLayout) rateUs.dialog.findViewById(R.id.lout_rate_us);
        LinearLayout exitLayout = (LinearLayout) rateUs.dialog.findViewById(R.id.lout_exit);
        rateUsLayout.setOnClickListener(new RateUsYesListener(rateUs, rateUsLayout));
        exitLayout.setOnClickListener(new RateUsExitListener(rateUs, exitLayout));
        rateUs.dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        j3.j_2.a(this, AdapterStatusLogger.INSTANCE);
        ClickEventLogger.log(this, getString(R.string.click));


        // Created but not shown here.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");
        new ProgressDialog(this).setMessage("Show Ads...");
        rateUsHelper = new RateUsHelper(this);
        // THREAD_POOL_EXECUTOR lets this task run in parallel instead of queuing on the serial
        // default executor.
        new AppVersionCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        String interstitial_id = ConfigLookup.get(this, "first_a_interstitial");
        j3.d_2 adRequest = new j3.d_2(new j3.d_2.a_2());
        s3.a_2.a(this, interstitial_id, adRequest, new FirstInterstitialLoader(this, interstitial_id));

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);


        String nativeId = ConfigLookup.get(this, "first_a_native");
        loadNativeAd(nativeId);

        // The banner and the native ad each have their own fallback unit, tried only when the
        // primary unit fails.
        String bannerId = ConfigLookup.get(this, "first_a_banner");
        loadBannerAd(bannerId);

        ((ImageView) findViewById(R.id.rate_btn)).setOnClickListener(new ActivityAnimClickListener(this));

        ((ImageView) findViewById(R.id.start_btn)).setOnClickListener(new ActivityClickListener(this));
    }

    public final void loadNativeAd(String id) {
        FrameLayout frameLayout = findViewById(R.id.google_native_lay1);
        Preconditions.checkNotNull(this, "context cannot be null");
        q5_2 loaderBuilder = (q5_2) new og(qg.f.b, this, id, new wa()).d(this, false);
        q5_2 adLoader = loaderBuilder;
        NativeAdInflater nativeAdListener = new NativeAdInflater(this, frameLayout);

        try {
            adLoader.r4(new co(nativeAdListener));
        } catch (RemoteException e) {
            t.f_2.l("Failed to add google native ad listener", e);
        }

        try {
            // Only a failure of the primary "first_a_native" unit falls back to "first_native". A
            // failed fallback repeats this check against its own id.
            adLoader.g1(new xf(new j3.a_2() {
                @Override
                public void c(e_2 error) {
                    // when the primary unit fails, load the fallback native unit instead
                    if (id.matches(ConfigLookup.get(Home_Activity.this, "first_a_native"))) {
                        String nearId = ConfigLookup.get(Home_Activity.this, "first_native");
                        loadNativeAd(nearId);
                    }
                }
            }));
        } catch (RemoteException e) {
            t.f_2.l("Failed to set AdListener.", e);
        }

        try {
            m3.d_2 adOptions = new m3.d_2(new m3.d_2.a_2());
            adLoader.N0(new nj(adOptions));
        } catch (RemoteException e) {
            t.f_2.l("Failed to specify native ad options", e);
        }

        j3.c_2 adLoader1;
        try {
            adLoader1 = new j3.c_2(this, adLoader.b(), fg.a);
        } catch (RemoteException e) {
            // The loader is still built from new k7_2/l7_2 objects, so adLoader1 is never null at
            // the load step.
            t.f_2.i("Failed to build AdLoader.", e);
            adLoader1 = new j3.c_2(this, new k7_2(new l7_2()), fg.a);
        }
        wg wg = new wg();
        wg.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        xg adr = new xg(wg);

        try {
            adLoader1.c.k0(adLoader1.a.a(adLoader1.b, adr));
        } catch (RemoteException e) {
            t.f_2.i("Failed to load ad.", e);
        }
    }

    public void loadBannerAd(String adUnitId) {
        RelativeLayout adContainer = findViewById(R.id.adView1);

        com.google.android.gms.ads.d_2 bannerAdView = new j3.g_2(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp, truncated. For example, 1080 px at density 2.625 gives 411.43, so 411.
        int adWidth = (int) (widthPixels / density);
        bannerAdView.setAdSize(j3.e_2.a(this, adWidth));
        bannerAdView.setAdUnitId(adUnitId);
        // Set before the request below so its failure reaches this listener. Only the
        // "first_a_banner" unit falls back to "first_banner".
        bannerAdView.setAdListener(new j3.a_2() {
            @Override
            public void c(e_2 error) {
                // when the primary unit fails, load the fallback banner unit instead
                if (adUnitId.matches(ConfigLookup.get(Home_Activity.this, "first_a_banner"))) {
                    String bannerId = ConfigLookup.get(Home_Activity.this, "first_banner");
                    loadBannerAd(bannerId);
                }
            }
        });
        // Every call, fallbacks included, adds another view. adView1 is never cleared here.
        adContainer.addView(bannerAdView);

        j3.d_2 adRequest = new j3.d_2(new j3.d_2.a_2());
        bannerAdView.a(adRequest);
    }

    public void Policy(View view) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/p/privacy-policy.html"));
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/p/privacy-policy.html"));
            // the system's chooser says when no app can open it
            startActivity(Intent.createChooser(browserIntent, "Privacy Policy"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
