// Stand-in for a coroutine job handle: hands on to kotlinx-coroutines' Job.
package concurrency;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public class JobHandle {
    public final Job job = JobKt.Job(null);

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
