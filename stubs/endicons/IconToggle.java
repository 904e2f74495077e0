// Stand-in for Material's password-toggle end icon.
package endicons;

public interface IconToggle {
    void animateState(boolean animate);
}
