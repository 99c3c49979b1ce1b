/*
 * Stand-in for the Firebase Realtime Database (see FirebaseDatabase): told the value at a path.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
