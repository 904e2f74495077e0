// Stand-in for datatransport's SynchronizationGuard.CriticalSection.
package l3;

public interface b_2 {
    Object e();
}
