// Stand-in for Firebase Realtime Database's DatabaseException (short name).
package o6;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
