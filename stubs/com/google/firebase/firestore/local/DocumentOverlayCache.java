// Stand-in for Firestore's DocumentOverlayCache: the overlays saved, by document key.
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.Map;

public class DocumentOverlayCache {
    public final Map<Object, Object> saved = new HashMap<>();
}
