// Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent (short name): one
// FirebaseDatabase per repo.
package o6;

import java.util.HashMap;
import java.util.Map;

import t6.DatabaseConfig;
import t6.RepoInfo;

public class f_2 {
    private final Map<RepoInfo, e_2> instances = new HashMap<>();

    /** The database of that repo, made on first use. */
    public synchronized e_2 a(RepoInfo repoInfo) {
        e_2 database = instances.get(repoInfo);
        if (database == null) {
            database = new e_2(repoInfo, new DatabaseConfig());
            instances.put(repoInfo, database);
        }
        return database;
    }
}
