/*
 * Checks that BackWorker.doWork returns a Result and, once the main looper runs what was posted,
 * has opened a method channel whose dispatcher kind is 4 and whose first call to Dart is
 * updateData with false.
 */
package com.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkerParameters;
import app.channel.MethodCallDispatcher;
import com.quataza.etherium.switch_up.ForegroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.work.ListenableWorker.Result;

@RunWith(RobolectricTestRunner.class)
public class BackWorkerTest {
    @Test
    public void doWorkOpensBackgroundChannelAndTellsDartToUpdate() {
        // Clears any ForegroundService instance left by another test in the same process.
        ForegroundService.instance = null;
        BackWorker worker = new BackWorker(RuntimeEnvironment.getApplication(), new WorkerParameters());
        assertEquals(Result.class, worker.doWork().getClass());
        // Runs work posted to the main looper before the channel is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((MethodCallDispatcher) worker.methodChannel.handler).kind);
        assertEquals("updateData", worker.methodChannel.messenger.sentToDart.get(0).method);
        assertEquals(false, worker.methodChannel.messenger.sentToDart.get(0).arguments);
    }
}
