// Stand-in for Firebase Realtime Database's FirebaseDatabase: repo info, config and
// the repo, which its user makes once.
package com.google.firebase.database;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoInfo;
public class FirebaseDatabase {
    public final RepoInfo repoInfo;
    public final DatabaseConfig config;
    public Repo repo;

    FirebaseDatabase(RepoInfo repoInfo, DatabaseConfig config) {
        this.repoInfo = repoInfo;
        this.config = config;
    }
}
