// Stand-in for Firebase Realtime Database's RepoInfo: where a database is served.
package com.google.firebase.database.core;

import java.util.Objects;

public class RepoInfo {
    /** Host name with the port, if any. */
    public final String host;
    public final boolean secure;

    public RepoInfo(String host, boolean secure) {
        this.host = host;
        this.secure = secure;
    }

    /** The database's root URL, e.g. "http://localhost:8089". */
    @Override
    public String toString() {
        return (secure ? "https://" : "http://") + host;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RepoInfo && ((RepoInfo) other).host.equals(host) && ((RepoInfo) other).secure == secure;
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, secure);
    }
}
