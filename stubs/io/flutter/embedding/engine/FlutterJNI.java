// Stand-in for Flutter's JNI binding (the engine is a host): records the font-manager prefetch.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
