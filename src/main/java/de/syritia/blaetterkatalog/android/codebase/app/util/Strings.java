/*
 * Null-safe emptiness checks; a whitespace-only string counts as not empty.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

public final class Strings {
    public static boolean nullOrEmpty(final String in) {
        return in == null || in.isEmpty();
    }

    public static boolean notNullOrEmpty(final String in) {
        return !nullOrEmpty(in);
    }
}
