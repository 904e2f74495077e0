// Stand-in for FlutterActivity: an Activity that sets up its engine in onCreate.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    public FlutterActivityAndFragmentDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new FlutterActivityAndFragmentDelegate();
        delegate.flutterEngine = new FlutterEngine(this, null);
    }
}
