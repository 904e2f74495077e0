// Stand-in for Firestore's Transaction.Function: the user's work, returning a Task.
package operations;

import com.google.firebase.firestore.core.Transaction;

public interface TransactionFunction {
    Object apply(Transaction transaction);
}
