// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served).
package com.google.firebase.auth;

public abstract class FirebaseUser {

    public abstract String getUid();
}
