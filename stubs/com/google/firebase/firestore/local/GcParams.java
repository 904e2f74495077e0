// Stand-in for Firestore's LRU GC parameters.
package com.google.firebase.firestore.local;

public class GcParams {
    public static long interval = 300000L;
}
