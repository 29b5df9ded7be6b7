// Stand-in for Google Mobile Ads' ad loader state: the listeners registered on the builder;
// new l7_2() is the empty loader.
package com.google.android.gms.internal.ads;

import adbridge.AdListenerBridge;
import adbridge.NativeLoadedCallback;

public class l7_2 {
    public NativeLoadedCallback loadedListener;
    public AdListenerBridge adListener;
}
