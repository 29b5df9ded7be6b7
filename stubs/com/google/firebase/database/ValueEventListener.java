// Stand-in for Firebase Realtime Database's ValueEventListener: called on the main
// thread with the data at the listened path, or with the error that stopped the read.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
