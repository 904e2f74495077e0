// Stand-in for a refreshable view part.
package refresh;

public interface Refreshable {
    void refresh();
}
