package com.bravalia.army.village_map.Activity;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.bravalia.army.village_map.R;
import com.bravalia.army.village_map.util.AppOpenManager;

import java.util.ArrayList;
import java.util.List;

import app.listeners.SplashAdapterStatusLogger;

import o6.c_2;
import o6.e_2;

import t6.g_2;
import t6.i_2;
import t6.l_2;
import t6.o0_2;
import t6.r0_2;
import t6.u_2;

import w6.d_2;

/**
 * Splash screen: with a network connection it registers a value listener on the "ID" node of the
 * default Firebase Realtime Database. Without one it shows offlineLayout and a toast.
 */
public class Splash_Activity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public RelativeLayout offlineLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);
        MobileAds.initialize(this, SplashAdapterStatusLogger.INSTANCE);

        offlineLayout = findViewById(R.id.button);
        // Constructed only for its side effects; the reference is not kept.
        new AppOpenManager(this);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        // getNetworkInfo may return null for a type the device lacks, hence the null checks below.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // test for connection
        if ((wifiInfo != null && wifiInfo.isConnected()) || (mobileInfo != null && mobileInfo.isConnected())) {
            // resolve the default Firebase Database and register a value listener on its "ID" node
            FirebaseApp app = FirebaseApp.b();
            app.a();
            String databaseUrl = app.c.c;
            if (databaseUrl == null) {
                app.a();
                if (app.c.g == null) {
                    throw new o6.b_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                app.a();
                databaseUrl = "https://" + app.c.g + "-default-rtdb.firebaseio.com";
            }
            e_2 database;
            // Lookup happens under the e_2 class lock. An empty URL, or one that includes a path,
            // throws o6.b_2.
            synchronized (e_2.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new o6.b_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
                app.a();
                o6.f_2 component = app.d.a(o6.f_2.class);
                Preconditions.checkNotNull(component, "Firebase Database component is not present.");
                d_2 parsedUrl = w6.h_2.c(databaseUrl);
                if (!parsedUrl.b.isEmpty()) {
                    throw new o6.b_2("Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.b.toString());
                }
                database = component.a(parsedUrl.a);
            }
            // database.c is created once, under the instance lock, and reused afterwards.
            synchronized (database) {
                if (database.c == null) {
                    database.c = u_2.a(database.b, database.a, database);
                }
            }
            l_2 repo = database.c;
            i_2 root = i_2.r;
            if (root.isEmpty()) {
                w6.i_2.b("ID");
            } else {
                w6.i_2.a("ID");
            }
            i_2 path = root.e(new i_2("ID"));
            o6.h_2 reference = new c_2(repo, path);
            o6.i_2 listener = new o6.i_2() {
                @Override
                public void onDataChange(o6.DataSnapshot snapshot) {
                    // each child of "ID" is an ad-unit id, read later through ConfigLookup
                    SharedPreferences.Editor editor = getSharedPreferences("villageMap", MODE_PRIVATE).edit();
                    for (o6.DataSnapshot child : snapshot.getChildren()) {
                        editor.putString(child.getKey(), String.valueOf(child.getValue()));
                    }
                    editor.apply();
                    new Handler().postDelayed(new OpenHomeRunnable(Splash_Activity.this), 2000);
                }

                @Override
                public void onCancelled(o6.DatabaseError error) {
                    // the splash screen stays as it is
                }
            };
            o0_2 registration = new o0_2(reference.a, listener, new x6.j_2(reference.b, reference.c_4));
            r0_2 registry = r0_2.b;
            // The registration is stored under its own key and, when its query params are not the
            // default ones, also under the default-params key. Both happen under the registry.a
            // lock.
            synchronized (registry.a) {
                List<g_2> registrations = registry.a.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    registry.a.put(registration, registrations);
                }
                registrations.add(registration);
                if (!registration.e().b()) {
                    g_2 defaultRegistration = registration.a(x6.j_2.a(registration.e().a));
                    List<g_2> defaultRegistrations = registry.a.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        registry.a.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                registration.c = true;
                w6.h_2.b(!registration.g(), "");
                w6.h_2.b(registration.b == null, "");
                registration.b = registry;
            }
            reference.a.l(new o6.g_2(reference, registration));
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
            Toast.makeText(Splash_Activity.this, "Please connect internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Retries the connection check by finishing and restarting this activity with the same intent.
     */
    public void onClick(View view) {
        finish();
        startActivity(getIntent());
        offlineLayout.setVisibility(View.GONE);
    }
}
