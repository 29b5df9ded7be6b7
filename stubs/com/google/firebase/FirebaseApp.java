// Stand-in for Firebase's FirebaseApp (firebase-common): the default app, made once by
// FirebaseInitProvider from the string resources firebase_database_url and project_id.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    /** The options: the database URL and the project id. */
    public final FirebaseOptions options;
    /** The component lookup. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    /** Makes the default app from the app's resources, or returns it when it exists already. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(FirebaseOptions.fromResource(context));
        }
        return defaultApp;
    }

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("No default app yet: FirebaseInitProvider or initializeApp(Context) makes it");
        }
        return defaultApp;
    }

    /** An app is never deleted here, so there is nothing to check. */
    public void checkNotDeleted() {
    }
}
