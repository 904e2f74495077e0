// Stand-in for the Flutter activity's delegate: holds the activity's engine.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivityAndFragmentDelegate {
    public FlutterEngine flutterEngine;
}
