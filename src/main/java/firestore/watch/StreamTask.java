package firestore.watch;

/** Deferred step of a watch stream; kind 1 is the health check that marks an open stream healthy and frees its slot. */
public final class StreamTask implements Runnable {
 public final WatchStream stream;
 public final int kind;

 public StreamTask(WatchStream stream, int kind) {
    this.stream = stream;
    this.kind = kind;
 }

 @Override
 public final void run() {
    if (kind != 1) return;
    stream.healthCheck = null;
    if (stream.state == StreamState.Open) stream.state = StreamState.Healthy;
 }
}
