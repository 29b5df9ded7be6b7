// Stand-in for Firebase Realtime Database's Query (short name): a repo, a path and the query's
// params.
package o6;

import t6.i_2;
import t6.l_2;

import x6.QueryParams;

public class h_2 {
    public final l_2 a;
    public final i_2 b;
    public final QueryParams c_4;

    public h_2(l_2 repo, i_2 path) {
        a = repo;
        b = path;
        c_4 = QueryParams.DEFAULT;
    }
}
