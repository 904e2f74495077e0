// Stand-in for Firestore's transaction source: its backend connection.
package sources;

public class SourceConfig {
    public Object connection;
}
