/*
 * Hands each broadcast it gets to the close action in the shared state, reading that action at
 * delivery time, so the action can be swapped after the receiver is registered.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import overlay.ServiceReceiverState;

/**
 * Receives ACTION_CLOSE_SYSTEM_DIALOGS and runs the state's close action.
 */
public final class CloseDialogReceiver extends BroadcastReceiver {
    public final ServiceReceiverState state;

    public CloseDialogReceiver(ServiceReceiverState state) {
        this.state = state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        state.closeAction.run();
    }
}
