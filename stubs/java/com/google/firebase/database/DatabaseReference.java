// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not served): a type only.
package com.google.firebase.database;

public class DatabaseReference {
}
