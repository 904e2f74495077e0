// Stand-in for Firebase Auth's sign-in result callback bound to an auth instance.
package n6;

public class h_2 {
    public final com.google.firebase.auth.FirebaseAuth a;

    public h_2(com.google.firebase.auth.FirebaseAuth auth) {
        a = auth;
    }
}
