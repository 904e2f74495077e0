// Stand-in for Firestore's LRU GC result.
package local;

public class GcResult {
}
