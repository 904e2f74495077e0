/*
 * Runs CallableTask against the measurement service and the billing connection. It reads
 * conditional and user properties, and checks how a billing call that throws RemoteException is
 * logged and reported as a failure.
 */
package app.events;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.RemoteException;
import billing.BillingConnection;
import billing.LogRecords;
import billing.Responses;
import callbacks.Host;
import com.google.android.gms.measurement.internal.zzia;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.Completion;
import results.Outcome;

@RunWith(RobolectricTestRunner.class)
public class CallableTaskTest {
    @Test
    public void readsPropertiesAndDeliversBillingFailure() throws Exception {
        MeasurementEngine engine = RawEventProcessorTest.engine();
        zzia service = new zzia(engine);
        // One conditional property c1 is stored for app a1 and origin app.
        engine.store.database().execSQL("insert into conditional_properties (app_id, origin, name) values ('a1', 'app', 'c1')");
        // This records user property u1 with value 7 for the engine's own package.
        engine.record(5L, 7L, "app", "u1");
        // Kind 0 looks up conditional properties by app id and origin.
        List<Bundle> found = (List<Bundle>) new CallableTask(service, "a1", "app", null, 0).call();
        assertEquals("c1", found.get(0).getString("name"));
        // Kind 1 looks up user properties by name under the package.
        found = (List<Bundle>) new CallableTask(service, engine.app.context.getPackageName(), null, "u1", 1).call();
        assertEquals("7", found.get(0).getString("value"));

        BillingConnection connection = new BillingConnection(engine.app.context, "info",
                (version, pkg, extras, callback) -> { throw new RemoteException(); });
        Completion completion = new Completion();
        // The failed billing call returns null and never calls the response listener.
        assertNull(new CallableTask(connection, new Host(), response -> fail(), completion).call());
        // The failure is logged once, with codes 74 and 16.
        assertEquals(LogRecords.create(74, 16, Responses.failure), connection.logger.records.get(0));
        // The completion receives the failure response as its outcome.
        assertSame(Responses.failure, ((Outcome) completion.sink.get()).response);
    }
}
