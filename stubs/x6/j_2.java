// Stand-in for Firebase Realtime Database's QuerySpec (short name): a path and query params.
package x6;

import java.util.Objects;

import t6.i_2;

public class j_2 {
    public final i_2 a;
    private final QueryParams params;

    public j_2(i_2 path, QueryParams params) {
        a = path;
        this.params = params;
    }

    /** defaultQueryAtPath. */
    public static j_2 a(i_2 path) {
        return new j_2(path, QueryParams.DEFAULT);
    }

    /** isDefault. */
    public boolean b() {
        return params == QueryParams.DEFAULT;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).a.equals(a) && ((j_2) other).params == params;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, params);
    }
}
