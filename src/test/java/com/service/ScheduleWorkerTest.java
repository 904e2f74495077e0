/*
 * Checks that ScheduleWorker.doWork returns a Result and, after the main looper runs posted work,
 * has a method channel whose dispatcher targets the worker itself and whose first call to Dart is
 * start.
 */
package com.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkerParameters;
import app.channel.MethodCallDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.work.ListenableWorker.Result;

@RunWith(RobolectricTestRunner.class)
public class ScheduleWorkerTest {
    @Test
    public void doWorkOpensBackgroundChannelAndTellsDartToStart() {
        ScheduleWorker worker = new ScheduleWorker(RuntimeEnvironment.getApplication(), new WorkerParameters());
        assertEquals(Result.class, worker.doWork().getClass());
        shadowOf(Looper.getMainLooper()).idle();
        // Calls from Dart land on this worker instance, since it is the dispatcher's target.
        assertSame(worker, ((MethodCallDispatcher) worker.methodChannel.handler).target);
        assertEquals("start", worker.methodChannel.messenger.sentToDart.get(0).method);
    }
}
