/*
 * Checks what ConsentCallback sends through a ReplyResult. Success sends null, and a form load
 * failure sends a list of null, the error code as a string ("3") and the message.
 */
package app.scan;

import static org.junit.Assert.assertEquals;

import bridge.ReplyResult;
import com.google.android.ump.FormError;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ConsentCallbackTest {
    @Test
    public void successAndErrorReachChannel() {
        List<Object> replies = new ArrayList<>();
        ConsentCallback callback = new ConsentCallback(new ReplyResult(replies::add));
        callback.onConsentInfoUpdateSuccess();
        callback.onConsentFormLoadFailure(new FormError(3, "no form"));
        assertEquals(Arrays.asList(null, Arrays.asList(null, "3", "no form")), replies);
    }
}
