/*
 * Turns a raw IBinder into an IInAppReviewService. A null binder gives null. A binder already
 * implementing the interface in this process is returned as is. Any other binder is wrapped in an
 * InAppReviewServiceProxy. Subclasses register the same descriptor through the ReviewBinderBase
 * constructor.
 */
package com.google.android.play.core.review.internal;

import com.google.android.play.core.inappreview.protocol.IInAppReviewService;

import inappreview.InAppReviewServiceProxy;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends ReviewBinderBase implements IInAppReviewService {

    public InAppReviewServiceStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    public static IInAppReviewService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns a match only when attachInterface was called in this process
        // with exactly this descriptor string.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof IInAppReviewService) {
            return (IInAppReviewService) queryLocalInterface;
        }
        return new InAppReviewServiceProxy(binder);
    }
}
