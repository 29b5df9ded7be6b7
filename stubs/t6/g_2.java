// Stand-in for Firebase Realtime Database's EventRegistration (short name): one listener on one
// query. Kept as a key in the registry (r0_2), so its subclasses define equals and hashCode.
package t6;

import o6.DataSnapshot;
import o6.DatabaseError;

import x6.j_2;

public abstract class g_2 {
    /** The zombie listener: the registry that recorded this registration. */
    public r0_2 b;
    /** Whether the app itself added this registration. */
    public boolean c;

    /** The query spec. */
    public abstract j_2 e();

    /** The same listener on another query spec. */
    public abstract g_2 a(j_2 spec);

    /** isZombied: no listener is ever removed here, so no registration is zombied. */
    public boolean g() {
        return false;
    }

    public abstract void fireEvent(DataSnapshot snapshot);

    public abstract void fireCancelEvent(DatabaseError error);
}
