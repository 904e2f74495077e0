// Stand-in for androidx AppCompatEditText with its receive-content listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import androidx.core.view.ContentInfoCompat;
import java.util.function.UnaryOperator;

/**
 * This stub extends plain View rather than EditText, so it has no text or input handling, and it
 * takes its content receiver in the constructor instead of from a listener set on the view as in
 * androidx.
 */
public class AppCompatEditText extends View {
    public final UnaryOperator<ContentInfoCompat> receiveContentListener;

    public AppCompatEditText(Context context, UnaryOperator<ContentInfoCompat> receiver) {
        super(context);
        receiveContentListener = receiver;
    }
}
