// Stand-in for Firebase's MultiFactorResolver.
package com.google.firebase.auth;

public class MultiFactorResolver {
    public String appName;
    public MultiFactorSession session;
    public Object resolverInfo;

    public MultiFactorResolver(String appName, MultiFactorSession session, Object resolverInfo) {
        this.appName = appName;
        this.session = session;
        this.resolverInfo = resolverInfo;
    }
}
