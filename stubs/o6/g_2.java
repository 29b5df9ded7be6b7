// Stand-in for Firebase Realtime Database's Query runnable (short name) that adds an event
// callback to the query's repo; it runs on the repo's thread.
package o6;

public class g_2 implements Runnable {
    private final h_2 query;
    private final t6.g_2 registration;

    public g_2(h_2 query, t6.g_2 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.addEventCallback(registration);
    }
}
