// Stand-in for Firebase Realtime Database's ParsedUrl (short name): repo info and path of a
// database URL.
package w6;

import t6.RepoInfo;
import t6.i_2;

public class d_2 {
    public final RepoInfo a;
    public final i_2 b;

    public d_2(RepoInfo repoInfo, i_2 path) {
        a = repoInfo;
        b = path;
    }
}
