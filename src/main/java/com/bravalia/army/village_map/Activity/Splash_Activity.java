/*
 * Gates launch on network access and remote config. With Wi-Fi or mobile data connected, it
 * resolves the default Firebase Realtime Database and listens to its top-level "ID" node. Each
 * child of that node is copied into the "villageMap" shared preferences, and two seconds later
 * OpenHomeRunnable opens the home screen. The database lookup and listener registration are
 * written out step by step with Firebase core classes, each guarded by its class or instance lock.
 * Without a connection it shows the offline layout and a toast, and onClick restarts this activity
 * so the check runs again.
 */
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
import com.google.firebase.database.AddEventRegistrationTask;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QuerySpec;
import com.bravalia.army.village_map.R;
import com.bravalia.army.village_map.util.AppOpenManager;

import java.util.ArrayList;
import java.util.List;

import app.listeners.SplashAdapterStatusLogger;

public class Splash_Activity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    /**
     * The view with id button. Only the offline branch makes it visible, and onClick hides it
     * again.
     */
    public RelativeLayout offlineLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);
        // SplashAdapterStatusLogger receives the SDK initialization callback.
        MobileAds.initialize(this, SplashAdapterStatusLogger.INSTANCE);

        offlineLayout = findViewById(R.id.button);
        // The AppOpenManager gets this activity but is not kept in a field here.
        new AppOpenManager(this);

        // Wi-Fi and mobile are checked separately. getNetworkInfo gives null for a network type
        // the device lacks, hence the null tests.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // test for connection
        if ((wifiInfo != null && wifiInfo.isConnected()) || (mobileInfo != null && mobileInfo.isConnected())) {
            // resolve the default Firebase Database and register a value listener on its "ID" node
            FirebaseApp app = FirebaseApp.getInstance();
            // checkNotDeleted comes before every read of app.options and throws if the FirebaseApp
            // was deleted.
            app.checkNotDeleted();
            String databaseUrl = app.options.databaseUrl;
            // With no configured URL, one is built over https from the project id plus the
            // -default-rtdb firebaseio host. With no project id either, setup fails with
            // DatabaseException.
            if (databaseUrl == null) {
                app.checkNotDeleted();
                if (app.options.projectId == null) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                app.checkNotDeleted();
                databaseUrl = "https://" + app.options.projectId + "-default-rtdb.firebaseio.com";
            }
            FirebaseDatabase database;
            // Lookup happens under the FirebaseDatabase class lock. An empty URL, or one that
            // includes a path, throws DatabaseException.
            synchronized (FirebaseDatabase.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
                app.checkNotDeleted();
                FirebaseDatabaseComponent component = app.componentRuntime.get(FirebaseDatabaseComponent.class);
                Preconditions.checkNotNull(component, "Firebase Database component is not present.");
                // Example: a URL ending in /users parses with the path users and is rejected
                // below; the bare root URL has an empty path and goes on.
                ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
                if (!parsedUrl.path.isEmpty()) {
                    throw new DatabaseException("Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.path.toString());
                }
                // component.get returns the database instance for the parsed repo info.
                database = component.get(parsedUrl.repoInfo);
            }
            // database.repo is created once, under the instance lock, and reused afterwards.
            synchronized (database) {
                if (database.repo == null) {
                    database.repo = RepoManager.createRepo(database.config, database.repoInfo, database);
                }
            }
            Repo repo = database.repo;
            // root is the empty path, so the validateRootPathString branch runs. Either check
            // throws DatabaseException for an invalid path string.
            Path root = Path.getEmptyPath();
            if (root.isEmpty()) {
                Validation.validateRootPathString("ID");
            } else {
                Validation.validatePathString("ID");
            }
            // The listener is attached to the "ID" node directly under the root.
            Path path = root.child(new Path("ID"));
            Query reference = new DatabaseReference(repo, path);
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // each child of "ID" is an ad-unit id, read later through ConfigLookup
                    SharedPreferences.Editor editor = getSharedPreferences("villageMap", MODE_PRIVATE).edit();
                    // getChildren covers only direct children. String.valueOf stores each value as
                    // text, so a number or nested map is saved in its string form and a null value
                    // as "null".
                    for (DataSnapshot child : snapshot.getChildren()) {
                        editor.putString(child.getKey(), String.valueOf(child.getValue()));
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the next screen can read the ids right away.
                    editor.apply();
                    // The Handler is bound to the calling thread's looper. Each call of
                    // onDataChange, including later changes to ID, rewrites the keys and schedules
                    // another OpenHomeRunnable after 2000 ms.
                    new Handler().postDelayed(new OpenHomeRunnable(Splash_Activity.this), 2000);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // the splash screen stays as it is
                }
            };
            // Pairs the repo, the listener and a QuerySpec built from the reference's path and
            // params.
            ValueEventRegistration registration = new ValueEventRegistration(reference.repo, listener, new QuerySpec(reference.path, reference.params));
            ZombieEventManager registry = ZombieEventManager.getInstance();
            // The registration is stored under its own key and, when its query params are not the
            // default ones, also under the default-params key. Both happen under the lock of
            // registry.globalEventRegistrations.
            synchronized (registry.globalEventRegistrations) {
                List<EventRegistration> registrations = registry.globalEventRegistrations.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    registry.globalEventRegistrations.put(registration, registrations);
                }
                registrations.add(registration);
                if (!registration.getQuerySpec().isDefault()) {
                    EventRegistration defaultRegistration = registration.clone(QuerySpec.defaultQueryAtPath(registration.getQuerySpec().path));
                    List<EventRegistration> defaultRegistrations = registry.globalEventRegistrations.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        registry.globalEventRegistrations.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                // The two hardAsserts require that the registration is not zombied and has no
                // zombie listener yet. Only then does the registry become that listener.
                registration.isUserInitiated = true;
                Utilities.hardAssert(!registration.isZombied(), "");
                Utilities.hardAssert(registration.zombieListener == null, "");
                registration.zombieListener = registry;
            }
            // The actual attach runs later on the repo's scheduler. A value listener first gets
            // the current value of ID, then each change.
            reference.repo.scheduleNow(new AddEventRegistrationTask(reference, registration));
        } else {
            // Offline: nothing is loaded and the home screen is not opened until the user retries
            // through onClick.
            offlineLayout.setVisibility(View.VISIBLE);
            Toast.makeText(Splash_Activity.this, "Please connect internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Public (View) handler matching an android:onClick layout attribute. finish() followed by
     * startActivity(getIntent()) starts a new splash instance that repeats the connectivity check.
     * Hiding offlineLayout afterwards affects only this finishing instance.
     */
    public void onClick(View view) {
        finish();
        startActivity(getIntent());
        offlineLayout.setVisibility(View.GONE);
    }
}
