// Stand-in for Firebase's ComponentRuntime (firebase-common): the app's component lookup. The one
// component here is the Realtime Database's (FirebaseDatabaseComponent).
package com.google.firebase.components;

import com.google.firebase.database.FirebaseDatabaseComponent;
public class ComponentRuntime {
    private final FirebaseDatabaseComponent database = new FirebaseDatabaseComponent();

    /** The component of that type, null when there is none. */
    public <T> T get(Class<T> type) {
        return type == FirebaseDatabaseComponent.class ? type.cast(database) : null;
    }
}
