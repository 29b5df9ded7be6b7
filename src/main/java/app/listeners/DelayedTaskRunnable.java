package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.bravalia.army.village_map.Activity.Category;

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

    public DelayedTaskRunnable(s8.f_2 pool) {
        this.kind = 1;
        this.task = pool;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                InternetCheckAnimationListener listener = (InternetCheckAnimationListener) task;
                // Category starts before interstitialAd.d runs. The dialog is dismissed whether or
                // not an ad is present.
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
                s8.f_2 pool = (s8.f_2) task;
                // Each pass evicts one entry or waits. The loop ends only when the scan sets
                // waitNanos to -1.
                while (true) {
                    long now = System.nanoTime();
                    long waitNanos;
                    cleanup: {
                        s8.e_2 longestIdle;
                        synchronized (pool) {
                            longestIdle = null;
                            long longestIdleNanos = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (s8.e_2 connection : pool.d) {
                                // Entries with a positive pool.b(entry, now) count as in use and
                                // are never evicted.
                                if (pool.b(connection, now) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleNanos = now - connection.q;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdle = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }
                            waitNanos = pool.b;
                            // Evicts when the longest idle time reaches pool.b or idle entries
                            // exceed pool.a. Otherwise it waits the rest, e.g. 300 s limit, 120 s
                            // idle → 180 s.
                            if (longestIdleNanos < waitNanos && idleCount <= pool.a) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleNanos;
                                    break cleanup;
                                }
                                // Only in-use entries: wait a full pool.b interval.
                                if (inUseCount > 0) {
                                    break cleanup;
                                }
                                // No entries at all: clears pool.f and ends the loop.
                                pool.f = false;
                                waitNanos = -1L;
                                break cleanup;
                            }
                            pool.d.remove(longestIdle);
                        }
                        // Runs outside the lock, after the entry has left pool.d. waitNanos 0
                        // rescans at once.
                        q8.d_2.e(longestIdle.e);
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
