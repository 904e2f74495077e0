// Stand-in for Play Billing's extra-params builder.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

public final class zzb {
    public static Bundle zze(Object clientInfo) {
        Bundle extras = new Bundle();
        extras.putString("clientInfo", String.valueOf(clientInfo));
        return extras;
    }
}
