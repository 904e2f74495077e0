package app.events;

// The error side of the purchases-updated result.
public interface A_2 {
    void a(Throwable error);
}
