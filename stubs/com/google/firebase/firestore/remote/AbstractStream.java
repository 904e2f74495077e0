// Stand-in for Firestore's AbstractStream: its StreamObserver, the wrapper that reports for one stream.
package com.google.firebase.firestore.remote;

public class AbstractStream {
    public static class StreamObserver {
        public final Object stream;

        public StreamObserver(Object stream) {
            this.stream = stream;
        }
    }
}
