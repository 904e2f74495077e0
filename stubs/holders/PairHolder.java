// Stand-in for a WorkManager pair holder (trackers; task executor and its dispatcher).
package holders;

public class PairHolder {
    public Object first;
    public Object second;

    public PairHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
