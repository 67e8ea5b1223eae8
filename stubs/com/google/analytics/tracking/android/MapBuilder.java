package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3's MapBuilder (its server can't be had here): builds the hit
 * maps that Tracker.send takes.
 */
public class MapBuilder {

	private final Map<String, String> hit = new LinkedHashMap<String, String>();

	public static MapBuilder createAppView() {
		return new MapBuilder().set("&t", "appview");
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
		if (value != null) {
			builder.set("&ev", value.toString());
		}
		return builder;
	}

	public MapBuilder set(String name, String value) {
		hit.put(name, value);
		return this;
	}

	public Map<String, String> build() {
		return new LinkedHashMap<String, String>(hit);
	}
}
