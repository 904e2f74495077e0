/*
 * Base binder that registers itself under a descriptor and sends incoming transactions to
 * handleTransaction. System codes go to the Binder superclass first.
 */
package com.google.android.play.core.review.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ReviewBinderBase extends Binder implements IInterface {

    public ReviewBinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xffffff) {
            // Codes above the user range are system transactions.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User-range calls must carry this interface's token. Parcel.enforceInterface throws a
            // SecurityException when the token does not match.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data);
    }

    /**
     * Subclasses replace this. As written it raises a NullPointerException through throw null.
     */
    public boolean handleTransaction(int code, Parcel data) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
