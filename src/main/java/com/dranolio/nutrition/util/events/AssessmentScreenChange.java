/*
 * Two event types with no payload, for the next assessment screen and for skipping one.
 */
package com.dranolio.nutrition.util.events;

public final class AssessmentScreenChange {

	private AssessmentScreenChange() {
	}

	public static class NextScreenEvent {
		public NextScreenEvent() {
		}
	}

	public static class SkipScreenEvent {
		public SkipScreenEvent() {
		}
	}

}
