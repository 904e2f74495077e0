// Stand-in for androidx ContentInfoCompat's builder.
package U;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void i(Uri linkUri);

    void e(Bundle extras);

    e_2 d();
}
