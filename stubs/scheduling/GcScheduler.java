// Stand-in for Firestore's LRU garbage-collection scheduler.
package scheduling;

public class GcScheduler {
    public Object collector;
    public Object params;
    public Object queue;
    public boolean hasRun;
    public Object task;
}
