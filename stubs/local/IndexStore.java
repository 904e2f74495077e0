// Stand-in for Firestore's IndexManager.
package local;

public class IndexStore {
}
