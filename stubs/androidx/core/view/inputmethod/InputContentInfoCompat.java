// Stand-in for androidx InputContentInfoCompat: mImpl is its API 25 impl over the platform InputContentInfo.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * mImpl is always the API 25 impl here, where the library picks a base impl below API 25.
 */
public class InputContentInfoCompat {
    public final InputContentInfoCompatApi25Impl mImpl;

    public InputContentInfoCompat(InputContentInfoCompatApi25Impl impl) {
        mImpl = impl;
    }

    public static final class InputContentInfoCompatApi25Impl {
        private final InputContentInfo info;

        public InputContentInfoCompatApi25Impl(InputContentInfo info) {
            this.info = info;
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public Object getInputContentInfo() {
            return info;
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }
}
