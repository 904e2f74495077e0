// Stand-in for the auth plugin's task listener; kind 22 hands the task's outcome to a Pigeon result.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TaskCompletionListener implements OnCompleteListener<Object> {
    public final Object callback;
    public final int kind;

    public TaskCompletionListener(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        PigeonReplyResult result = (PigeonReplyResult) callback;
        if (task.isSuccessful()) result.success(task.getResult());
        else result.error(task.getException());
    }
}
