// Stand-in for Firestore's ListenResponse proto message.
package proto;

public class WatchResponse {
}
