// Stand-in for Firebase Realtime Database's Utilities (short name): URL parsing and the hard
// assert.
package w6;

import java.net.URI;
import java.net.URISyntaxException;

import t6.RepoInfo;
import t6.i_2;

public class h_2 {
    /** parseUrl: "http(s)://host[:port][/path]" into repo info and path. */
    public static d_2 c(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getAuthority() == null) {
                throw new o6.b_2("The database URL " + url + " names no scheme or host");
            }
            RepoInfo repoInfo = new RepoInfo(uri.getAuthority(), uri.getScheme().equals("https"));
            return new d_2(repoInfo, new i_2(uri.getPath()));
        } catch (URISyntaxException e) {
            throw new o6.b_2("The database URL " + url + " cannot be parsed", e);
        }
    }

    /** hardAssert: throws when the condition is false. */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("Database state check did not hold: " + message);
        }
    }
}
