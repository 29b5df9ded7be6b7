// Stand-in for Firebase Realtime Database's ZombieEventManager (short name): the one registry of
// event registrations, which its users change under the map's lock.
package t6;

import java.util.HashMap;
import java.util.List;

public class r0_2 {
    public static final r0_2 b = new r0_2();

    public final HashMap<g_2, List<g_2>> a = new HashMap<>();
}
