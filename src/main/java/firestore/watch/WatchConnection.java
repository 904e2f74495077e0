package firestore.watch;

/** The backend connection a transaction talks through; the backend is not part of the app. */
public final class WatchConnection {
}
