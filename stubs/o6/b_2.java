// Stand-in for Firebase's resolver continuation; kind 2 passes the sign-in result on.
package o6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class b_2 implements Continuation<Object, Task<Object>> {
    public final com.google.firebase.auth.MultiFactorResolver a;
    public final int b;

    public b_2(com.google.firebase.auth.MultiFactorResolver resolver, int kind) {
        a = resolver;
        b = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
