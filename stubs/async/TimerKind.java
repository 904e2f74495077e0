// Stand-in for Firestore's AsyncQueue.TimerId.
package async;

public enum TimerKind {
    INDEX_BACKFILL, GARBAGE_COLLECTION, HEALTH_CHECK_TIMEOUT
}
