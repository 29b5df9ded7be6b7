// Stand-in for Firebase Realtime Database's Validation: checks of path strings.
package com.google.firebase.database.core.utilities;

import java.util.regex.Pattern;

import com.google.firebase.database.DatabaseException;
public class Validation {
    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");

    /** No '.', '#', '$', '[' or ']'. */
    public static void validatePathString(String pathString) {
        if (INVALID_PATH.matcher(pathString).find()) {
            throw new DatabaseException("The database path \"" + pathString
                    + "\" holds one of . # $ [ ], which a path may not use");
        }
    }

    /** The same check as validatePathString. */
    public static void validateRootPathString(String pathString) {
        validatePathString(pathString);
    }
}
