// Stand-in for a Flutter engine's state: its JNI binding.
package flutterhost;

public class EngineState {
    public Object flutterJni;
}
