// Stand-in for Firebase Realtime Database's Validation (short name): checks of path strings.
package w6;

import java.util.regex.Pattern;

public class i_2 {
    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");

    /** validatePathString: no '.', '#', '$', '[' or ']'. */
    public static void a(String pathString) {
        if (INVALID_PATH.matcher(pathString).find()) {
            throw new o6.b_2("Invalid Firebase Database path: " + pathString
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** validateRootPathString: as a(), after a leading ".info" (the server's own data). */
    public static void b(String pathString) {
        if (pathString.startsWith(".info")) {
            a(pathString.substring(5));
        } else if (pathString.startsWith("/.info")) {
            a(pathString.substring(6));
        } else {
            a(pathString);
        }
    }
}
