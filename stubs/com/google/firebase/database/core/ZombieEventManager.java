// Stand-in for Firebase Realtime Database's ZombieEventManager: the one registry of
// event registrations, which its users change under the map's lock.
package com.google.firebase.database.core;

import java.util.HashMap;
import java.util.List;

public class ZombieEventManager {
    private static final ZombieEventManager INSTANCE = new ZombieEventManager();

    public static ZombieEventManager getInstance() {
        return INSTANCE;
    }

    public final HashMap<EventRegistration, List<EventRegistration>> globalEventRegistrations = new HashMap<>();
}
