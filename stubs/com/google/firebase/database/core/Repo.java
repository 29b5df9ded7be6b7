// Stand-in for Firebase Realtime Database's Repo: runs work on the repo's own thread
// and reads data through the database's REST API (GET <database URL>/<path>.json). A listener
// gets the value once, as it is when added; later changes are not pushed.
package com.google.firebase.database.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
public class Repo {
    private static final Gson JSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final RepoInfo repoInfo;
    private final DatabaseConfig config;

    public Repo(RepoInfo repoInfo, DatabaseConfig config) {
        this.repoInfo = repoInfo;
        this.config = config;
    }

    /** Runs the task on the repo's thread. */
    public void scheduleNow(Runnable task) {
        config.runLoop.execute(task);
    }

    /**
     * Reads the value at the registration's path (on the calling thread, the repo's) and hands it
     * to the registration on the main thread; a failed read goes to its cancel callback instead.
     */
    public void addEventCallback(EventRegistration registration) {
        Path path = registration.getQuerySpec().path;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(repoInfo + path.toString() + ".json").openConnection();
            Object value;
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                value = JSON.fromJson(in, Object.class);
            } finally {
                connection.disconnect();
            }
            DataSnapshot snapshot = new DataSnapshot(path.getBack(), value);
            config.postEvent(() -> registration.fireEvent(snapshot));
        } catch (IOException | JsonParseException e) {
            DatabaseError error = new DatabaseError();
            config.postEvent(() -> registration.fireCancelEvent(error));
        }
    }
}
