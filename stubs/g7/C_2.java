// Stand-in for Pigeon's channel-error helper.
package g7;

public class C_2 {
    public static r8.b_2 i(String channelName) {
        return new r8.b_2("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }
}
