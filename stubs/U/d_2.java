// Stand-in for androidx ContentInfoCompat's builder before API 31.
package U;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d_2 implements c_2 {
    public ClipData b;
    public int c;
    private Uri link;
    private Bundle extras;

    @Override
    public void i(Uri linkUri) {
        link = linkUri;
    }

    @Override
    public void e(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public e_2 d() {
        return new e_2(b, c, link, extras);
    }
}
