/*
 * Condition that passes when the user is on one of the listed screens, either at once or after
 * staying there for a delay. With a delay, entering schedules a task on the shared timer that sets
 * the flag and notifies the listener; leaving cancels the task and resets the flag. Entry, exit
 * and the task's flag write all synchronize on the instance.
 */
package com.talsano.surveys.targeting;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class ScreenConditionToggle extends ConditionToggle {

    private final List<String> screenNames;
    private final int delayInSeconds;
    private final Timer timer;

    /**
     * Holds the latest scheduled task, and the running task compares itself against it so that a
     * replaced or cancelled task does nothing.
     */
    private TimerTask enteredScreenTimerTask;

    public ScreenConditionToggle(final List<String> screenNames,
                                 final int delayInSeconds,
                                 final Timer timer,
                                 @NonNull final ConditionToggle.Listener listener) {
        super(listener);

        this.screenNames = screenNames;
        this.delayInSeconds = delayInSeconds;
        this.timer = timer;
    }

    @Override
    public void clear() {
        if (enteredScreenTimerTask != null) {
            enteredScreenTimerTask.cancel();
        }
    }

    public synchronized void challengeScreen(final String screenName) {
        if (!screenNames.contains(screenName)) {
            return;
        }

        // With zero delay the flag stays true after leaving, since userLeavesScreen ignores
        // zero-delay toggles.
        if (delayInSeconds == 0) {
            this.conditionPassed = true;
            listener.onConditionToggled();
            return;
        }

        // Re-entering restarts the wait, so the full delay must pass after the latest entry.
        if (enteredScreenTimerTask != null) {
            enteredScreenTimerTask.cancel();
        }

        enteredScreenTimerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (ScreenConditionToggle.this) {
                    // Guards against a task that had already started when it was cancelled or
                    // replaced, so only the current task sets the flag; the listener is then
                    // called outside the lock.
                    if (enteredScreenTimerTask != this) {
                        return;
                    }
                    conditionPassed = true;
                }
                listener.onConditionToggled();
            }
        };

        // The delay is in seconds and Timer takes milliseconds, so for example 5 becomes 5000.
        timer.schedule(enteredScreenTimerTask, delayInSeconds * 1000);
    }

    public synchronized void userLeavesScreen(String screenName) {
        if (!screenNames.contains(screenName) || delayInSeconds == 0) {
            return;
        }

        this.conditionPassed = false;
        if (enteredScreenTimerTask != null) {
            enteredScreenTimerTask.cancel();
            enteredScreenTimerTask = null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScreenConditionToggle that = (ScreenConditionToggle) o;
        return delayInSeconds == that.delayInSeconds &&
                Objects.equals(screenNames, that.screenNames) &&
                Objects.equals(timer, that.timer) &&
                Objects.equals(enteredScreenTimerTask, that.enteredScreenTimerTask);
    }

    @Override
    public int hashCode() {
        return Objects.hash(screenNames, delayInSeconds, timer, enteredScreenTimerTask);
    }
}
