// Stand-in for androidx ContentInfoCompat (clip, source, link uri, extras) and its builders: BuilderCompatImpl before API 31, BuilderCompat31Impl over ContentInfo.Builder from API 31.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Keeps clip, source, link uri and extras as plain fields, with no flags, where the library wraps
 * the platform ContentInfo from API 31.
 */
public class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public interface BuilderCompat {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static final class BuilderCompatImpl implements BuilderCompat {
        public ClipData mClip;
        public int mSource;
        private Uri mLinkUri;
        private Bundle mExtras;

        @Override
        public void setLinkUri(Uri linkUri) {
            mLinkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            mExtras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(mClip, mSource, mLinkUri, mExtras);
        }
    }

    public static final class BuilderCompat31Impl implements BuilderCompat {
        private final ContentInfo.Builder mPlatformBuilder;

        public BuilderCompat31Impl(ClipData clip, int source) {
            mPlatformBuilder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            mPlatformBuilder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            mPlatformBuilder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            ContentInfo info = mPlatformBuilder.build();
            // The ContentInfo's flags are dropped here.
            return new ContentInfoCompat(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
        }
    }
}
