/*
 * Condition that passes when an event named in its list is fired; it holds no subscriptions, so
 * clear does nothing.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.ObjectsUtils;

import java.util.List;

public class EventConditionToggle extends ConditionToggle {

    private final List<String> eventNames;

    public EventConditionToggle(List<String> eventNames,
                                ConditionToggle.Listener listener) {
        super(listener);
        this.eventNames = eventNames;
    }

    @Override
    public void clear() {
    }

    /**
     * A matching event sets the flag and notifies the listener every time, even if already passed,
     * while a non-matching event resets it silently. The container resets the flag after each
     * challenge, so an event counts only for the check it triggers.
     */
    public void challangeEvent(String eventName) {
        if (!eventNames.contains(eventName)) {
            this.conditionPassed = false;
        } else {
            this.conditionPassed = true;
            listener.onConditionToggled();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventConditionToggle that = (EventConditionToggle) o;
        return ObjectsUtils.equals(eventNames, that.eventNames);
    }

    @Override
    public int hashCode() {
        return ObjectsUtils.hash(eventNames);
    }
}
