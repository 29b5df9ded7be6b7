package app.listeners;

import android.util.Log;

import java.util.Map;

/**
 * Holds no state, so the single INSTANCE can be shared.
 */
public final class AdapterStatusLogger implements o3.c_2 {
    public static final AdapterStatusLogger INSTANCE = new AdapterStatusLogger();

    // logs the state of every ad adapter
    @Override
    public final void a(o3.b_2 initializationStatus) {
        Map<String, o3.a_2> statusMap = initializationStatus.j();
        for (String adapterName : statusMap.keySet()) {
            o3.a_2 status = statusMap.get(adapterName);
            // Integer.valueOf boxes the int for %d. An empty map logs nothing.
            Log.d("MyApp",
                    String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName, status.a(), Integer.valueOf(status.b())));
        }
    }
}
