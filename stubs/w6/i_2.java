// Stand-in for Firebase Realtime Database's Validation (short name): checks of path strings.
package w6;

import java.util.regex.Pattern;

public class i_2 {
    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");

    /** validatePathString: no '.', '#', '$', '[' or ']'. */
    public static void a(String pathString) {
        if (INVALID_PATH.matcher(pathString).find()) {
            throw new o6.b_2("The database path \"" + pathString
                    + "\" holds one of . # $ [ ], which a path may not use");
        }
    }

    /** validateRootPathString: the same check as a(). */
    public static void b(String pathString) {
        a(pathString);
    }
}
