// Stand-in for Firestore's WatchChange.
package com.google.firebase.firestore.remote;

public abstract class WatchChange {
}
