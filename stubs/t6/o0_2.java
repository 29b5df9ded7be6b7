// Stand-in for Firebase Realtime Database's ValueEventRegistration (short name): a value listener
// on a query of a repo.
package t6;

import java.util.Objects;

import o6.DataSnapshot;
import o6.DatabaseError;

import x6.j_2;

public class o0_2 extends g_2 {
    private final l_2 repo;
    private final o6.i_2 listener;
    private final j_2 spec;

    public o0_2(l_2 repo, o6.i_2 listener, j_2 spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public j_2 e() {
        return spec;
    }

    @Override
    public g_2 a(j_2 newSpec) {
        return new o0_2(repo, listener, newSpec);
    }

    @Override
    public void fireEvent(DataSnapshot snapshot) {
        listener.onDataChange(snapshot);
    }

    @Override
    public void fireCancelEvent(DatabaseError error) {
        listener.onCancelled(error);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o0_2 && ((o0_2) other).listener.equals(listener)
                && ((o0_2) other).repo.equals(repo) && ((o0_2) other).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, repo, spec);
    }
}
