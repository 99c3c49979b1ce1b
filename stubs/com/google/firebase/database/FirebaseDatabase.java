/*
 * Stand-in for the Firebase Realtime Database: a small working replacement that reads the
 * database from a JSON file on this machine, named by the system property
 * "firebase.database.file" (default stubs/database.json).
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
