// Stand-in for FlutterInjector as home_widget reaches it: holds the one engine loader.
package homewidget;

import loader.EngineLoader;

public class HomeWidgetRegistry {
    private static final HomeWidgetRegistry instance = new HomeWidgetRegistry();
    public final Object loader = new EngineLoader();

    public static HomeWidgetRegistry getInstance() {
        return instance;
    }
}
