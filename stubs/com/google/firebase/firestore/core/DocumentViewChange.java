// Stand-in for Firestore's DocumentViewChange: its Type.
package com.google.firebase.firestore.core;

public class DocumentViewChange {
    public enum Type {
        MODIFIED, ADDED, REMOVED, METADATA
    }
}
