// Stand-in for Firestore's document: its key and contents, compared by value.
package com.google.firebase.firestore.model;

public record Document(DocumentKey key, String contents) {
}
