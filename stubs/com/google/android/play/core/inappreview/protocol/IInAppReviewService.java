// Stand-in for Play's in-app review service interface, IInAppReviewService.
package com.google.android.play.core.inappreview.protocol;

import android.os.IInterface;

public interface IInAppReviewService extends IInterface {}
