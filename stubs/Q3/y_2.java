// Stand-in for ExoPlayer's MediaLoadData: the data type.
package Q3;

public class y_2 {
    public final int a;

    public y_2(int dataType) {
        a = dataType;
    }
}
