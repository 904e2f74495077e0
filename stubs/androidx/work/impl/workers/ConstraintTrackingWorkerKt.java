// Stand-in for ConstraintTrackingWorker's file-level constants: its log tag.
package androidx.work.impl.workers;

public final class ConstraintTrackingWorkerKt {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
