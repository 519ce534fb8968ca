/*
 * Holds one analytics event as a category, an action, an optional label and an optional value, and
 * offers static builders that create the event and post it to the default greenrobot EventBus. A
 * value of -1 marks the value as unset, and isValid requires a non-empty category and a non-empty
 * action before the event is used.
 */
package com.dranolio.nutrition.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.dranolio.nutrition.R;

import de.greenrobot.event.EventBus;

public class TrackingEvent {

	//"not set"
	private static final int NOT_SET = -1;

	private String action;
	private String category;
	private String label;
	/**
	 * Because -1 doubles as the "unset" marker, a real value of -1 cannot be told apart from no
	 * value at all.
	 */
	private long value = NOT_SET;

	/**
	 * Leaves the label null and the value unset. The event goes to whatever subscribers are
	 * registered on the default bus.
	 */
	public static void buildAndPostEvent(String category, String action) {
		post(buildEvent(category, action));
	}

	public static void buildAndPostEvent(String category, String action, long value) {
		post(buildEvent(category, action, null, value));
	}

	public static void buildAndPostEvent(String category, String action, String label, long value) {
		post(buildEvent(category, action, label, value));
	}

	/**
	 * Takes the category from a string resource, so callers supply only the action, label and
	 * value.
	 */
	public static void buildAndPostRegenerateEvent(String action, String label,
												   long value, Context context) {
		buildAndPostEvent(
				context.getString(R.string.event_category_crucial_setting),
				action,
				label,
				value
		);
	}

	public static TrackingEvent buildEvent(String category, String action) {
		return buildEvent(category, action, null, NOT_SET);
	}

	public static TrackingEvent buildEvent(String category, String action, String label) {
		return buildEvent(category, action, label, NOT_SET);
	}

	public static TrackingEvent buildEvent(String category, String action, String label, long value) {
		TrackingEvent trackingEvent = new TrackingEvent();
		trackingEvent.category = category;
		trackingEvent.action = action;
		trackingEvent.label = label;
		trackingEvent.value = value;

		return trackingEvent;
	}

	private static void post(TrackingEvent trackingEvent) {
		EventBus.getDefault().post(trackingEvent);
	}

	public String getAction() {
		return action;
	}

	public String getCategory() {
		return category;
	}

	public String getLabel() {
		return label;
	}

	public long getValue() {
		return value;
	}

	public boolean isLabelSet() {
		return label != null;
	}

	/**
	 * The label and value are optional and do not affect validity.
	 */
	public boolean isValid() {
		if (TextUtils.isEmpty(category)) {
			return false;
		}
		if (TextUtils.isEmpty(action)) {
			return false;
		}
		return true;
	}

	public boolean isValueSet() {
		return value != NOT_SET;
	}

	@Override
	public String toString() {
		return "{" +
				"action='" + action + '\'' +
				", category='" + category + '\'' +
				", label='" + label + '\'' +
				", value=" + value +
				'}';
	}
}
