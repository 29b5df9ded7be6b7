// Stand-in for Firebase Realtime Database's RepoManager: makes a database's repo.
package com.google.firebase.database.core;

import com.google.firebase.database.FirebaseDatabase;
public class RepoManager {
    public static Repo createRepo(DatabaseConfig config, RepoInfo repoInfo, FirebaseDatabase database) {
        return new Repo(repoInfo, config);
    }
}
