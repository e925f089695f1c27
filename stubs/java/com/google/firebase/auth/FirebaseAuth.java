// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served): nobody is ever signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth sInstance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    /**
     * Null: this stand-in signs no one in.
     */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /**
     * Signs no one in: there is no Firebase project behind this stand-in.
     */
    public void signInWithCustomToken(String token) {
    }

    public void signOut() {
    }
}
