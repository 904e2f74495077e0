package firestore.watch;

import android.util.Log;

import java.util.function.IntConsumer;

import shared.TaskSlot;

/** Online state of the client (1 unknown, 2 online, 3 offline), told to the listener when it changes. */
public final class OnlineTracker {
 public TaskSlot timer;
 public int state = 1;
 public boolean warned;
 public final IntConsumer listener;

 public OnlineTracker(IntConsumer listener) {
    this.listener = listener;
 }

 /** Warns once that the client is offline. */
 public final void log(String reason) {
    if (warned) return;
    warned = true;
    Log.w("OnlineStateTracker", "Could not reach Cloud Firestore backend. " + reason);
 }

 public final void setState(int state) {
    if (state == this.state) return;
    this.state = state;
    listener.accept(state);
 }
}
