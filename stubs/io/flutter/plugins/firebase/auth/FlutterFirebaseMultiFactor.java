// Stand-in for the auth plugin's stores of resolvers and assertions by id.
package io.flutter.plugins.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseMultiFactor {
    public static final Map<String, Object> multiFactorResolverMap = new HashMap<>();
    public static final Map<String, Object> multiFactorAssertionMap = new HashMap<>();
}
