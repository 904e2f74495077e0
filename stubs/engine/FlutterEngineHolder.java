// Stand-in for FlutterEngine: a messenger per engine; built for a Flutter activity it is that activity's engine.
package engine;

import android.app.Activity;
import android.content.Context;
import bridge.ActivityBridge;
import core.FlutterBaseActivity;

public class FlutterEngineHolder {
    public final DartBinding binding;

    public FlutterEngineHolder(Context context, Object dartArgs) {
        if (context instanceof FlutterBaseActivity activity && activity.delegate != null
                && activity.delegate.engineHolder != null) {
            binding = activity.delegate.engineHolder.binding;
        } else {
            binding = new DartBinding(new ActivityBridge(context instanceof Activity a ? a : null, 0));
        }
    }
}
