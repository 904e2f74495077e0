// Stand-in for Firestore's ExistenceFilter: the document count of a target.
package filter;

public record ExistenceFilter(int count) {
}
