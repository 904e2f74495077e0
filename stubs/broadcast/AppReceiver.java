// Stand-in for a library's broadcast receiver type that ReceiverUtils registers.
package broadcast;

import android.content.BroadcastReceiver;

public abstract class AppReceiver extends BroadcastReceiver {
}
