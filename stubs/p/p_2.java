// Stand-in for androidx AppCompatEditText with its receive-content listener.
package p;

import android.content.Context;
import android.view.View;
import java.util.function.UnaryOperator;

public class p_2 extends View {
    public final UnaryOperator<androidx.core.view.ContentInfoCompat> a;

    public p_2(Context context, UnaryOperator<androidx.core.view.ContentInfoCompat> receiver) {
        super(context);
        a = receiver;
    }
}
