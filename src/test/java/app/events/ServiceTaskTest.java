/*
 * Runs ServiceTask against an AppMeasurementDynamiteService built on a fresh MeasurementApp and
 * collects each Bundle it hands to the answer callback, where the answer sits under key "r".
 */
package app.events;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceTaskTest {
    @Test
    public void answersAppInfoAndEnabled() {
        MeasurementApp app = RawEventProcessorTest.engine().app;
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(app);
        List<Bundle> answers = new ArrayList<>();
        new ServiceTask(service, answers::add, 0).run();
        new ServiceTask(service, answers::add, 1).run();
        // Type 1 reads app.enabled at run time, so flipping it changes only the third answer:
        // false first, then true.
        app.enabled = true;
        new ServiceTask(service, answers::add, 1).run();
        assertEquals(app.context.getPackageName(), answers.get(0).getString("r"));
        assertFalse(answers.get(1).getBoolean("r"));
        assertTrue(answers.get(2).getBoolean("r"));
    }
}
