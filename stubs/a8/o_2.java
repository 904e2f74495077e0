// Stand-in for Flutter's MethodCall: one call on a method channel.
package a8;

public class o_2 {
    public final String a;
    public final Object b;

    public o_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
