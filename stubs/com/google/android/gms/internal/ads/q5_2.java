// Stand-in for Google Mobile Ads' native ad loader builder: r4 loaded listener, g1 ad listener,
// N0 native options (not kept: no ad is laid out here), b() builds the loader.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adbridge.AdListenerBridge;
import adbridge.NativeLoadedCallback;
import adbridge.NativeOptionsParcel;

public class q5_2 extends l7_2 {
    public void r4(NativeLoadedCallback listener) throws RemoteException {
        loadedListener = listener;
    }

    public void g1(AdListenerBridge listener) throws RemoteException {
        adListener = listener;
    }

    public void N0(NativeOptionsParcel options) throws RemoteException {
    }

    public k7_2 b() throws RemoteException {
        return new k7_2(this);
    }
}
