// Stand-in for Firestore's MutationQueue.
package com.google.firebase.firestore.local;

public interface MutationQueue {
}
