// Stand-in for the auth plugin's task listener; kind 22 hands the task's outcome to a Pigeon result.
package X6;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class F_2 implements OnCompleteListener<Object> {
    public final Object a;
    public final int b;

    public F_2(Object callback, int kind) {
        a = callback;
        b = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        f8.o_2 result = (f8.o_2) a;
        if (task.isSuccessful()) result.a(task.getResult());
        else result.b(task.getException());
    }
}
