// Stand-in for Google Play services' Preconditions (short name): j hands on to checkNotNull.
package com.google.android.gms.common.internal;

public class h_2 {
    public static <T> T j(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
