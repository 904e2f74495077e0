// Stand-in for FCM's intent-with-result: the intent and the task completed when it is handled.
package holders;

import android.content.Intent;
import com.google.android.gms.tasks.Task;

public class IntentRequest {
    public final Intent intent;
    public final Task<Void> result = new Task<>();

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }
}
