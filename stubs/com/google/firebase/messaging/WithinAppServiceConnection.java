// Stand-in for FCM's WithinAppServiceConnection: its bind request, the intent and the task completed when it is handled.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.Task;

public class WithinAppServiceConnection {
    public static class BindRequest {
        public final Intent intent;
        public final Task<Void> result = new Task<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
