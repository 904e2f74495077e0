// Stand-in for a service call's state.
package scheduling;

public class ServiceState {
    public boolean finished;
    public boolean cancelled;
}
