/*
 * Runs the home screen. On creation it initializes the Mobile Ads SDK, starts an
 * AppVersionCheckTask on the thread pool, loads an interstitial, a native ad and an adaptive
 * banner with unit ids from ConfigLookup, and wires the rate and start buttons. The native and
 * banner loads share one pattern: a failure of the primary unit id triggers one reload with the
 * fallback id. Back does not leave the screen. onBackPressed instead builds and shows a rate-us
 * dialog through the RateUsHelper made in onCreate.
 */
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;
import com.bravalia.army.village_map.R;

import adbridge.AdListenerBridge;
import adbridge.ClientApiHolder;
import adbridge.LoaderBuilderCall;
import adbridge.NativeLoadedCallback;
import adbridge.NativeOptionsParcel;
import adbridge.RequestData;
import adbridge.RequestMapper;
import adbridge.RequestParams;
import logging.AdLog;

import helper.ClickEventLogger;
import helper.ConfigLookup;
import helper.RateUsExitListener;
import helper.RateUsHelper;
import helper.RateUsYesListener;

import app.listeners.ActivityAnimClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.AdapterStatusLogger;
import app.listeners.FirstInterstitialLoader;

import nativeui.NativeAdInflater;

import app.ui.AppVersionCheckTask;

public class Home_Activity extends AppCompatActivity {
    public static final int initialRequestCode = 0;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public Animation jumpAnimation;
    /**
     * Created in onCreate. onBackPressed writes its dialog and jumpAnimation fields directly, so
     * it must exist before back can be handled.
     */
    public RateUsHelper rateUsHelper;

    /**
     * super is never called, so back does not finish this activity here. Each press builds a fresh
     * Dialog, loads a native ad into it for the first_a_native id, and binds RateUsYesListener and
     * RateUsExitListener to the two rows.
     */
    @Override
    public void onBackPressed() {
        RateUsHelper rateUs = rateUsHelper;
        (rateUs.dialog = new Dialog(rateUs.context, android.R.style.Theme_Material_Dialog_MinWidth))
                .requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the rateus_dialoge layout's own drawing
        // visible.
        rateUs.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateUs.dialog.setCancelable(true);
        rateUs.dialog.setContentView(R.layout.rateus_dialoge);
        rateUs.jumpAnimation = AnimationUtils.loadAnimation(rateUs.context, R.anim.jump);
        rateUs.loadNativeAd(ConfigLookup.get(rateUs.context, "first_a_native"));
        LinearLayout rateUsLayout = rateUs.dialog.findViewById(R.id.lout_rate_us);
        LinearLayout exitLayout = rateUs.dialog.findViewById(R.id.lout_exit);
        rateUsLayout.setOnClickListener(new RateUsYesListener(rateUs, rateUsLayout));
        exitLayout.setOnClickListener(new RateUsExitListener(rateUs, exitLayout));
        // Shown only after its content, animation and both listeners are in place.
        rateUs.dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialized before any ad load in onCreate; AdapterStatusLogger receives the completion
        // callback.
        MobileAds.initialize(this, AdapterStatusLogger.INSTANCE);
        // The returned count is not kept by this class.
        ClickEventLogger.getCount(this, getString(R.string.click));


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");
        new ProgressDialog(this).setMessage("Show Ads...");
        rateUsHelper = new RateUsHelper(this);
        // Run on AsyncTask.THREAD_POOL_EXECUTOR with no arguments, so it can run alongside other
        // AsyncTasks instead of waiting on the serial executor.
        new AppVersionCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        String interstitial_id = ConfigLookup.get(this, "first_a_interstitial");
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // FirstInterstitialLoader gets this activity and the unit id as the load callback.
        InterstitialAd.load(this, interstitial_id, adRequest, new FirstInterstitialLoader(this, interstitial_id));

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);


        String nativeId = ConfigLookup.get(this, "first_a_native");
        loadNativeAd(nativeId);

        String bannerId = ConfigLookup.get(this, "first_a_banner");
        loadBannerAd(bannerId);

        findViewById(R.id.rate_btn).setOnClickListener(new ActivityAnimClickListener(this));

        findViewById(R.id.start_btn).setOnClickListener(new ActivityClickListener(this));
    }

    /**
     * Same steps as the category screen's native loader, keyed to first_a_native with first_native
     * as the fallback. The ad is inflated into google_native_lay1. Each builder step is wrapped in
     * its own try, so a RemoteException is logged and loading goes on.
     */
    public final void loadNativeAd(String id) {
        FrameLayout frameLayout = findViewById(R.id.google_native_lay1);
        Preconditions.checkNotNull(this, "context cannot be null");
        q5_2 loaderBuilder = (q5_2) new LoaderBuilderCall(ClientApiHolder.instance.clientApi, this, id, new wa()).resolve(this, false);
        NativeAdInflater nativeAdListener = new NativeAdInflater(this, frameLayout);

        try {
            loaderBuilder.r4(new NativeLoadedCallback(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }

        try {
            loaderBuilder.g1(new AdListenerBridge(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // when the primary unit fails, load the fallback native unit instead
                    if (id.matches(ConfigLookup.get(Home_Activity.this, "first_a_native"))) {
                        // String.matches treats the stored primary id as a pattern over the whole
                        // id. The fallback id fails this test unless it fits that pattern, so a
                        // failed fallback is not retried.
                        String fallbackId = ConfigLookup.get(Home_Activity.this, "first_native");
                        loadNativeAd(fallbackId);
                    }
                }
            }));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        try {
            NativeAdOptions adOptions = new NativeAdOptions(new NativeAdOptions.Builder());
            loaderBuilder.N0(new NativeOptionsParcel(adOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderBuilder.b(), RequestMapper.instance);
        } catch (RemoteException e) {
            // The loader is still built from new k7_2/l7_2 objects, so adLoader is never null at
            // the load step.
            AdLog.error("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new k7_2(new l7_2()), RequestMapper.instance);
        }
        RequestParams requestParams = new RequestParams();
        // One test-device id is added; RequestData wraps the parameters for the mapper below.
        requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData requestData = new RequestData(requestParams);

        try {
            adLoader.loaderService.k0(adLoader.requestMapper.map(adLoader.context, requestData));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }

    /**
     * Each call creates a new AdView, sizes it as an anchored adaptive banner for the screen width
     * in dp, adds it to adView1 and loads it. If the first_a_banner unit fails, this method runs
     * again with first_banner, which adds a second AdView to the same container beside the failed
     * one.
     */
    public void loadBannerAd(String adUnitId) {
        RelativeLayout adContainer = findViewById(R.id.adView1);

        BaseAdView bannerAdView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp is pixels divided by density, truncated. For example, 1080 px at density
        // 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);
        bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        bannerAdView.setAdUnitId(adUnitId);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // when the primary unit fails, load the fallback banner unit instead
                if (adUnitId.matches(ConfigLookup.get(Home_Activity.this, "first_a_banner"))) {
                    // The fallback id passes the matches test only if it fits the primary pattern,
                    // so a failed fallback normally stops the chain.
                    String bannerId = ConfigLookup.get(Home_Activity.this, "first_banner");
                    loadBannerAd(bannerId);
                }
            }
        });
        // Added to the layout before loadAd, so the view is attached while its request runs.
        adContainer.addView(bannerAdView);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Public (View) method with no caller in this class, matching the signature an android:onClick
     * layout attribute needs. Opens the privacy-policy page in a viewer. If no activity handles
     * the direct intent, it tries again through a chooser.
     */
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
