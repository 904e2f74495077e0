/*
 * One shared, process-wide listener list. Its copy-on-write list lets iteration run while entries
 * are added or removed.
 */
package firestore.watch;

import java.util.concurrent.CopyOnWriteArrayList;

public final class Listeners {
 public static final Listeners INSTANCE = new Listeners();
 public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
