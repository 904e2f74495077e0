// Stand-in for a Pigeon result: success puts the value first in the list, errors are wrapped; both reply.
package io.flutter.plugins.firebase.auth;

import java.util.ArrayList;
import java.util.Arrays;

public class PigeonReplyResult {
    public final ArrayList<Object> wrapped;
    public final io.flutter.plugin.common.BasicMessageChannel.Reply reply;
    public final int kind;

    public PigeonReplyResult(ArrayList<Object> wrapped, io.flutter.plugin.common.BasicMessageChannel.Reply reply, int kind) {
        this.wrapped = wrapped;
        this.reply = reply;
        this.kind = kind;
    }

    public void success(Object result) {
        wrapped.add(0, result);
        reply.reply(wrapped);
    }

    public void error(Throwable t) {
        if (t instanceof r8.b_2) {
            r8.b_2 e = (r8.b_2) t;
            reply.reply(new ArrayList<>(Arrays.asList(e.a, e.getMessage(), e.b)));
        } else {
            // Details are null here, while Pigeon's generated wrapError puts the cause and stack
            // trace there.
            reply.reply(new ArrayList<>(Arrays.asList(t.toString(), t.getClass().getSimpleName(), null)));
        }
    }
}
