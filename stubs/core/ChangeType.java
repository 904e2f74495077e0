// Stand-in for Firestore's DocumentViewChange.Type.
package core;

public enum ChangeType {
    MODIFIED, ADDED, REMOVED, METADATA
}
