// Stand-in for androidx ContentInfoCompat: clip, source, link uri, extras.
package U;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class e_2 {
    public final ClipData a;
    public final int b;
    public final Uri c;
    public final Bundle d;

    public e_2(ClipData clip, int source, Uri linkUri, Bundle extras) {
        a = clip;
        b = source;
        c = linkUri;
        d = extras;
    }
}
