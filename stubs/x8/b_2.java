// Stand-in for a view matcher interface (does a view match).
package x8;

import android.view.View;

public interface b_2 {
    boolean a(View view);
}
