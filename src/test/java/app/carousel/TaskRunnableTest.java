/*
 * Runs TaskRunnable over many kinds of target object. The kind number picks the work, from
 * draining queued actions and counting down completions to Firestore index backfill, garbage
 * collection, overlay migration, stream health checks and online-state timeouts. The file also
 * checks the outcomes of ConstraintTrackingWorker and a delayed-task guard on AsyncQueue.
 */
package app.carousel;

import static org.junit.Assert.*;

import actions.QueuedAction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.local.*;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.remote.AbstractStream;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.messaging.SharedPreferencesQueue;
import com.google.firebase.messaging.WithinAppServiceConnection.BindRequest;
import dispatch.*;
import firestore.watch.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import latches.CountdownCompletion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scheduling.GcScheduler;
import shared.*;
import storeholders.LocalStoreHolder;
import androidx.work.ListenableWorker.Result;
import androidx.work.ListenableWorker.Result.*;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void drainsActionsUntilOneIsCurrent() {
        // Kind 1 runs pending actions in order until one of them sets current.
        PendingRunner r = new PendingRunner();
        List<String> ran = new ArrayList<>();
        r.pending.addAll(List.of(new QueuedAction(() -> ran.add("a")), new QueuedAction(() -> r.current = "b"), new QueuedAction(() -> ran.add("c"))));
        new TaskRunnable(r, 1).run();
        // Action "a" runs and "b" sets current, which stops the drain, so "c" never runs.
        assertEquals(List.of("a"), ran);
        // Only "c" is left, because the action that set current was taken off the queue before it
        // ran.
        assertEquals(1, r.pending.size());
    }

    @Test
    public void countdownCompletesAtZeroAndFailsBelow() {
        // The countdown starts at 2.
        CountdownCompletion c = new CountdownCompletion(2);
        // One kind-5 run leaves the count at 1, so the result is not complete yet.
        new TaskRunnable(c, 5).run();
        assertFalse(c.result.isComplete());
        // Kind 24 counts the same countdown down to zero, which completes it.
        new TaskRunnable(c, 24).run();
        new TaskRunnable(c, 5).run();
        // The later kind-5 run does not undo the success.
        assertTrue(c.result.isSuccessful());
        CountdownCompletion none = new CountdownCompletion(0);
        // Counting down a countdown already at zero fails its result with IllegalStateException.
        new TaskRunnable(none, 24).run();
        assertTrue(none.result.getException() instanceof IllegalStateException);
    }

    @Test
    public void backfillAndGcRescheduleThemselves() {
        SQLitePersistence db = new SQLitePersistence();
        AsyncQueue q = new AsyncQueue();
        TaskSlot slot = new TaskSlot();
        slot.second = q;
        // The slot carries the backfiller in third and the queue in second. Kind 8 reschedules the
        // task held in first onto that queue.
        slot.third = new IndexBackfiller(db);
        new TaskRunnable(slot, 8).run();
        GcScheduler gc = new GcScheduler();
        LruGarbageCollector collector = new LruGarbageCollector(db);
        gc.collector = collector;
        gc.params = new GcParams();
        gc.queue = q;
        // Kind 9 runs one collection on the queue and schedules its own next run.
        new TaskRunnable(gc, 9).run();
        assertTrue(gc.hasRun);
        assertEquals(1, collector.collections);
        // Both reschedules land on the shared queue in the order they ran: backfill first, then
        // gc.
        assertEquals(List.of(slot.first, gc.task), q.delayedTasks);
    }

    @Test
    public void overlayMigrationBuildsOverlaysThenDeletesRow() {
        SQLitePersistence db = new SQLitePersistence();
        // A BUILD_OVERLAYS row in data_migrations is the marker kind 10 acts on.
        db.execute("INSERT INTO data_migrations VALUES ('BUILD_OVERLAYS')");
        // One mutation queue for user u, with a mutation on document c/1, decides which document
        // gets an overlay.
        db.execute("INSERT INTO mutation_queues VALUES ('u')");
        db.execute("INSERT INTO document_mutations VALUES ('u', 'c/1', 1)");
        db.execute("INSERT INTO remote_documents VALUES ('c/1', 'x')");
        new TaskRunnable(new LocalStoreHolder(db), 10).run();
        DocumentKey key = new DocumentKey("c/1");
        // The overlay for c/1 is built from its remote document, under user u.
        assertEquals(Map.of(key, new Document(key, "x")), db.getDocumentOverlayCache(new User("u")).saved);
        // After the overlays are built, the migration row is deleted, so the migration runs once.
        assertFalse(db.query("SELECT * FROM data_migrations").cursor().moveToFirst());
    }

    /**
     * Builds a ConstraintTrackingWorker for a given delegate class name. It can add a work spec
     * that needs charging, and it sets the tracker's current constraints to met or unmet. The
     * inline executor makes startWork settle its future before it returns, so the value can be
     * read directly.
     */
    private Object track(String delegate, boolean spec, boolean met) {
        WorkerParameters p = new WorkerParameters();
        p.backgroundExecutor = Runnable::run;
        p.inputData.putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", delegate);
        WorkManagerImpl wm = WorkManagerImpl.getInstance(app);
        if (spec) wm.database.workSpecDao().specs.put(p.id.toString(), new WorkSpec(List.of("charging")));
        Set<String> now = (Set<String>) wm.trackers.first;
        if (met) now.add("charging"); else now.clear();
        return ((SettableFuture) new ConstraintTrackingWorker(app, p).startWork()).value;
    }

    @Test
    public void constraintTrackingOutcomes() {
        String d = com.service.ScheduleWorker.class.getName();
        // A missing delegate name fails.
        assertTrue(track(null, true, true) instanceof Failure);
        // An unknown delegate class fails.
        assertTrue(track("no.Worker", true, true) instanceof Failure);
        // A delegate with no stored work spec fails.
        assertTrue(track(d, false, true) instanceof Failure);
        // A spec whose charging constraint is unmet asks for a retry.
        assertTrue(track(d, true, false) instanceof Retry);
        // With the constraint met, the delegate's result has exactly the class Result, so it is
        // neither Failure nor Retry.
        assertEquals(Result.class, track(d, true, true).getClass());
    }

    @Test
    public void streamOpenSchedulesOneHealthCheckAtATime() {
        AsyncQueue q = new AsyncQueue();
        WatchStream s = new WatchStream(q);
        // Kind 14 handles a stream-open event through the stream's observer.
        TaskRunnable open = new TaskRunnable(new AbstractStream.StreamObserver(s), 14);
        open.run();
        // A second open does not add a second health check.
        open.run();
        assertEquals(StreamState.Open, s.state);
        // Opening resets the backoff delay to 0.
        assertEquals(0, s.backoff.delayMs);
        assertEquals(List.of(s.healthCheck), q.delayedTasks);
        Object fired = s.healthCheck;
        // StreamTask kind 1 fires the scheduled health check and marks the stream Healthy.
        new StreamTask(s, 1).run();
        assertEquals(StreamState.Healthy, s.state);
        open.run();
        assertNotNull(s.healthCheck);
        // Opening again schedules a fresh health-check object, not the one that already fired.
        assertNotSame(fired, s.healthCheck);
    }

    @Test
    public void onlineTimeoutGoesOfflineOnlyFromUnknown() {
        List<Integer> told = new ArrayList<>();
        OnlineTracker t = new OnlineTracker(told::add);
        // Kind 15 clears the timer slot and reports state 3 to the listener.
        t.timer = new TaskSlot();
        new TaskRunnable(t, 15).run();
        assertNull(t.timer);
        assertEquals(List.of(3), told);
        // A second timeout is rejected with an AssertionError, because the tracker has already
        // left the state it started in.
        assertThrows(AssertionError.class, () -> new TaskRunnable(t, 15).run());
    }

    @Test
    public void delayedTaskRunsOnceOnTheQueue() throws Exception {
        AsyncQueue q = new AsyncQueue();
        CountDownLatch ran = new CountDownLatch(1);
        // The task is enqueued from the queue's own executor thread and runs once after its 10 ms
        // delay.
        q.executor.execute(() -> q.enqueueAfterDelay(AsyncQueue.TimerId.INDEX_BACKFILL, 10, ran::countDown));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // A task that has fired is removed from the delayed list.
        assertTrue(q.delayedTasks.isEmpty());
        TaskSlot elsewhere = new TaskSlot();
        elsewhere.third = q;
        // Kind 18, run from the test thread rather than the queue's thread, throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(elsewhere, 18).run());
    }

    @Test
    public void prefsQueueIsWrittenWithSeparators() {
        SharedPreferences prefs = app.getSharedPreferences("queue", 0);
        SharedPreferencesQueue q = new SharedPreferencesQueue(prefs, "k", ",");
        q.queue.addAll(List.of("a", "b"));
        // Kind 28 writes the in-memory queue back to preferences under key k.
        new TaskRunnable(q, 28).run();
        // Each item is followed by the separator, so the stored string ends with a trailing comma.
        assertEquals("a,b,", prefs.getString("k", null));
    }

    @Test
    public void defaultCompletesTheIntentResult() {
        BindRequest r = new BindRequest(new Intent("x"));
        // Kind 29 completes the bind request's result successfully.
        new TaskRunnable(r, 29).run();
        assertTrue(r.result.isSuccessful());
    }
}
