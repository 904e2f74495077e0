// Stand-in for FlutterActivity: an Activity that sets up its engine in onCreate.
package core;

import android.app.Activity;
import android.os.Bundle;
import engine.FlutterEngineHolder;

public class FlutterBaseActivity extends Activity {
    public ActivityDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new ActivityDelegate();
        delegate.engineHolder = new FlutterEngineHolder(this, null);
    }
}
