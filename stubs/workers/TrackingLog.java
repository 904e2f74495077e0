// Stand-in for ConstraintTrackingWorker's log tag.
package workers;

public final class TrackingLog {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
