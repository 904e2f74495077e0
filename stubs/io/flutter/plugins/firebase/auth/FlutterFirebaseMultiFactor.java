// Stand-in for the auth plugin's stores of resolvers and assertions by id.
package io.flutter.plugins.firebase.auth;

import com.google.firebase.auth.MultiFactorAssertion;
import com.google.firebase.auth.MultiFactorResolver;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseMultiFactor {
    public static final Map<String, MultiFactorResolver> multiFactorResolverMap = new HashMap<>();
    public static final Map<String, MultiFactorAssertion> multiFactorAssertionMap = new HashMap<>();
}
