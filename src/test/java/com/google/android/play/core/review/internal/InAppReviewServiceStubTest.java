/*
 * Checks the binder plumbing of InAppReviewServiceStub under Robolectric: asInterface gives null
 * for null, the same object for a local stub and an InAppReviewServiceProxy for a plain Binder.
 * onTransact passes on only calls whose interface token matches and rejects others with
 * SecurityException.
 */
package com.google.android.play.core.review.internal;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import inappreview.InAppReviewServiceProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppReviewServiceStubTest {
    int handled;
    /**
     * Keeps the last code handed in, so the final check shows only code 1 got here: the wrong
     * token threw first, and INTERFACE_TRANSACTION was answered by onTransact itself.
     */
    final InAppReviewServiceStub service = new InAppReviewServiceStub() {
        @Override public boolean handleTransaction(int code, Parcel data) { return (handled = code) > 0; }
    };

    static Parcel token(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // Rewinds so onTransact reads the token from the start.
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void asInterfaceAndOnTransact() throws Exception {
        assertNull(InAppReviewServiceStub.asInterface(null));
        assertSame(service, InAppReviewServiceStub.asInterface(service));
        assertTrue(InAppReviewServiceStub.asInterface(new Binder()) instanceof InAppReviewServiceProxy);

        assertTrue(service.onTransact(1, token(service.getInterfaceDescriptor()), null, 0));
        assertThrows(SecurityException.class, () -> service.onTransact(2, token("other"), null, 0));
        assertTrue(service.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), Parcel.obtain(), 0));
        assertEquals(1, handled);
    }
}
