// Stand-in for Firestore's LRU GC result.
package com.google.firebase.firestore.local;

public class GcResult {
}
