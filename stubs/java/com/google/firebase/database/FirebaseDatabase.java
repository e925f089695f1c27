// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not served; the app reads and writes nothing through it).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase sInstance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
