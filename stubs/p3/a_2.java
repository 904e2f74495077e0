// Stand-in for ExoPlayer's analytics EventTime.
package p3;

public class a_2 {
}
