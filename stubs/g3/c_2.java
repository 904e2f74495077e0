// Stand-in for datatransport's dropped-event reason.
package g3;

public enum c_2 {
    MESSAGE_TOO_OLD
}
