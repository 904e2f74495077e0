// Stand-in for Flutter's ViewUtils: its view visitor (does a view match).
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }
}
