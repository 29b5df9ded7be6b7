// Stand-in for Firebase Realtime Database's DatabaseError: a read failed.
package o6;

public class DatabaseError {
}
