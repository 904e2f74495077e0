// Stand-in for a Firestore row callback; kind 1 notes a BUILD_OVERLAYS migration row.
package com.google.firebase.firestore.local;

import android.database.Cursor;
import java.util.function.Consumer;

public class RowHandler implements Consumer<Cursor> {
    private final Boolean[] out;
    private final int kind;

    public RowHandler(Boolean[] out, int kind) {
        this.out = out;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor c) {
        if (kind == 1 && "BUILD_OVERLAYS".equals(c.getString(0))) out[0] = true;
    }
}
