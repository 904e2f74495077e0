// Stand-in for the Flutter engine's Dart executor: holds the engine's messenger.
package engine;

public class DartBinding {
    public final Object activityBridge;

    public DartBinding(Object activityBridge) {
        this.activityBridge = activityBridge;
    }
}
