// Stand-in for a service refresher.
package services;

public interface Refresher {
    void refresh();
}
