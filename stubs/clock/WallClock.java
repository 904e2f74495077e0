// Stand-in for Play services' wall clock.
package clock;

public class WallClock {}
