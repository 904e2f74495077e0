// Stand-in for Firestore's IndexManager.
package com.google.firebase.firestore.local;

public class IndexManager {
}
