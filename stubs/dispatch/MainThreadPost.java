// Stand-in for a plugin's main-thread reply lambda: kind 8 sends the value to the callback's channel.
package dispatch;

import app.scan.ConsentCallback;

public class MainThreadPost implements Runnable {
    private final int kind;
    private final Object target;
    private final Object value;

    public MainThreadPost(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((ConsentCallback) target).listener.success(value);
        }
    }
}
