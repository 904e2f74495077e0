/*
 * Checks that ScopedSuspendBlock calls its stored block with the receiver it was built with, not
 * with the scope passed to invoke.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class ScopedSuspendBlockTest {
    @Test
    public void runsBlockWithStoredReceiver() throws Exception {
        // The block ignores its continuation and returns a plain value, so runBlocking gets that
        // value back without suspending.
        Function2<Object, Object, Object> block = (receiver, continuation) -> "ran with " + receiver;
        ScopedSuspendBlock ssb = new ScopedSuspendBlock((Function2) block, "stored");
        assertEquals("ran with stored", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ssb.invoke(scope, c)));
    }
}
