// Stand-in for Play's in-app review service interface.
package inappreview;

import android.os.IInterface;

public interface InAppReviewService extends IInterface {}
