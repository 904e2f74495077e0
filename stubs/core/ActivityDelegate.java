// Stand-in for the Flutter activity's delegate: holds the activity's engine.
package core;

import engine.FlutterEngineHolder;

public class ActivityDelegate {
    public FlutterEngineHolder engineHolder;
}
