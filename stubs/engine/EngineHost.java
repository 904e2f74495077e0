// Stand-in for FlutterLoader's background initialization task: the loader it belongs to.
package engine;

public class EngineHost {
    public Object flutterLoader;
}
