package com.bravalia.army.village_map;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.IOException;
import java.net.BindException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

/** The host's part in tests: the network state, the stand-in server and the Firebase provider. */
public final class Host {
    private static boolean serverStarted;

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setActiveNetworkInfo(online ? wifi : null);
    }

    /** Starts the stand-in server on its default port once per test run. */
    public static synchronized void startServer() throws IOException {
        if (serverStarted) return;
        try {
            StandInServer.start(StandInServer.DEFAULT_PORT);
        } catch (BindException alreadyServing) {
            // another run on this machine serves the same data files
        }
        serverStarted = true;
    }

    /** Starts the app's Firebase init provider, as the device would at process start. */
    public static void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }
}
