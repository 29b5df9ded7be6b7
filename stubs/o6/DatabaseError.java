// Stand-in for Firebase Realtime Database's DatabaseError: why a read failed.
package o6;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
