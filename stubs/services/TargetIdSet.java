// Stand-in for a Firestore client job: records on the client that it ran.
package services;

public class TargetIdSet implements Runnable {
    private final ClientBinding.Client client;
    private final int kind;

    public TargetIdSet(ClientBinding.Client client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.jobs.add(kind);
    }
}
