// Stand-in for datatransport's metrics uploader: holds the store.
package j3;

public class i_2 {
    public final Object i;

    public i_2(Object store) {
        i = store;
    }
}
