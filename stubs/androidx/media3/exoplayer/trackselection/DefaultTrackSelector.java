// Stand-in for media3's DefaultTrackSelector: its Parameters, the TrackInfo.Factory and the per-track ImageTrackInfo.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

public class DefaultTrackSelector {
    public static class Parameters {
    }

    public abstract static class TrackInfo {
        public interface Factory {
            Y5.g0_2 create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /**
     * Only stores its arguments, deriving no selection eligibility or score as the library's track
     * infos do.
     */
    public static final class ImageTrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;

        public ImageTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters, int formatSupport) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
        }
    }
}
