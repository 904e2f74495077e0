// Stand-in for androidx ContentInfoCompat's builder on API 31+, over ContentInfo.Builder.
package S0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class b_2 implements U.c_2 {
    public final Object b;

    public b_2(ClipData clip, int source) {
        b = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void i(Uri linkUri) {
        ((ContentInfo.Builder) b).setLinkUri(linkUri);
    }

    @Override
    public void e(Bundle extras) {
        ((ContentInfo.Builder) b).setExtras(extras);
    }

    @Override
    public U.e_2 d() {
        ContentInfo info = ((ContentInfo.Builder) b).build();
        return new U.e_2(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }
}
