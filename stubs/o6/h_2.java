// Stand-in for Firebase's MultiFactorResolver.
package o6;

public class h_2 {
    public String c;
    public Session b;
    public Object e;

    public h_2(String appName, Session session, Object resolverInfo) {
        c = appName;
        b = session;
        e = resolverInfo;
    }

    public static class Session {
        public String b;

        public Session(String id) {
            b = id;
        }
    }
}
