// Stand-in for FlutterInjector as home_widget reaches it: holds the one engine loader.
package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterInjector {
    private static final FlutterInjector instance = new FlutterInjector();
    public final Object flutterLoader = new FlutterLoader();

    public static FlutterInjector instance() {
        return instance;
    }
}
