// Stand-in for androidx InputContentInfoCompat's API 25 impl over the platform InputContentInfo.
package Z;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class g {
    private final InputContentInfo info;

    public g(InputContentInfo info) {
        this.info = info;
    }

    public void i() {
        info.requestPermission();
    }

    public Object o() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri e() {
        return info.getContentUri();
    }

    public Uri j() {
        return info.getLinkUri();
    }
}
