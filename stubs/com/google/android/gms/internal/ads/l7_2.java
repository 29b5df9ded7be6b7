// Stand-in for Google Mobile Ads' ad loader state: the listeners registered on the builder;
// new l7_2() is the empty loader.
package com.google.android.gms.internal.ads;

public class l7_2 {
    public n4.co loadedListener;
    public n4.xf adListener;
}
