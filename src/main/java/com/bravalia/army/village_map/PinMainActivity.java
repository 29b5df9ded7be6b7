/*
 * Builds a screen with a back icon, a pin-search icon, a state-search icon and a slot for one
 * native ad. onCreate wires each icon to a click listener and starts the ad request. loadNativeAd
 * gets a loader builder through the adbridge classes and attaches, in this order, a callback that
 * inflates the loaded ad, a listener for failed loads and default ad options. It then builds an
 * AdLoader and sends one request. A RemoteException at any step is logged and the later steps
 * still run; only a failed build swaps in an empty loader.
 */
package com.bravalia.army.village_map;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;

import adbridge.AdClientApi;
import adbridge.AdListenerBridge;
import adbridge.ClientApiHolder;
import adbridge.LoaderBuilderCall;
import adbridge.NativeLoadedCallback;
import adbridge.NativeOptionsParcel;
import adbridge.RequestData;
import adbridge.RequestMapper;
import adbridge.RequestParams;
import logging.AdLog;

import nativeui.NativeAdInflater;

import app.ui.PinMainClickListener;

import app.listeners.ActivityClickListener;

import helper.ConfigLookup;

public class PinMainActivity extends AppCompatActivity
{
    public static final int startIndex = 0;

    public Animation jumpAnimation;

    public Intent pinIntent;

    public ImageView backIcon,searchPinIcon,searchStateIcon;

    public String pinText;

    public EditText pinSearchField;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pin_main);

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);

        ProgressDialog progressDialog = new ProgressDialog(PinMainActivity.this);
        progressDialog.setMessage("Show Ads...");

        // The request starts before the icons are looked up; it only needs the google_native_lay1
        // frame, which exists once setContentView has run.
        loadNativeAd(ConfigLookup.get(this,"third_a_native"));

        backIcon = findViewById(R.id.imgBack);
        backIcon.setVisibility(View.VISIBLE);

        // The back icon and the state icon share PinMainClickListener; they differ only in the
        // second argument, 0 here and 1 at the state icon.
        backIcon.setOnClickListener(new PinMainClickListener(this,0));

        searchPinIcon = findViewById(R.id.search_pin);
        searchStateIcon = findViewById(R.id.search_state);

        pinSearchField = findViewById(R.id.pin_search);

        // The pin-search icon uses ActivityClickListener instead, which is given only this
        // activity.
        searchPinIcon.setOnClickListener(new ActivityClickListener(this));

        searchStateIcon.setOnClickListener(new PinMainClickListener(this,1));

    }

    /**
     * Requests one native ad for unit adUnitId and hands the result to NativeAdInflater, which
     * gets the google_native_lay1 frame. If the "third_a_native" unit fails, the request is made
     * once more with "third_native". The retry's id no longer equals the primary, so the fallback
     * stops there, unless both keys hold the same id.
     */
    public final void loadNativeAd(final String adUnitId){

        // The frame is looked up before the request is built so that the inflater below can be
        // handed its target.
        final FrameLayout frameLayout = findViewById(R.id.google_native_lay1);

        Preconditions.checkNotNull(this, "context cannot be null");
        AdClientApi clientFactory = ClientApiHolder.instance.clientApi;
        wa adapterCreator = new wa();
        clientFactory.getClass();
        // Every later step goes through this builder: r4 takes the loaded callback, g1 the failure
        // listener, N0 the options, and b() builds the loader.
        q5_2 loaderBuilder = (q5_2)new LoaderBuilderCall(clientFactory, this, adUnitId, adapterCreator).resolve(this, false);

        // NativeLoadedCallback wraps the inflater, so a loaded ad reaches NativeAdInflater
        // together with this activity and the frame.
        NativeAdInflater loadedHandler = new NativeAdInflater(PinMainActivity.this,frameLayout);
        try {
            loaderBuilder.r4(new NativeLoadedCallback(loadedHandler));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }

        try {
            loaderBuilder.g1(new AdListenerBridge(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // fall back to the secondary unit when the primary one fails
                    if(adUnitId.matches(ConfigLookup.get(PinMainActivity.this,"third_a_native"))){
                        // A retry repeats the whole method, building a new builder, inflater and
                        // request for the same frame.
                        loadNativeAd(ConfigLookup.get(PinMainActivity.this,"third_native"));
                    }
                }
            }));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        // The options come from an empty builder, so the request uses default native ad options.
        NativeAdOptions adOptions = new NativeAdOptions(optionsBuilder);
        try {
            loaderBuilder.N0(new NativeOptionsParcel(adOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(PinMainActivity.this, loaderBuilder.b(), RequestMapper.instance);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            // Without this fallback, adLoader would have no value on the failure path, and the
            // request below needs a loaderService to call.
            l7_2 emptyLoader = new l7_2();
            adLoader = new AdLoader(PinMainActivity.this, new k7_2(emptyLoader), RequestMapper.instance);
        }

        RequestParams requestBuilder = new RequestParams();
        // The request carries one test device id.
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData adRequest = new RequestData(requestBuilder);
        try {
            // The request is mapped with the loader's own context and sent through
            // loaderService.k0. A RemoteException here is only logged, so this method makes no
            // further attempt.
            adLoader.loaderService.k0(adLoader.requestMapper.map(adLoader.context, adRequest));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

}
