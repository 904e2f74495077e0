// Stand-in for Firestore's WatchChange.
package common;

public abstract class Change {
}
