// Stand-in for OkHttp's pooled connection (RealConnection): its socket, its allocations and the
// time (System.nanoTime) it became idle.
package okhttp3.internal.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class RealConnection {
    public final Socket socket;
    public final List<Reference<Object>> allocations = new ArrayList<>();
    public long idleAtNanos = Long.MAX_VALUE;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }
}
