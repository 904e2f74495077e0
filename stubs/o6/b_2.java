// Stand-in for Firebase's resolver continuation; kind 2 passes the sign-in result on.
package o6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class b_2 implements Continuation<Object, Task<Object>> {
    public final h_2 a;
    public final int b;

    public b_2(h_2 resolver, int kind) {
        a = resolver;
        b = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
