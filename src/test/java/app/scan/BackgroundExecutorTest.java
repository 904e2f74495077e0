/*
 * Runs two jobs through BackgroundExecutor and checks that each callback gets a ListenableFuture
 * holding either the job's result or the exception it threw.
 */
package app.scan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundExecutorTest {
    @Test
    public void runsOnPoolThenCallsBackOnMain() throws Exception {
        List<ListenableFuture> done = new ArrayList<>();
        var executor = new BackgroundExecutor(1);
        executor.execute(Thread::currentThread, done::add);
        executor.execute(() -> { throw new IOException(); }, done::add);
        // Waits up to 200 × 10 ms = 2 s, idling the main looper each time so callbacks posted
        // there can run.
        for (int i = 0; i < 200 && done.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first job returned the thread it ran on, which must differ from the test thread.
        assertNotSame(Thread.currentThread(), done.get(0).get());
        // The checked IOException comes back from get as the cause of an ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, done.get(1)::get).getCause() instanceof IOException);
    }
}
