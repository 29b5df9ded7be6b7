package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.bravalia.army.village_map.Activity.Category;

import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

/**
 * Runs one of two jobs, chosen by the constructor: kind 0 or kind 1.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final int kind;
    public final Object task;

    public DelayedTaskRunnable(InternetCheckAnimationListener listener) {
        this.kind = 0;
        this.task = listener;
    }

    public DelayedTaskRunnable(RealConnectionPool pool) {
        this.kind = 1;
        this.task = pool;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                InternetCheckAnimationListener listener = (InternetCheckAnimationListener) task;
                // Category starts before interstitialAd.show runs. The dialog is dismissed whether
                // or not an ad is present.
                Intent intent = new Intent(listener.activity.getApplicationContext(), Category.class);
                listener.activity.startActivity(intent);
                InterstitialAd interstitialAd = listener.activity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(listener.activity);
                }
                listener.activity.progressDialog.dismiss();
                break;
            }
            default: {
                // pool cleanup: evicts the longest-idle entry or waits until one may be evicted
                RealConnectionPool pool = (RealConnectionPool) task;
                // Each pass evicts one entry or waits. The loop ends only when the scan sets
                // waitNanos to -1.
                while (true) {
                    long now = System.nanoTime();
                    long waitNanos;
                    cleanup: {
                        RealConnection longestIdle;
                        synchronized (pool) {
                            longestIdle = null;
                            long longestIdleNanos = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (RealConnection connection : pool.connections) {
                                // Entries with a positive pool.pruneAndGetAllocationCount(entry,
                                // now) count as in use and are never evicted.
                                if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleNanos = now - connection.idleAtNanos;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdle = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }
                            waitNanos = pool.keepAliveDurationNs;
                            // Evicts when the longest idle time reaches pool.keepAliveDurationNs or
                            // idle entries exceed pool.maxIdleConnections. Otherwise it waits the
                            // rest, e.g. 300 s limit, 120 s idle → 180 s.
                            if (longestIdleNanos < waitNanos && idleCount <= pool.maxIdleConnections) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleNanos;
                                    break cleanup;
                                }
                                // Only in-use entries: wait a full keep-alive interval.
                                if (inUseCount > 0) {
                                    break cleanup;
                                }
                                // No entries at all: clears pool.cleanupRunning and ends the loop.
                                pool.cleanupRunning = false;
                                waitNanos = -1L;
                                break cleanup;
                            }
                            pool.connections.remove(longestIdle);
                        }
                        // Runs outside the lock, after the entry has left pool.connections.
                        // waitNanos 0 rescans at once.
                        Util.closeQuietly(longestIdle.socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) return;
                    if (waitNanos > 0L) {
                        // wait takes ms plus the leftover ns, e.g. 1,500,000 ns → 1 ms and 500,000
                        // ns. An interrupt only ends the wait early.
                        long ms = waitNanos / 1000000L;
                        long ns = waitNanos - 1000000L * ms;
                        synchronized (pool) {
                            try {
                                pool.wait(ms, (int) ns);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }
}
