// Stand-in for Firebase Realtime Database's FirebaseDatabase (short name): repo info, config and
// the repo, which its user makes once.
package o6;

import t6.DatabaseConfig;
import t6.RepoInfo;
import t6.l_2;

public class e_2 {
    public final RepoInfo a;
    public final DatabaseConfig b;
    public l_2 c;

    e_2(RepoInfo repoInfo, DatabaseConfig config) {
        a = repoInfo;
        b = config;
    }
}
