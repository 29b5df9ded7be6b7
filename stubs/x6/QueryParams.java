// Stand-in for Firebase Realtime Database's QueryParams: only the default ones (no ordering, no
// limits) exist here.
package x6;

public final class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams();

    private QueryParams() {
    }
}
