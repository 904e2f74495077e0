// Stand-in for Firestore's User.
package users;

public class UserKey {
    public final String uid;

    public UserKey(String uid) {
        this.uid = uid;
    }
}
