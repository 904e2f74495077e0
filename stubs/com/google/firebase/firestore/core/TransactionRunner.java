// Stand-in for Firestore's TransactionRunner; it is also the mutation queue of one user (batches from SQLite).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.TreeMap;
import com.google.firebase.firestore.local.SQLitePersistence;
import com.google.firebase.firestore.local.MutationQueue;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.firebase.firestore.model.DocumentKey;

/**
 * Implements MutationQueue and reads batches from SQLite, unlike Firestore's TransactionRunner,
 * which runs transactions with retries.
 */
public class TransactionRunner implements MutationQueue {
    public Object remoteStore;
    public Object updateFunction;
    public Object asyncQueue;
    public final Task<Object> taskSource = new Task<>();
    private final SQLitePersistence db;
    private final String uid;

    public TransactionRunner(SQLitePersistence db, String uid) {
        this.db = db;
        this.uid = uid;
    }

    public ArrayList<MutationBatch> batches() {
        TreeMap<Long, MutationBatch> batches = new TreeMap<>();
        db.query("SELECT batch_id, path FROM document_mutations WHERE uid = ?", uid)
                .forEach(c -> batches.computeIfAbsent(c.getLong(0), id -> new MutationBatch()).keys.add(new DocumentKey(c.getString(1))));
        return new ArrayList<>(batches.values());
    }
}
