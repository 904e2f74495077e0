// Stand-in for the Flutter embedding's MethodChannel as the app builds it.
package channel;

import bridge.ActivityBridge;
import io.flutter.plugin.common.MethodChannel;

public class MethodChannelWrapper extends MethodChannel {
    public MethodChannelWrapper(ActivityBridge messenger, String name) {
        super(messenger, name);
    }
}
