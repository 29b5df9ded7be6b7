// Stand-in for Firebase Realtime Database's Utilities: URL parsing and the hard
// assert.
package com.google.firebase.database.core.utilities;

import java.net.URI;
import java.net.URISyntaxException;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;
public class Utilities {
    /** "http(s)://host[:port][/path]" into repo info and path. */
    public static ParsedUrl parseUrl(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getAuthority() == null) {
                throw new DatabaseException("The database URL " + url + " names no scheme or host");
            }
            RepoInfo repoInfo = new RepoInfo(uri.getAuthority(), uri.getScheme().equals("https"));
            return new ParsedUrl(repoInfo, new Path(uri.getPath()));
        } catch (URISyntaxException e) {
            throw new DatabaseException("The database URL " + url + " cannot be parsed", e);
        }
    }

    /** Throws when the condition is false. */
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("Database state check did not hold: " + message);
        }
    }
}
