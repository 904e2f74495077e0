/*
 * Sets up a BackWorker's headless Flutter engine on the main thread and tells Dart to update. The
 * steps run in a fixed order: engine, preferences, then channel, handler and call. The channel is
 * built on the new engine's binary messenger, so the engine must exist first. The call handler is
 * set before updateData is sent, so calls coming back from Dart already find a handler.
 */
package runnables;

import android.content.Context;

import app.channel.MethodCallDispatcher;
import bridge.ActivityBridge;
import io.flutter.plugin.common.MethodChannel;
import com.service.BackWorker;
import io.flutter.embedding.engine.FlutterEngine;

/** On the main thread: starts BackWorker's background engine and channel and tells Dart to update. */
public final class UpdateRunnable implements Runnable {
    public final BackWorker worker;
    public final boolean serviceRunning;
    public final int kind;

    public UpdateRunnable(BackWorker worker, boolean serviceRunning, int kind) {
        this.worker = worker;
        this.serviceRunning = serviceRunning;
        this.kind = kind;
    }

    @Override
    public void run() {
        worker.flutterEngine = new FlutterEngine(worker.context, null);
        worker.saveAppData = worker.context.getSharedPreferences("save_app_data", Context.MODE_PRIVATE);
        worker.methodChannel = new MethodChannel((ActivityBridge) worker.flutterEngine.dartExecutor.binaryMessenger, worker.channelName);
        // The dispatcher gets the fixed kind 4, whatever this runnable's own kind field holds.
        worker.methodChannel.setCallHandler(new MethodCallDispatcher(worker, 4));
        // The serviceRunning flag travels as updateData's only argument. A null result callback
        // means Dart's reply is not awaited.
        worker.methodChannel.invokeMethod("updateData", serviceRunning, null);
    }
}
