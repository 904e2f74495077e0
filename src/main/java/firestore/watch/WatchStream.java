package firestore.watch;

import shared.TaskSlot;

/** A watch stream's state, its reconnect backoff and its pending health check on the queue. */
public final class WatchStream {
 public static long healthCheckTimeout = 10000L;
 public StreamState state = StreamState.Initial;
 public final Backoff backoff = new Backoff();
 public TaskSlot healthCheck;
 public final Object queue;

 public WatchStream(Object queue) {
    this.queue = queue;
 }

 /** Exponential backoff; reset drops the current delay back to none. */
 public static final class Backoff {
  public long delayMs = 1000L;

  public void reset() {
     delayMs = 0L;
  }
 }
}
