/*
 * Wraps the Throwable from a failed recipe-log deletion so it can be posted on the event bus.
 */
package com.dranolio.nutrition.profile;

public class DeleteFailedEvent
{
    private Throwable throwable;

    public DeleteFailedEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
