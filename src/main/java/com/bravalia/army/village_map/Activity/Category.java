/*
 * Shows a four-tile category screen: it checks and requests runtime permissions, then loads an
 * interstitial and a native ad whose unit ids come from ConfigLookup. onCreate does everything in
 * one pass: the permission checks, the interstitial load handed to SecondInterstitialLoader, the
 * native load into the google_native_lay1 frame, and click listeners on the four tiles. The native
 * loader uses the adbridge classes. When the primary unit fails to load, it calls itself once more
 * with the fallback unit id. showInterstitial displays whatever ad sits in the public
 * interstitialAd field, which this class reads but never assigns.
 */
package com.bravalia.army.village_map.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.CategoryTileAltClickListener;
import app.listeners.CategoryTileClickListener;
import app.listeners.SecondInterstitialLoader;

import nativeui.NativeAdInflater;

public class Category extends AppCompatActivity {
    public static final int initialRequestCode = 0;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    /**
     * Count read from ClickEventLogger under the R.string.click key when the activity is created;
     * this class only stores it.
     */
    public int clickCounter;
    /**
     * Loaded from R.anim.jump in onCreate; no method in this class starts it.
     */
    public Animation jumpAnimation;

    /**
     * Every entry must be non-empty, because onCreate throws IllegalArgumentException before any
     * request if one is null or empty. The whole array goes out in one request with code 1.
     */
    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS,
            "android.permission.WRITE_rel_toolsS",
            Manifest.permission.CALL_PHONE,
            Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.CAMERA
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Read first, before any permission or ad work.
        clickCounter = ClickEventLogger.getCount(this, getString(R.string.click));


        // ask for the whole list unless every permission in it is already granted
        boolean hasAllPermissions = true;
        // Below M this loop is skipped and hasAllPermissions stays true, so this block makes no
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasAllPermissions = false;
                    break;
                }
            }
        }
        if (!hasAllPermissions) {
            for (String permission : permissions) {
                if (TextUtils.isEmpty(permission)) {
                    // A single empty entry ends onCreate here, so the array is checked in full
                    // before anything is requested.
                    throw new IllegalArgumentException("Permission request for permissions "
                            + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // validateRequestPermissionsRequestCode rejects codes outside the range the
                // activity accepts. The result would arrive in onRequestPermissionsResult, which
                // this class does not override.
                validateRequestPermissionsRequestCode(1);
                requestPermissions(permissions, 1);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> ActivityCompat.requestPermissions(this, permissions, 1));
            }
        }
        // Second pass over five permissions. addMissingPermission puts each one not yet granted
        // into permissionsList. A label goes into permissionsNeeded when that permission is
        // missing and no rationale is to be shown.
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();
        if (!addMissingPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("Location");
        if (!addMissingPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION))
            permissionsNeeded.add("Location Coarse");
        if (!addMissingPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("READ_EXTERNAL_STORAGE");
        if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write Exteranal");
        if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_CONTACTS))
            permissionsNeeded.add("WContacts");

        // Only the permissions still missing are requested, with code 124, apart from the code 1
        // request above. Below M nothing was added to the list, so nothing is sent.
        if (permissionsList.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        124);

        }


        // SecondInterstitialLoader gets this activity and the same unit id as the load callback.
        String interstitial_id = ConfigLookup.get(this, "second_a_interstitial");

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, interstitial_id, adRequest, new SecondInterstitialLoader(this, interstitial_id));

        // Created and given its message here, but no code in this class shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");


        String nativeId = ConfigLookup.get(this, "second_a_native");
        loadNativeAd(nativeId);

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        // Each listener takes this activity plus a tile index. ic_village and ic_location use
        // CategoryTileClickListener with 0 and 1; ic_code and ic_near_by use
        // CategoryTileAltClickListener with 0 and 1.
        findViewById(R.id.ic_village).setOnClickListener(new CategoryTileClickListener(this, 0));

        findViewById(R.id.ic_code).setOnClickListener(new CategoryTileAltClickListener(this, 0));

        findViewById(R.id.ic_location).setOnClickListener(new CategoryTileClickListener(this, 1));

        findViewById(R.id.ic_near_by).setOnClickListener(new CategoryTileAltClickListener(this, 1));
    }

    /**
     * Does nothing while interstitialAd is null. The field is public and never set in this class,
     * so an ad shows only after other code stores one there.
     */
    public static void showInterstitial(Category category) {
        if (category.interstitialAd != null) {
            category.interstitialAd.show(category);
        }
    }

    /**
     * Returns true, leaving the list unchanged, when the permission is granted or the device is
     * below M. If it is missing, it is appended to permissionsList and the result of
     * shouldShowRequestPermissionRationale is returned. Example: ACCESS_FINE_LOCATION that was
     * never asked for is added and returns false, so the caller records the "Location" label.
     */
    public final boolean addMissingPermission(List<String> permissionsList, String permission) {
        int permissionCheck = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck = checkSelfPermission(permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                return shouldShowRequestPermissionRationale(permission);
            }
        }
        return true;
    }

    /**
     * Builds a native-ad loader for the given unit id through LoaderBuilderCall, then passes the
     * builder a NativeLoadedCallback around the NativeAdInflater, an AdListenerBridge and a
     * NativeOptionsParcel, and sends one request. Each of these steps has its own try, so a
     * RemoteException is logged and the later steps still run.
     */
    public final void loadNativeAd(String id) {
        FrameLayout frameLayout = findViewById(R.id.google_native_lay1);
        Preconditions.checkNotNull(this, "context cannot be null");
        // The cast assumes resolve returns a q5_2; any other result throws ClassCastException
        // here.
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
                    if (id.matches(ConfigLookup.get(Category.this, "second_a_native"))) {
                        // String.matches treats the stored primary id as a regular expression that
                        // must cover the whole id. The fallback call passes the second_native
                        // value, which fails this test unless it fits the primary pattern, so a
                        // failed fallback is not retried.
                        String fallbackId = ConfigLookup.get(Category.this, "second_native");
                        loadNativeAd(fallbackId);
                    }
                }
            }));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        try {
            // Built from an untouched Builder, so every native option keeps its default.
            NativeAdOptions adOptions = new NativeAdOptions(new NativeAdOptions.Builder());


            loaderBuilder.N0(new NativeOptionsParcel(adOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        AdLoader adLoader;
        try {
            // If building fails, a loader is still made from new k7_2/l7_2 objects, so adLoader
            // is never null at the load step.
            adLoader = new AdLoader(this, loaderBuilder.b(), RequestMapper.instance);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new k7_2(new l7_2()), RequestMapper.instance);
        }
        // The parameters carry one test-device id. adLoader.requestMapper.map turns them, with the
        // loader's context, into the request passed to loaderService.k0.
        RequestParams requestParams = new RequestParams();
        requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData requestData = new RequestData(requestParams);

        try {
            adLoader.loaderService.k0(adLoader.requestMapper.map(adLoader.context, requestData));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }

    /**
     * Adds nothing to the default start handling.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
