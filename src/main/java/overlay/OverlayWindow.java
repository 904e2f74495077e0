package overlay;

import android.view.View;
import android.view.WindowManager;

import com.quataza.etherium.switch_up.ForegroundService;

/**
 * The detox overlay: its view, window params and window manager, added to or removed from the
 * screen on the main thread.
 */
public final class OverlayWindow {
    public ForegroundService service;
    public WindowManager.LayoutParams params;
    public View view;
    public WindowManager windowManager;
    private boolean shown;

    public void show() {
        if (shown) return;
        windowManager.addView(view, params);
        shown = true;
    }

    public void hide() {
        if (!shown) return;
        windowManager.removeView(view);
        shown = false;
    }
}
