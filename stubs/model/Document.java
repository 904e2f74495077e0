// Stand-in for Firestore's document: its key and contents, compared by value.
package model;

public record Document(DocumentKey key, String contents) {
}
