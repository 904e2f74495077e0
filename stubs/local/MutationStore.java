// Stand-in for Firestore's MutationQueue.
package local;

public interface MutationStore {
}
