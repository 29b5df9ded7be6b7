// Stand-in for Firebase Realtime Database's Path: the segments of a database path.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public class Path {
    private static final Path EMPTY_PATH = new Path("");

    private final List<String> segments;

    /** From a string such as "a/b" or "/a/b"; empty segments are dropped. */
    public Path(String pathString) {
        segments = new ArrayList<>();
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    private Path(List<String> segments) {
        this.segments = segments;
    }

    /** The empty path (the root). */
    public static Path getEmptyPath() {
        return EMPTY_PATH;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** This path followed by child. */
    public Path child(Path child) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(child.segments);
        return new Path(joined);
    }

    /** The last segment, null for the root. */
    public String getBack() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /** "/" for the root, else "/a/b". */
    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && ((Path) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
