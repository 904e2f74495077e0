package tasks;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quataza.etherium.switch_up.ForegroundService;

import java.util.TimerTask;

import overlay.OverlayWindow;

/**
 * The service's poll: reloads the locked list, shows the overlay while a locked app is in front and
 * stops the service once the end time has passed.
 */
public final class OverlayUpdateTask extends TimerTask {
    public final ForegroundService service;
    public final OverlayWindow overlay;
    private final Handler main = new Handler(Looper.getMainLooper());
    private long since = System.currentTimeMillis() - 86_400_000L;
    private String front;

    public OverlayUpdateTask(ForegroundService service, OverlayWindow overlay) {
        this.service = service;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        String saved = service.getSharedPreferences("save_app_data", Context.MODE_PRIVATE)
                .getString("app_data", "AppList");
        service.getAppList().clear();
        for (String name : saved.replace("[", "").replace("]", "").split(",")) {
            name = name.trim();
            if (!name.isEmpty() && !name.equals("AppList")) service.getAppList().add(name);
        }

        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = usm.queryEvents(since, now);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) front = event.getPackageName();
        }
        // The next window overlaps this one, so events logged late are not missed.
        since = now - 2_000L;

        boolean locked = front != null && service.getAppList().contains(front);
        main.post(() -> {
            long until = service.getUntilTime();
            // 0: onStartCommand has not read the end time yet.
            if (until != 0 && until != Long.MAX_VALUE && System.currentTimeMillis() > until) {
                overlay.hide();
                service.stopSelf();
            } else if (locked) {
                overlay.show();
            } else {
                overlay.hide();
            }
        });
    }
}
