// Stand-in for the API 31+ splash-screen installer of the Flutter embedding.
package request;

import android.app.Activity;
import bridge.ActivityBridge;

public class PermissionRequest extends ActivityBridge {
    public PermissionRequest(Activity activity) {
        super(activity, 0);
    }
}
