package app.receivers;

import android.content.Context;
import android.widget.Toast;

import com.lorlador.MainActivity;

/**
 * Shows a short toast; the one shown before, kept in MainActivity.toast, is cancelled first.
 */
public class ToastHelper {
    public static void show(Context context, String text) {
        if (MainActivity.toast != null) {
            MainActivity.toast.cancel();
        }
        MainActivity.toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        MainActivity.toast.show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
