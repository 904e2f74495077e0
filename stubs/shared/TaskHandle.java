// Stand-in for a service task handle: its owner state and the work it runs.
package shared;

public class TaskHandle {
    public final Object owner;
    private final Runnable body;

    public TaskHandle(Object owner, Runnable body) {
        this.owner = owner;
        this.body = body;
    }

    public void execute() {
        body.run();
    }
}
