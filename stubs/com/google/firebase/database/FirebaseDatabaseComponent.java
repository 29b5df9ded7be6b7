// Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent: one
// FirebaseDatabase per repo.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.RepoInfo;
public class FirebaseDatabaseComponent {
    private final Map<RepoInfo, FirebaseDatabase> instances = new HashMap<>();

    /** The database of that repo, made on first use. */
    public synchronized FirebaseDatabase get(RepoInfo repoInfo) {
        FirebaseDatabase database = instances.get(repoInfo);
        if (database == null) {
            database = new FirebaseDatabase(repoInfo, new DatabaseConfig());
            instances.put(repoInfo, database);
        }
        return database;
    }
}
