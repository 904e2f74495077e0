// Stand-in for Firestore's stream observer wrapper: the stream it reports for.
package dispatch;

public class StreamCallback {
    public final Object stream;

    public StreamCallback(Object stream) {
        this.stream = stream;
    }
}
