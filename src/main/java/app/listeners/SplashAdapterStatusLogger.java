/*
 * Logs, under the debug tag MyApp, each ad adapter's name, description and latency when ad SDK
 * initialization completes.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class SplashAdapterStatusLogger implements OnInitializationCompleteListener {
    /**
     * Holds no fields, so callers can pass this one instance instead of creating new ones.
     */
    public static final SplashAdapterStatusLogger INSTANCE = new SplashAdapterStatusLogger();

    // logs the state of every ad adapter
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterName : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterName);
            // Writes one line per map key; with no adapters the loop does not run and nothing is
            // logged.
            Log.d("MyApp",
                    String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName, status.getDescription(), Integer.valueOf(status.getLatency())));
        }
    }
}
