package timeformat;

import com.quataza.etherium.switch_up.ForegroundService;

/** The widget's start time, in the same words as the detox notification. */
public final class TimeFormatter {
    public static String format(long ms) {
        return ForegroundService.formatTime(ms);
    }
}
