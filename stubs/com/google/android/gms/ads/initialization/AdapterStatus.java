// Stand-in for Google Mobile Ads' AdapterStatus: description and latency.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
