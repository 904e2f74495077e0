// Stand-in for a Pigeon result: success puts the value first in the list, errors are wrapped; both reply.
package f8;

import java.util.ArrayList;
import java.util.Arrays;

public class o_2 {
    public final ArrayList<Object> a;
    public final io.flutter.plugin.common.BasicMessageChannel.Reply b;
    public final int c;

    public o_2(ArrayList<Object> wrapped, io.flutter.plugin.common.BasicMessageChannel.Reply reply, int kind) {
        a = wrapped;
        b = reply;
        c = kind;
    }

    public void a(Object result) {
        a.add(0, result);
        b.reply(a);
    }

    public void b(Throwable t) {
        if (t instanceof r8.b_2) {
            r8.b_2 e = (r8.b_2) t;
            b.reply(new ArrayList<>(Arrays.asList(e.a, e.getMessage(), e.b)));
        } else {
            b.reply(new ArrayList<>(Arrays.asList(t.toString(), t.getClass().getSimpleName(), null)));
        }
    }
}
