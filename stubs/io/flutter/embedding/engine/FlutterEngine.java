// Stand-in for FlutterEngine: a messenger per engine; built for a Flutter activity it is that activity's engine.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import bridge.ActivityBridge;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    public final DartExecutor dartExecutor;

    public FlutterEngine(Context context, Object dartArgs) {
        if (context instanceof FlutterActivity activity && activity.delegate != null
                && activity.delegate.flutterEngine != null) {
            dartExecutor = activity.delegate.flutterEngine.dartExecutor;
        } else {
            dartExecutor = new DartExecutor(new ActivityBridge(context instanceof Activity a ? a : null, 0));
        }
    }
}
