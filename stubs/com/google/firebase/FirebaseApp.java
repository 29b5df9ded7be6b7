// Stand-in for Firebase's FirebaseApp (firebase-common): the default app, made once by
// FirebaseInitProvider from the string resources firebase_database_url and project_id.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    /** The options: c is the database URL, g the project id. */
    public final FirebaseOptions c;
    /** The component lookup. */
    public final ComponentRuntime d = new ComponentRuntime();

    private FirebaseApp(FirebaseOptions options) {
        c = options;
    }

    /** Makes the default app from the app's resources, or returns it when it exists already. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(FirebaseOptions.fromResource(context));
        }
        return defaultApp;
    }

    /** getInstance: the default app. */
    public static synchronized FirebaseApp b() {
        if (defaultApp == null) {
            throw new IllegalStateException("No default app yet: FirebaseInitProvider or initializeApp(Context) makes it");
        }
        return defaultApp;
    }

    /** checkNotDeleted: an app is never deleted here, so there is nothing to check. */
    public void a() {
    }
}
