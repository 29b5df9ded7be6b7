// Stand-in for Firebase Realtime Database's QueryParams: only the default ones (no ordering, no
// limits) exist here.
package com.google.firebase.database.core.view;

public final class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams();

    private QueryParams() {
    }
}
