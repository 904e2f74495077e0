// Stand-in for Flutter's generated plugin registrant; the Dart UI's plugins are not part of this repo.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine engine) {
    }
}
