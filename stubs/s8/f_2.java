// Stand-in for OkHttp's connection pool (RealConnectionPool): a max idle connections, b keep-alive
// in ns, d the connections, f cleanup running, b(conn, now) prunes and counts the connection's
// allocations. Only the members DelayedTaskRunnable's cleanup uses.
package s8;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.List;

public final class f_2 {
    public final int a;
    public final long b;
    public final ArrayDeque<e_2> d = new ArrayDeque<>();
    public boolean f;

    public f_2(int maxIdleConnections, long keepAliveNanos) {
        this.a = maxIdleConnections;
        this.b = keepAliveNanos;
    }

    /**
     * Drops the allocations whose holder was garbage collected and returns how many remain. A
     * connection whose last allocation leaked counts as idle for the full keep-alive.
     */
    public final int b(e_2 connection, long now) {
        List<Reference<Object>> references = connection.p;
        int i = 0;
        while (i < references.size()) {
            if (references.get(i).get() != null) {
                i++;
                continue;
            }
            references.remove(i);
            if (references.isEmpty()) {
                connection.q = now - this.b;
                return 0;
            }
        }
        return references.size();
    }
}
