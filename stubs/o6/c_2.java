// Stand-in for Firebase Realtime Database's DatabaseReference (short name): the query of all the
// data at one path.
package o6;

import t6.i_2;
import t6.l_2;

public class c_2 extends h_2 {
    public c_2(l_2 repo, i_2 path) {
        super(repo, path);
    }
}
