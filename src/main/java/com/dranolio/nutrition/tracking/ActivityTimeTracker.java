/*
 * Measures how many whole seconds have passed since a start point taken from
 * SystemClock.elapsedRealtime(), with an optional reset that moves the start point to now.
 */
package com.dranolio.nutrition.tracking;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ActivityTimeTracker {
	long trackingStartedTimestamp;

	protected ActivityTimeTracker(long trackingStartedTimestamp) {
		this.trackingStartedTimestamp = trackingStartedTimestamp;
	}

	public static ActivityTimeTracker createAndStartTracker() {
		return new ActivityTimeTracker(SystemClock.elapsedRealtime());
	}

	public long getTime() {
		// The result is truncated to whole seconds, so 2999 ms counts as 2.
		final long elapsedTime = SystemClock.elapsedRealtime() - trackingStartedTimestamp;
		return TimeUnit.MILLISECONDS.toSeconds(elapsedTime);
	}

	public long getTimeAndReset() {
		final long trackedTime = getTime();
		reset();
		return trackedTime;
	}

	public void reset() {
		trackingStartedTimestamp = SystemClock.elapsedRealtime();
	}
}
