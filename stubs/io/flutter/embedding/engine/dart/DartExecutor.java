// Stand-in for the Flutter engine's Dart executor: holds the engine's messenger.
package io.flutter.embedding.engine.dart;

public class DartExecutor {
    public final Object binaryMessenger;

    public DartExecutor(Object binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
