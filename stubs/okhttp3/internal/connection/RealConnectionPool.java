// Stand-in for OkHttp's connection pool (RealConnectionPool): the most idle connections kept, the
// keep-alive in ns, the connections, whether the cleanup runs, and pruneAndGetAllocationCount.
// Only the members DelayedTaskRunnable's cleanup uses.
package okhttp3.internal.connection;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.List;

public final class RealConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final ArrayDeque<RealConnection> connections = new ArrayDeque<>();
    public boolean cleanupRunning;

    public RealConnectionPool(int maxIdleConnections, long keepAliveNanos) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveNanos;
    }

    /**
     * Drops the allocations whose holder was garbage collected and returns how many remain. A
     * connection whose last allocation leaked counts as idle for the full keep-alive.
     */
    public final int pruneAndGetAllocationCount(RealConnection connection, long now) {
        List<Reference<Object>> references = connection.allocations;
        int i = 0;
        while (i < references.size()) {
            if (references.get(i).get() != null) {
                i++;
                continue;
            }
            references.remove(i);
            if (references.isEmpty()) {
                connection.idleAtNanos = now - this.keepAliveDurationNs;
                return 0;
            }
        }
        return references.size();
    }
}
