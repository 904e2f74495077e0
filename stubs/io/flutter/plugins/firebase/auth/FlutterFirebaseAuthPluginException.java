// Stand-in for the auth plugin's exception parser: an exception becomes a Flutter error.
package io.flutter.plugins.firebase.auth;

public class FlutterFirebaseAuthPluginException {
    public static Throwable parserExceptionToFlutter(Exception e) {
        return new r8.b_2("unknown", e.getMessage(), null);
    }
}
