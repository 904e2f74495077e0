/*
 * Runs a Callable on a thread pool and passes its outcome to a result callback. execute wraps the
 * callable and a SettableTask in TaskRunnable objects and queues that work on the pool. It then
 * registers a listener on the task, which runs through a CallbackExecutor once the task completes.
 */
package app.scan;

import app.tasks.TaskRunnable;

import callbacks.CallbackExecutor;

import com.google.common.util.concurrent.ListenableFuture;
import concurrent.SettableTask;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {
 public final ThreadPoolExecutor executor;

 /**
  * Both branches build the same pool: one core and one maximum thread with an unbounded queue, so
  * submitted work runs one item at a time in submission order.
  */
 public BackgroundExecutor(int i) {
    switch (i) {
       case 1:
          LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
          this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, linkedBlockingQueue);
          return;
       default:
          LinkedBlockingQueue defaultQueue = new LinkedBlockingQueue();
          this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, defaultQueue);
          return;
    }
 }

 public void execute(Callable callable, callbacks.ResultCallback resultCallback) {
    ListenableFuture task = new SettableTask();
    this.executor.execute(new TaskRunnable(10, task, callable));
    // The listener is added after queuing. Guava runs a listener at once if the future is already
    // done, so a fast task still reaches the callback.
    task.addListener(new TaskRunnable(9, resultCallback, task), new CallbackExecutor());
 }
}
