// Stand-in for Firestore's ExistenceFilter: the document count of a target.
package com.google.firebase.firestore.remote;

public record ExistenceFilter(int count) {
}
