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

import com.google.android.gms.ads.e_2;
import com.google.android.gms.common.internal.h_2;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;

import j3.c_2;

import m3.d_2;

import n4.cd0;
import n4.co;
import n4.fg;
import n4.nj;
import n4.og;
import n4.qg;
import n4.wg;
import n4.xf;
import n4.xg;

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

        loadNativeAd(ConfigLookup.get(this,"third_a_native"));

        backIcon = (ImageView) findViewById(R.id.imgBack);
        backIcon.setVisibility(View.VISIBLE);

        backIcon.setOnClickListener(new PinMainClickListener(this,0));

        searchPinIcon = findViewById(R.id.search_pin);
        searchStateIcon = findViewById(R.id.search_state);

        pinSearchField = findViewById(R.id.pin_search);

        searchPinIcon.setOnClickListener(new ActivityClickListener(this));

        searchStateIcon.setOnClickListener(new PinMainClickListener(this,1));

    }

    /**
     * Requests one native ad for unit a_id and hands the result to NativeAdInflater, which
     * gets the google_native_lay1 frame. If the "third_a_native" unit fails, the request is made
     * once more with "third_native". The retry's id no longer equals the primary, so the fallback
     * stops there, unless both keys hold the same id.
     */
    public final void loadNativeAd(final String a_id){

        final FrameLayout frameLayout = findViewById(R.id.google_native_lay1);

        h_2.j(this, "context cannot be null");
        cd0 clientFactory = qg.f.b;
        wa nativeAdOptions = new wa();
        clientFactory.getClass();
        q5_2 nativeAd = (q5_2)new og(clientFactory, this, a_id, nativeAdOptions).d(this, false);

        NativeAdInflater loadedHandler = new NativeAdInflater(PinMainActivity.this,frameLayout);
        // Each remote setup call is caught on its own. A failed step is only logged, and the steps
        // after it still run.
        try {
            nativeAd.r4(new co(loadedHandler));
        } catch (RemoteException e) {
            t.f_2.l("Failed to add google native ad listener", e);
        }

        try {
            nativeAd.g1(new xf(new j3.a_2() {
                @Override
                public void c(e_2 loadAdError) {
                    // fall back to the secondary unit when the primary one fails
                    if(a_id.matches(ConfigLookup.get(PinMainActivity.this,"third_a_native"))){
                        loadNativeAd(ConfigLookup.get(PinMainActivity.this,"third_native"));
                    }
                }
            }));
        } catch (RemoteException e) {
            t.f_2.l("Failed to set AdListener.", e);
        }

        d_2.a_2 optionsBuilder = new d_2.a_2();
        d_2 adOptions = new d_2(optionsBuilder);
        try {
            nativeAd.N0(new nj(adOptions));
        } catch (RemoteException e) {
            t.f_2.l("Failed to specify native ad options", e);
        }

        c_2 adLoader;
        try {
            adLoader = new c_2(PinMainActivity.this, nativeAd.b(), fg.a);
        } catch (RemoteException e) {
            // Even when building fails, adLoader gets a value, so the load call below always has a
            // target.
            t.f_2.i("Failed to build AdLoader.", e);
            l7_2 emptyLoader = new l7_2();
            adLoader = new c_2(PinMainActivity.this, new k7_2(emptyLoader), fg.a);
        }

        wg requestBuilder = new wg();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        xg adRequest = new xg(requestBuilder);
        try {
            adLoader.c.k0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            t.f_2.i("Failed to load ad.", e);
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

}
