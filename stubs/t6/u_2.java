// Stand-in for Firebase Realtime Database's RepoManager (short name): makes a database's repo.
package t6;

import o6.e_2;

public class u_2 {
    public static l_2 a(DatabaseConfig config, RepoInfo repoInfo, e_2 database) {
        return new l_2(repoInfo, config);
    }
}
