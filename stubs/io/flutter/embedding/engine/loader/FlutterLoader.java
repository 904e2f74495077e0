// Stand-in for Flutter's FlutterLoader: records that loading was started and completed; holds its JNI binding.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    public Context context;
    public boolean initialized;
    public Object flutterJNI;

    public void startInitialization(Context context) {
        this.context = context.getApplicationContext();
    }

    public void ensureInitializationComplete(Context context, String[] args) {
        if (this.context == null) startInitialization(context);
        initialized = true;
    }
}
