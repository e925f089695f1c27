/*
 * Wraps one public firebaseToken string, set by the constructor.
 */
package africa.roam.horizontal.objects.user;

public class FirebaseUser {

    public String firebaseToken;

    public FirebaseUser(String firebaseToken){
        this.firebaseToken = firebaseToken;
    }
}
