// Stand-in for Firebase Realtime Database's EventRegistration: one listener on one
// query. Kept as a key in the registry (ZombieEventManager), so its subclasses define equals and
// hashCode.
package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.view.QuerySpec;
public abstract class EventRegistration {
    /** The zombie listener: the registry that recorded this registration. */
    public ZombieEventManager zombieListener;
    /** Whether the app itself added this registration. */
    public boolean isUserInitiated;

    /** The query spec. */
    public abstract QuerySpec getQuerySpec();

    /** The same listener on another query spec. */
    public abstract EventRegistration clone(QuerySpec spec);

    /** No listener is ever removed here, so no registration is zombied. */
    public boolean isZombied() {
        return false;
    }

    public abstract void fireEvent(DataSnapshot snapshot);

    public abstract void fireCancelEvent(DatabaseError error);
}
