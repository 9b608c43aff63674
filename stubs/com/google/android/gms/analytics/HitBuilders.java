// Stand-in for Google Analytics' hit builders: each hit is the map of its fields; nothing is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class ScreenViewBuilder {
		private final Map<String, String> hit = new HashMap<>();

		public ScreenViewBuilder() {
			// Fields use plain names such as hitType here, where the library's builders use
			// Measurement Protocol keys such as &t.
			hit.put("hitType", "screenview");
		}

		public ScreenViewBuilder setCustomDimension(int index, String dimension) {
			hit.put("customDimension" + index, dimension);
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<>(hit);
		}
	}

	public static class EventBuilder {
		private final Map<String, String> hit = new HashMap<>();

		public EventBuilder() {
			hit.put("hitType", "event");
		}

		public EventBuilder setCategory(String category) {
			return set("category", category);
		}

		public EventBuilder setAction(String action) {
			return set("action", action);
		}

		public EventBuilder setLabel(String label) {
			return set("label", label);
		}

		public EventBuilder setValue(long value) {
			return set("value", Long.toString(value));
		}

		private EventBuilder set(String field, String value) {
			if (value != null) {
				hit.put(field, value);
			}
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<>(hit);
		}
	}
}
