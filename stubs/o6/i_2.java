// Stand-in for Firebase Realtime Database's ValueEventListener (short name): called on the main
// thread with the data at the listened path, or with the error that stopped the read.
package o6;

public interface i_2 {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
