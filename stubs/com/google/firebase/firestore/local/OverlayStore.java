// Stand-in for Firestore's DocumentOverlayCache: the overlays saved, by document key.
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.Map;

public class OverlayStore {
    public final Map<Object, Object> saved = new HashMap<>();
}
