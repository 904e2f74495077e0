// Stand-in for a Flutter engine host: its engine state.
package engine;

public class EngineHost {
    public Object engineState;
}
