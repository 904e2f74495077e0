package listeners;

import android.content.Intent;
import android.view.View;

import overlay.OverlayWindow;

/**
 * The overlay's OK button: hides the overlay and sends the user to the home screen.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final OverlayWindow overlay;
    public final int kind;

    public OverlayClickListener(OverlayWindow overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        overlay.hide();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overlay.service.startActivity(home);
    }
}
