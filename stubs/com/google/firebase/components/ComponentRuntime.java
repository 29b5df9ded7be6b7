// Stand-in for Firebase's ComponentRuntime (firebase-common): the app's component lookup. The one
// component here is the Realtime Database's (o6.f_2).
package com.google.firebase.components;

public class ComponentRuntime {
    private final o6.f_2 database = new o6.f_2();

    /** The component of that type, null when there is none. */
    public <T> T a(Class<T> type) {
        return type == o6.f_2.class ? type.cast(database) : null;
    }
}
