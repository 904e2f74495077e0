// Stand-in for Firestore's ListenResponse proto message.
package com.google.firestore.v1;

public class ListenResponse {
}
