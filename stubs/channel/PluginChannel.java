// Stand-in for a Flutter plugin's channel result (success or error back to Dart).
package channel;

public interface PluginChannel {
    void success(Object result);

    void error(String code, String message, Object details);
}
