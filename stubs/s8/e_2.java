// Stand-in for OkHttp's pooled connection (RealConnection): e its socket, p its allocations,
// q the time (System.nanoTime) it became idle.
package s8;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final Socket e;
    public final List<Reference<Object>> p = new ArrayList<>();
    public long q = Long.MAX_VALUE;

    public e_2(Socket socket) {
        this.e = socket;
    }
}
