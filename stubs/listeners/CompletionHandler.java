// Stand-in for TransactionRunner's completion listener: commits on success, else fails the runner's result.
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;

public class CompletionHandler implements OnCompleteListener<Object> {
    public final int kind;
    private final TransactionRunner runner;
    private final Transaction context;

    public CompletionHandler(int kind, TransactionRunner runner, Transaction context) {
        this.kind = kind;
        this.runner = runner;
        this.context = context;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Nothing is retried here and the commit is not awaited, while Firestore's runner waits on
        // the commit and retries.
        if (!task.isSuccessful()) {
            runner.taskSource.setException(task.getException());
            return;
        }
        context.commit();
        runner.taskSource.setResult(task.getResult());
    }
}
