/*
 * Runs one of two kinds of work, chosen by type, when called. Types 0 to 3 read the measurement
 * store of the zzia owner and return a property lookup for the three strings: conditional
 * properties for 0 and 2, user properties for 1 and 3. The billing constructor fixes type 4, which
 * falls to the default branch. That branch makes a service call whose reply goes to a
 * ServiceCallback, and on an exception it logs and delivers a failure outcome to the completion's
 * sink.
 */
package app.events;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.zzia;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import async.ResultSink;
import billing.BillingConnection;
import billing.LogRecords;
import billing.ResponseInfo;
import billing.ResponseListener;
import billing.Responses;
import billing.ServiceCallback;
import callbacks.Host;
import errors.Outcomes;
import logging.BillingLogger;
import results.Completion;
import results.Outcome;

public final class CallableTask implements Callable {

    /**
     * Selects the branch in call(): 0 to 3 are store lookups, and any other value is read as the
     * billing call.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Keeps the zzia owner in fourth so call() can reach its engine; first, second and third are
     * the lookup arguments in that order.
     */
    public CallableTask(zzia owner, String first, String second, String third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = owner;
    }

    public CallableTask(BillingConnection connection, Host host, ResponseListener listener, Completion taskCompletionSource) {
        type = 4;
        first = connection;
        second = host;
        third = listener;
        fourth = taskCompletionSource;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                zzia service = (zzia) this.fourth;
                // Setup and the store's initialization check run before the store is queried, in
                // the same order in every lookup branch.
                service.a.ensureSetup();
                MeasurementStore store = service.a.store;
                MeasurementEngine.ensureInitialized(store);

                return store.findConditionalProperties((String) this.first, (String) this.second, (String) this.third);
            case 1:
                zzia service2 = (zzia) this.fourth;
                service2.a.ensureSetup();
                MeasurementStore store2 = service2.a.store;
                MeasurementEngine.ensureInitialized(store2);

                return store2.findUserProperties((String) this.first, (String) this.second, (String) this.third);
            case 2:
                zzia service3 = (zzia) this.fourth;
                service3.a.ensureSetup();
                MeasurementStore store3 = service3.a.store;
                MeasurementEngine.ensureInitialized(store3);

                return store3.findConditionalProperties((String) this.first, (String) this.second, (String) this.third);
            case 3:
                zzia service4 = (zzia) this.fourth;
                service4.a.ensureSetup();
                MeasurementStore store4 = service4.a.store;
                MeasurementEngine.ensureInitialized(store4);

                return store4.findUserProperties((String) this.first, (String) this.second, (String) this.third);
            default:
                final BillingConnection connection = (BillingConnection) this.first;
                Host host = (Host) this.second;
                ResponseListener listener = (ResponseListener) this.third;
                Completion taskCompletionSource = (Completion) this.fourth;

                try {
                    // The host is held through a WeakReference, so the pending callback does not
                    // keep it reachable.
                    connection.service.zzo(21, connection.context.getPackageName(), zzb.zze(connection.clientInfo),
                            new ServiceCallback(new WeakReference(host), listener));
                } catch (Exception e) {
                    BillingLogger logger = connection.logger;
                    ResponseInfo failure = Responses.failure;

                    // Any exception from the call leads here, not only remote ones, so the
                    // completion's sink receives a failure result instead of none.
                    logger.log(LogRecords.create(74, 16, failure));
                    Outcome status = Outcomes.fromResponse(failure);

                    ((ResultSink) taskCompletionSource.sink).deliver(status);
                }
                // Returns null on both outcomes; the billing result arrives through the callback
                // or the sink, not through the return value.
                return null;
        }
    }
}
