// Stand-in for Firebase's FirebaseOptions (firebase-common): the two options the splash screen
// reads, from the string resources the google-services plugin would write.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public class FirebaseOptions {
    /** The database URL (firebase_database_url), null when the app has none. */
    public final String databaseUrl;
    /** The project id (project_id), null when the app has none. */
    public final String projectId;

    FirebaseOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }

    public static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions(getString(context, "firebase_database_url"), getString(context, "project_id"));
    }

    private static String getString(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
