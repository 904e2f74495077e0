// Stand-in for Play services' Preconditions.
package com.google.android.gms.common.internal;

public class I_2 {
    public static <T> T i(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static String e(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
