// Stand-in for Firestore's Transaction.Function: the user's work, returning a Task.
package operations;

import transactions.TransactionContext;

public interface TransactionFunction {
    Object apply(TransactionContext transaction);
}
