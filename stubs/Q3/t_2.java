// Stand-in for ExoPlayer's LoadEventInfo.
package Q3;

public class t_2 {
}
