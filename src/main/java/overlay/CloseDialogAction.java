package overlay;

import com.quataza.etherium.switch_up.ForegroundService;

/**
 * Run when the system dialogs close (home, recents): hides the overlay.
 */
public final class CloseDialogAction implements Runnable {
    public final int kind;
    public final ForegroundService service;
    public final OverlayWindow overlay;

    public CloseDialogAction(int kind, ForegroundService service, OverlayWindow overlay) {
        this.kind = kind;
        this.service = service;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.hide();
    }
}
