// Stand-in for Flutter's MethodChannel.Result: the reply handle of a method call.
package a8;

import channel.PluginChannel;

public interface q_2 extends PluginChannel {
    void notImplemented();
}
