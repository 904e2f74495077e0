// Stand-in for Flutter's FlutterLoader: records that loading was started and completed.
package loader;

import android.content.Context;

public class EngineLoader {
    public Context context;
    public boolean initialized;

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public void runBackground(Context context, String[] args) {
        if (this.context == null) initialize(context);
        initialized = true;
    }
}
