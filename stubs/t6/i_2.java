// Stand-in for Firebase Realtime Database's Path (short name): the segments of a database path.
package t6;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    /** The empty path (the root). */
    public static final i_2 r = new i_2("");

    private final List<String> segments;

    /** From a string such as "a/b" or "/a/b"; empty segments are dropped. */
    public i_2(String pathString) {
        segments = new ArrayList<>();
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    private i_2(List<String> segments) {
        this.segments = segments;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** This path followed by child. */
    public i_2 e(i_2 child) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(child.segments);
        return new i_2(joined);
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
        return other instanceof i_2 && ((i_2) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
