/*
 * Runs one deferred job per call: the switch on kind picks a branch, and that branch works only on
 * the fields of target, so a TaskRunnable holds no state beyond its two final fields. A few kinds
 * feed back into this class. Kind 0 is the job CarouselLayoutListener posts. Kinds 8 and 9 each
 * schedule a new TaskRunnable of their own kind with the same target after their work, which makes
 * a repeating timer. Kind 12 registers a kind 13 instance that cancels the Job it starts. Anything
 * a branch throws leaves run() unchanged through the outer catch.
 */
package app.carousel;

import scheduling.GcScheduler;
import scheduling.ServiceState;

import operations.TransactionFunction;

import services.TargetIdSet;
import services.ClientBinding;
import services.Refresher;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;

import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;

import androidx.work.impl.model.WorkSpec;
import shared.TaskSlot;

import com.google.firebase.firestore.local.RemoteDocumentCache;
import com.google.firebase.firestore.local.RowHandler;
import com.google.firebase.firestore.local.SQLitePersistence;
import com.google.firebase.firestore.local.MutationQueue;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.GcParams;
import com.google.firebase.firestore.local.GcResult;
import com.google.firebase.firestore.local.IndexManager;
import com.google.firebase.firestore.local.DocumentOverlayCache;
import com.google.firebase.firestore.local.LocalDocumentsView;

import executors.InlineExecutor;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import com.google.firebase.firestore.remote.AbstractStream;
import com.google.firebase.firestore.remote.RemoteStore;

import firestore.watch.WatchConnection;
import firestore.watch.StreamState;

import rendering.FrameHost;

import com.google.firebase.messaging.WithinAppServiceConnection.BindRequest;
import holders.PairHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.EventSender;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.SharedPreferencesQueue;

import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;
import com.google.firebase.firestore.util.Assert;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.loader.FlutterLoader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import androidx.work.ListenableWorker.Result.Failure;
import androidx.work.ListenableWorker.Result.Retry;

import androidx.work.impl.WorkManagerImpl;

/**
 * One Runnable for many unrelated deferred jobs. Each branch casts target to its own type, so a
 * mismatched kind and target fails with ClassCastException when run. Any kind without a case,
 * including negatives, takes the default branch and needs a BindRequest.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run() and is fixed at construction, so an instance performs the same job
     * however often it is run.
     */
    public final int kind;
    /**
     * Read again on every run, so repeated runs see the target's current field values.
     */
    public final Object target;
    /**
     * Stores both values without checks. A null target makes each kind but 17 fail when run, since
     * every other branch dereferences or checks it; kind 17 then throws its RuntimeException with
     * a null cause.
     */
    public TaskRunnable(Object target, int kind) { this.kind = kind; this.target = target; }

    /**
     * Runs on whatever thread calls it. Kinds 5, 24 and 28 lock on an object taken from the
     * target, and kind 12 does so on its error path; the other branches add no locking of their
     * own.
     */
    @Override
    public final void run() {
        // The catch rethrows the same Throwable, so exceptions leave exactly as if the try were
        // absent, including the deliberate throws of kind 17.
        try {
        switch (kind) {
            case 0: { ((CarouselLayoutManager) target).refreshKeylineState(); break; }
            // Kind 1 drains runner.pending from the front, one action per pass. The loop leaves
            // only through the return below, so control never falls into case 2.
            case 1: { while (true) {
                dispatch.PendingRunner runner = (dispatch.PendingRunner) target;
                final ArrayList queue = runner.pending;
                // Checked before every action, so an action that sets runner.current stops the
                // drain with the rest still queued. With three queued actions where the second
                // sets current, two run and one remains.
                if (queue.isEmpty() || runner.current != null) return;
                ((actions.QueuedAction) queue.get(0)).action.run();
                // The head is removed only after its action returns, so an action that throws
                // stays at the front and its exception leaves run().
                queue.remove(0);
            } }
            case 2: {
                // Kind 2 runs the held task only while its owning ServiceState is neither finished
                // nor cancelled.
                final services.TaskHolder holder = (services.TaskHolder) target;
                final shared.TaskHandle handle = holder.task;
                if (handle != null) {
                    final ServiceState state = (ServiceState) handle.owner;
                    if (!state.finished && !state.cancelled) handle.execute();
                }
                // Cleared even when there is no task or the task was skipped; if execute() throws,
                // this line is not reached and pendingResult keeps its value.
                holder.pendingResult = null;
                break;
            }
            case 3: { ((Refresher) target).refresh(); break; }
            // Kind 4 hands a new TargetIdSet of kind 10, built from the bound client, to the
            // client's executor; this branch does not wait for it.
            case 4: {
                ((ClientBinding) target).client.executor.enqueueAndForget(new TargetIdSet(((ClientBinding) target).client, 10));
                break;
            }
            // Kind 5 counts one completion down under the target's lock. It does nothing once
            // finished, completes when the count reaches exactly 0 and fails with
            // IllegalStateException below 0. With remaining at 2, the first run leaves 1, the
            // second completes, and a third would reach -1 and fail unless finished was set by
            // then.
            case 5: { latches.CountdownCompletion completion = (latches.CountdownCompletion) target;
                Object object;
                object = completion.lock;
                synchronized (object) {
                    // Returning here still releases the lock, since a synchronized block unlocks
                    // on any exit.
                    if (completion.finished) return;
                    long remaining;
                    // Decrement and read happen together under the lock, so two runs holding this
                    // lock never read the same count.
                    remaining = --completion.remaining;
                    if (remaining <= 0L)
                    {
                        boolean failed;
                        failed = remaining < 0L;
                        if (failed)
                        {
                            completion.fail(new IllegalStateException());
                        } else
                        {
                            completion.complete();
                        }
                    }
                }
                break; }
            // Kind 6 applies the runner's update function to a Transaction over the remote store's
            // connection and, when the returned Task completes, passes runner and transaction to a
            // CompletionHandler of kind 2 on the async queue's executor.
            case 6: {
                TransactionRunner runner = (TransactionRunner) target;
                WatchConnection connection;
                connection = (WatchConnection)((RemoteStore)runner.remoteStore).connection;
                Transaction context;
                // A new Transaction on every run, so each run gives the update function a fresh
                // context.
                context = new Transaction(connection);
                ((Task) ((TransactionFunction)runner.updateFunction).apply(context)).addOnCompleteListener( ((AsyncQueue)runner.asyncQueue).executor, new listeners.CompletionHandler(2, runner, context));
                break;
            }
            // Kind 7 looks the InputMethodManager up through the view's own context and asks it to
            // show the soft keyboard for that view, with flag 1.
            case 7: {
                View view = (View) target;
                androidx.core.content.ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                break;
            }
            // Kind 8 runs one index backfill transaction, logs the number written, then schedules
            // a new kind 8 instance after IndexBackfiller.scheduleDelay and stores its handle in
            // slot.first, replacing the handle of the run now executing.
            case 8: {
                final TaskSlot slot = (TaskSlot) target;
                final IndexBackfiller backfill = (IndexBackfiller) slot.third;
                backfill.getClass();
                final Object written = backfill.persistence.runTransaction("Backfill Indexes",new common.TaskSupplier(backfill, 11));
                // A null transaction result throws here, before logging and rescheduling, so the
                // repeating chain stops.
                Objects.requireNonNull((Integer)written);
                Logger.doLog(1, "IndexBackfiller", "Documents written: %s", written);
             final long delay = IndexBackfiller.scheduleDelay;
             final AsyncQueue.TimerId taskType = AsyncQueue.TimerId.INDEX_BACKFILL;
             // The chain continues only while each run finishes without throwing, since any
             // earlier exception skips this scheduling.
             final TaskRunnable next = new TaskRunnable(slot,8);
             slot.first = ((AsyncQueue)slot.second).enqueueAfterDelay(taskType, delay, next);
                break;
            }
            // Kind 9 runs one garbage collection transaction with the scheduler's params, then
            // schedules a new kind 9 instance after GcParams.interval and keeps its handle in
            // scheduler.task.
            case 9: { final GcScheduler scheduler = (GcScheduler) target;

                final LruGarbageCollector collector = (LruGarbageCollector) scheduler.collector;
                   final GcParams params = (GcParams) scheduler.params;
                   final operations.PersistenceOperation operation = new operations.PersistenceOperation(3, collector, params);
                   GcResult garbageResult;
                   garbageResult = (GcResult) collector.persistence.runTransaction("Collect garbage", operation);
                   // Set only after the transaction returns, so a collection that throws leaves
                   // hasRun unchanged and schedules nothing.
                   scheduler.hasRun = true;
                   long delay;
                   delay = GcParams.interval;
                   AsyncQueue.TimerId taskType;
                   taskType = AsyncQueue.TimerId.GARBAGE_COLLECTION;
                   TaskRunnable next;
                   next = new TaskRunnable(scheduler,9);
                   scheduler.task = ((AsyncQueue)scheduler.queue).enqueueAfterDelay(taskType, delay, next);
                   break;
            }
            // Kind 10 rebuilds document overlays for every user found in mutation_queues, but only
            // when the RowHandler over data_migrations sets the flag, and then deletes the
            // BUILD_OVERLAYS row.
            case 10: { final storeholders.LocalStoreHolder holder = (storeholders.LocalStoreHolder) target;
                 final Boolean[] boolArr;
                 // A one-element array lets the RowHandler callback write the flag back; it starts
                 // false, so if the handler never sets it nothing below runs.
                 boolArr = new Boolean[]{Boolean.FALSE};
                 final SQLitePersistence db;
                 db = (SQLitePersistence)holder.database;
                 db.query("SELECT migration_name FROM data_migrations").forEach(new RowHandler(boolArr, 1));
                  if (boolArr[0]) {
                    HashSet uids;
                    uids = new HashSet();
                    Cursor c;
                    // DISTINCT together with the HashSet means each uid is handled once.
                    c = db.query("SELECT DISTINCT uid FROM mutation_queues").cursor();
                    // If reading throws, the cursor is closed, any close failure is attached as
                    // suppressed, and the original error is rethrown; on success the cursor is
                    // closed just after the loop.
                    try {
                        while (c.moveToNext()) {
                            uids.add(c.getString(0));
                        }
                    } catch (Throwable err) {
                        if (c != null) {
                            try { c.close(); } catch (Throwable t2) { err.addSuppressed(t2); }
                        }
                        throw err;
                    }
                    c.close();
                    // For each user, the keys touched by all of that user's mutation batches are
                    // gathered, their remote documents loaded, and overlays recalculated and saved
                    // through a LocalDocumentsView built for that user.
                    for (String uid : (HashSet<String>) uids) {
                        User user;
                        user = new User(uid);
                        MutationQueue batches;
                        batches = db.getMutationQueue(user, db.getDocumentOverlayCache(user));
                        HashSet keys;
                        keys = new HashSet();
                        // Keys go into a HashSet, so a document changed by several batches is
                        // loaded once.
                        for (MutationBatch batch : (ArrayList<MutationBatch>) ((TransactionRunner)batches).batches()) {
                         keys.addAll(batch.getKeys());
                     }
                      IndexManager indexes;
                      indexes = db.getIndexManager(user);
                      DocumentOverlayCache overlays;
                      overlays = db.getDocumentOverlayCache(user);
                      RemoteDocumentCache cache;
                      cache = db.remoteDocumentCache;
                      new LocalDocumentsView(cache, batches, indexes, overlays).recalculateAndSaveOverlays(cache.getAll(keys));
                    }
                    // Runs only after every user is processed; if any user's rebuild throws, the
                    // row stays in place.
                    db.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                }
                break;
            }
            // Kind 11 sends one event with id 1028 for the current media period before releasing
            // the collector's listener set, so it is dispatched while the listeners are still in
            // place.
            case 11: {
                DefaultAnalyticsCollector dispatcher = (DefaultAnalyticsCollector) target;
                dispatcher.sendEvent(dispatcher.generateCurrentPlayerMediaPeriodEventTime(), 1028, new EventSender(18));
                dispatcher.listeners.release();
                break;
            }
            // Kind 12 reads the delegate class name from the worker's input data, creates the
            // delegate, loads its WorkSpec, starts watching its constraints and starts the
            // delegate only when all are met now.
            case 12: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                // If worker.future already holds a cancelled value, the branch returns without
                // creating a delegate or setting the future.
                if (worker.future.value instanceof workfutures.CancelledValue) {
                    return;
                }
                String delegateClassName = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                androidx.work.Logger logger = androidx.work.Logger.get();
                Intrinsics.checkNotNullExpressionValue(logger, "get()");
                // A missing or empty class name, a null delegate and a missing work spec each end
                // in Failure. Unmet constraints end in Retry.
                if (delegateClassName != null && delegateClassName.length() != 0) {
                    // The delegate gets the tracking worker's own WorkerParameters, so its id
                    // matches the one used to load the WorkSpec below.
                    worker.delegate = worker.getWorkerFactory().createWorker(worker.getApplicationContext(), delegateClassName, worker.workerParameters);
                    if (worker.delegate != null) {
                        WorkManagerImpl workManager = WorkManagerImpl.getInstance(worker.getApplicationContext());
                        androidx.work.impl.model.WorkSpecDao workSpecStore = workManager.database.workSpecDao();
                        String string = worker.getId().toString();
                        Intrinsics.checkNotNullExpressionValue(string, "id.toString()");
                        // Looked up by the tracking worker's id; a null result takes the Failure
                        // path further down.
                        WorkSpec workSpec = workSpecStore.getWorkSpec(string);
                        if (workSpec != null) {
                            PairHolder trackers = workManager.trackers;
                            Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                            WorkConstraintsTracker constraintsChecker = new WorkConstraintsTracker(trackers);
                            CoroutineDispatcher dispatcher = (CoroutineDispatcher) workManager.taskExecutor.second;
                            Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                            // Starts listening on the task dispatcher with worker as the receiver
                            // of constraint updates; the returned Job is what the kind 13 listener
                            // cancels.
                            Job constraintsJob = WorkConstraintsTrackerKt.listen(constraintsChecker,workSpec,dispatcher, worker);
                            // Kind 13 cancels the constraints watch as soon as worker.future completes,
                            // whatever the outcome. The InlineExecutor runs it on the completing
                            // thread.
                            Runnable cancelJob = new TaskRunnable(constraintsJob,13);
                            worker.future.addListener(cancelJob, new InlineExecutor(0));
                            // When constraints are met, the delegate's startWork result is passed
                            // on by a callback on the background executor, and this method leaves
                            // worker.future unset.
                            if (constraintsChecker.areAllConstraintsMet(workSpec)) {
                                logger.debug(ConstraintTrackingWorkerKt.TAG, "Constraints met for delegate ".concat(delegateClassName));
                                try {
                                    androidx.work.ListenableWorker delegate = worker.delegate;
                                    Intrinsics.checkNotNull(delegate);
                                    // startWork can also throw directly; that case is handled by
                                    // the catch below rather than through the returned future.
                                    com.google.common.util.concurrent.ListenableFuture result = delegate.startWork();
                                    Intrinsics.checkNotNullExpressionValue(result, "delegate!!.startWork()");
                                    result.addListener(new workcallbacks.WorkerCallback(18, worker, result), worker.getBackgroundExecutor());
                                    return;
                                } catch (Throwable error) {
                                    String tag = ConstraintTrackingWorkerKt.TAG;
                                    String message = "Delegated worker " + delegateClassName + " threw exception in startWork.";
                                    // The stack trace is logged only at debug verbosity or lower.
                                    if (logger.level <= Log.DEBUG) {
                                        Log.d(tag, message, error);
                                    }
                                    Object lock = worker.lock;
                                    // Under worker.lock, areConstraintsUnmet decides the outcome of a
                                    // startWork exception: retry when set, failure otherwise.
                                    synchronized (lock) {
                                        if (worker.areConstraintsUnmet) {
                                            logger.debug(tag, "Constraints were unmet, Retrying.");
                                            SettableFuture future = worker.future;
                                            Intrinsics.checkNotNullExpressionValue(future, "future");
                                            future.set(new Retry());
                                        } else {
                                            SettableFuture future = worker.future;
                                            Intrinsics.checkNotNullExpressionValue(future, "future");
                                            future.set(new Failure());
                                        }
                                    }
                                    return;
                                }
                            }
                            // Reached when not all constraints are met now. Setting Retry
                            // completes worker.future, which runs the kind 13 listener and cancels
                            // the constraints Job.
                            logger.debug(ConstraintTrackingWorkerKt.TAG, "Constraints not met for delegate " + delegateClassName + ". Requesting retry.");
                            SettableFuture future = worker.future;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new Retry());
                            return;
                        }
                        // Reached when no WorkSpec exists for the id; unlike the other Failure
                        // paths, this one logs nothing.
                        SettableFuture future = worker.future;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String tag = ConstraintTrackingWorkerKt.TAG;
                        future.set(new Failure());
                        return;
                    }
                    // Reached when the factory returned null for a non-empty class name; this logs
                    // at debug level, while the empty-name path below logs at error level.
                    logger.debug(ConstraintTrackingWorkerKt.TAG, "No worker to delegate to.");
                    SettableFuture future = worker.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new Failure());
                    return;
                }
                // Reached when the class name is null or empty. This path ends with break rather
                // than return, which has the same effect because nothing follows the switch.
                logger.error(ConstraintTrackingWorkerKt.TAG, "No worker to delegate to.");
                SettableFuture future = worker.future;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                future.set(new Failure());
                break;
            }
            case 13: { ((Job) target).cancel(null); break; }
            // Kind 14 marks the watch stream Open and resets its backoff. Only when no health
            // check is pending does it schedule a StreamTask of kind 1 after healthCheckTimeout,
            // keeping the handle in stream.healthCheck so a later open finds it set and schedules
            // no second one.
            case 14: { firestore.watch.WatchStream stream = ((firestore.watch.WatchStream) ((AbstractStream.StreamObserver) target).stream);
                 // The identity hash, printed in hex, tells log lines from different stream
                 // instances apart.
                 Logger.doLog(1, stream.getClass().getSimpleName(), "(%x) Stream is open",  System.identityHashCode(stream));
                 stream.state = StreamState.Open;
                 stream.backoff.reset();
                 if (stream.healthCheck == null) {
                     final firestore.watch.StreamTask healthCheckTask = new firestore.watch.StreamTask( stream , 1);
                     final long delay = firestore.watch.WatchStream.healthCheckTimeout;
                     final AsyncQueue.TimerId taskType = AsyncQueue.TimerId.HEALTH_CHECK_TIMEOUT;
                     stream.healthCheck = ((AsyncQueue)stream.queue).enqueueAfterDelay(taskType,delay,healthCheckTask);
                     break;
                  };
                      break;  }
            // Kind 15 runs when the tracker's timer expires: it asserts the tracker is still in
            // state 1, since a state change should have cancelled this timer, logs the message and
            // moves to state 3.
            case 15: { firestore.watch.OnlineTracker tracker;
                tracker = (firestore.watch.OnlineTracker)target;
               // Cleared before the assertion, so timer is null even when the assertion throws.
               tracker.timer = null;
               Assert.require("Timer should be canceled if we transitioned to a different state.", tracker.state == 1);
               tracker.log(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10));
               tracker.setState(3);
                break; }
            // Kind 16 marks the host's frame owner invalidated and restarts elapsed from 0 once
            // elapsed reaches 300000. At 299999 nothing changes; at 300000 both updates happen.
            case 16: { final FrameHost host;
                host = (FrameHost)target;
                 if (host.elapsed >= 300000L) {
                     ((rendering.FrameOwner) host.state.owner).invalidated = true;
                     host.elapsed = 0L;
                 }
                 break; }
            // Kind 17 always throws. An OutOfMemoryError target is wrapped in a new
            // OutOfMemoryError that suggests checking query size; any other Throwable is wrapped
            // in a RuntimeException. Because both paths throw, control never reaches case 18.
            case 17: { final Throwable cause = (Throwable) target;
                     if (cause instanceof OutOfMemoryError) {
                         final OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (25.1.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                         // initCause keeps the original error and its stack trace attached. It
                         // works here because the new error was built without a cause.
                         outOfMemoryError.initCause(cause);
                         throw outOfMemoryError;
                     }
                     throw new RuntimeException("Internal error in Cloud Firestore (25.1.0).", cause);
                     }
            // Kind 18 must run on the slot's AsyncQueue thread. When slot.second holds a scheduled
            // future, it cancels the slot and then runs slot.first at once; when slot.second is
            // null, nothing happens.
            case 18: { final TaskSlot slot;
                      slot = (TaskSlot)target;
                      ((AsyncQueue)slot.third).verifyIsCurrentThread();
                      if ((ScheduledFuture)(slot.second) != null) {
                          slot.cancel();
                          ((Runnable)slot.first).run();
                      } break; }
            // Kind 19 continues or finishes a side sheet's settle toward settle.targetState.
            case 19: { final SideSheetBehavior.StateSettlingTracker settle = (SideSheetBehavior.StateSettlingTracker) target;
                      // isContinueSettlingRunnablePosted is cleared on every run, before either
                      // branch.
                      settle.isContinueSettlingRunnablePosted = false;
                      final SideSheetBehavior behavior = (SideSheetBehavior)settle.behavior;
                      androidx.customview.widget.ViewDragHelper dragger = behavior.viewDragHelper;
                      // While the dragger still reports settling, settling continues toward
                      // targetState. Otherwise setStateInternal(targetState) is applied only when
                      // state equals 2.
                      if (dragger != null && (boolean)dragger.continueSettling(true)) {
                          settle.continueSettlingToState(settle.targetState);
                      }
                      else if (behavior.state == 2) {
                          behavior.setStateInternal(settle.targetState);
                      }
                      break;
                      }
            case 20: { ((ClearTextEndIconDelegate) target).animateIcon(true); break; }
            // Kind 21 checks the dropdown end icon when the popup is showing and unchecks it
            // otherwise, reading isPopupShowing() only once.
            case 21: { final DropdownMenuEndIconDelegate toggle = (DropdownMenuEndIconDelegate) target;
                boolean showing;
                showing = toggle.autoCompleteTextView.isPopupShowing();
                toggle.setEndIconChecked(showing);
                // dropdownPopupDirty records the popup state read when this runs, after
                // setEndIconChecked has been given that state.
                toggle.dropdownPopupDirty = showing; break; }
            // Kind 22 asks the layout's EditText for a new layout pass; editText must already be
            // set.
            case 22: { final TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.editText.requestLayout(); break; }
            case 23: { ((storeholders.LocalStoreHolder) target).start(); break; }
            // Kind 24 does the same count-down as kind 5, except that a finished countdown leaves
            // by break instead of return; both end the run because nothing follows the switch.
            case 24: { final latches.CountdownCompletion countdown = (latches.CountdownCompletion) target;
                final Object lock = countdown.lock;
                synchronized (lock) {
                    if (countdown.finished) {
                        break;
                    } else {
                        long remaining;
                        remaining = --countdown.remaining;
                        if (remaining <= 0L)
                        {
                            final boolean failed;
                            failed = remaining < 0L;
                            if (failed)
                            {
                                countdown.fail(new IllegalStateException());
                            } else
                            {
                                countdown.complete();
                            }
                        }
                    }
                } break; }
            // Kind 25 reaches FlutterJNI through the host's FlutterLoader and asks it to prefetch
            // the default font manager.
            case 25: { final engine.EngineHost host = (engine.EngineHost) target;
                    final FlutterLoader state = (FlutterLoader) host.flutterLoader;
                    final FlutterJNI flutterJNI = (FlutterJNI) state.flutterJNI;
                    flutterJNI.prefetchDefaultFontManager();
                    break;
            } case 26: { ((refresh.Refreshable) target).refresh(); break; }
            // Kind 27 quits the thread's looper; quit() does not deliver messages still queued.
            case 27: { ((HandlerThread) target).quit(); break; }
            // Kind 28 writes the whole queue to SharedPreferences as one string under
            // prefsQueue.key, each entry followed by the separator. With entries a and b and
            // separator ",", the stored value is "a,b,". Writers that also lock the queue wait
            // until this write ends.
            case 28: { final SharedPreferencesQueue prefsQueue = (SharedPreferencesQueue) target;
                        final ArrayDeque queue = prefsQueue.queue;
                        synchronized (queue) {
                            final SharedPreferences.Editor edit = prefsQueue.prefs.edit();
                            final String key = prefsQueue.key;
                            final StringBuilder sb = new StringBuilder();
                            for (final String s : prefsQueue.queue) {
                                sb.append(s);
                                sb.append(prefsQueue.separator);
                            }
                            // commit() writes synchronously on the calling thread, so the queue's
                            // lock is held until the write finishes.
                            edit.putString(key, sb.toString()).commit();
                        }
                        return;
            }
            // Any other kind treats target as a BindRequest. It logs a warning naming the intent's
            // action and completes the request's result with null through trySetResult, which
            // leaves a result that is already set unchanged.
            default: {
                BindRequest request = (BindRequest) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.result.trySetResult(null);
                break; }
        }
        }
        catch (Throwable thrown) {
            // Rethrown as is. Java's precise rethrow lets a Throwable pass here because the try
            // block throws only unchecked exceptions.
            throw thrown;
        }
    }
}
