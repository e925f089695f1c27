/*
 * Carries two public strings, anonymousUID and customAuthUID, which the only constructor sets
 * together.
 */
package africa.roam.horizontal.objects.user;

public class FirebaseMigrate {

    public String anonymousUID;
    public String customAuthUID;

    public FirebaseMigrate( String anonymousUID, String customAuthUID){
        this.anonymousUID = anonymousUID;
        this.customAuthUID = customAuthUID;
    }
}
