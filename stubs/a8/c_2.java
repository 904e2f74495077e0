// Stand-in for Flutter's BasicMessageChannel.Reply.
package a8;

public interface c_2 {
    void q(Object reply);
}
