// Stand-in for Firestore's LRU GC parameters.
package local;

public class GcParams {
    public static long interval = 300000L;
}
