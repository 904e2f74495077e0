// Stand-in for Firestore's hard assertions.
package com.google.firebase.firestore.util;

public final class Assert {
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static void require(String message, boolean condition) {
        if (!condition) fail(message);
    }
}
