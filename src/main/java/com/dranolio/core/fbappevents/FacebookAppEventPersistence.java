package com.dranolio.core.fbappevents;

/**
 * Remembers whether the install event reached the server; loaded through the preferences library,
 * which hands out FacebookAppEventPersistence$$Impl.
 */
public interface FacebookAppEventPersistence {

    boolean installEventAlreadySent();

    void installEventAlreadySent(boolean newValue);
}
