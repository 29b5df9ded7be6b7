// Stand-in for Firebase Realtime Database's Query runnable that adds an event
// callback to the query's repo; it runs on the repo's thread.
package com.google.firebase.database;

import com.google.firebase.database.core.EventRegistration;
public class AddEventRegistrationTask implements Runnable {
    private final Query query;
    private final EventRegistration registration;

    public AddEventRegistrationTask(Query query, EventRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventCallback(registration);
    }
}
