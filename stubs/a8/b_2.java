// Stand-in for Flutter's BasicMessageChannel.MessageHandler.
package a8;

public interface b_2 {
    void r(Object message, H2.c_2 reply);
}
