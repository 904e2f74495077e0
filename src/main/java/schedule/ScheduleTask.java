package schedule;

import android.content.Context;

import app.channel.MethodCallDispatcher;
import bridge.ActivityBridge;
import io.flutter.plugin.common.MethodChannel;
import com.service.ScheduleWorker;
import io.flutter.embedding.engine.FlutterEngine;

/** On the main thread: starts ScheduleWorker's background engine and channel and tells Dart to start. */
public final class ScheduleTask implements Runnable {
    public final ScheduleWorker worker;
    public final int kind;

    public ScheduleTask(ScheduleWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        worker.flutterEngine = new FlutterEngine(worker.context, null);
        worker.saveAppData = worker.context.getSharedPreferences("save_app_data", Context.MODE_PRIVATE);
        worker.methodChannel = new MethodChannel((ActivityBridge) worker.flutterEngine.dartExecutor.binaryMessenger, worker.channelName);
        // Any kind but 4, 5 and 6 serves the channel as ScheduleWorker's.
        worker.methodChannel.setCallHandler(new MethodCallDispatcher(worker, kind));
        worker.methodChannel.invokeMethod("start", null, null);
    }
}
