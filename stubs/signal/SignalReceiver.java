// Stand-in for a library's signal broadcast receiver type that ReceiverUtils registers.
package signal;

import android.content.BroadcastReceiver;

public abstract class SignalReceiver extends BroadcastReceiver {
}
