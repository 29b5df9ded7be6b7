// Stand-in for Firebase Realtime Database's DatabaseConfig: the repo's run loop (its own thread)
// and the event target (listeners are called on the main thread).
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseConfig {
    /** The repo's thread: runs the repo's work one task at a time. */
    public final ExecutorService runLoop = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "FirebaseDatabaseWorker");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs an event (a listener call) on the main thread. */
    public void postEvent(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
