// Stand-in for Firebase Realtime Database's ValueEventRegistration: a value listener
// on a query of a repo.
package com.google.firebase.database.core;

import java.util.Objects;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;
public class ValueEventRegistration extends EventRegistration {
    private final Repo repo;
    private final ValueEventListener listener;
    private final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public QuerySpec getQuerySpec() {
        return spec;
    }

    @Override
    public EventRegistration clone(QuerySpec newSpec) {
        return new ValueEventRegistration(repo, listener, newSpec);
    }

    /**
     * Unlike the library's, which takes a DataEvent and skips a zombied registration, this gets
     * the snapshot itself and calls the listener at once.
     */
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
        return other instanceof ValueEventRegistration && ((ValueEventRegistration) other).listener.equals(listener)
                && ((ValueEventRegistration) other).repo.equals(repo) && ((ValueEventRegistration) other).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, repo, spec);
    }
}
