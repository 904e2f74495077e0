// Stand-in for ExoPlayer's DeviceInfo.
package o3;

public class i_2 {
}
