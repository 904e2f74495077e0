package app.carousel;

/** One keyline of the carousel debug overlay; the decoration holds none. */
public final class DebugKeyline {
}
