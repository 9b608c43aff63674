/*
 * Keeps a single shared Google Analytics tracker in static fields and sends screen views, events
 * and custom dimensions through it. getDefaultTracker must be called first, because every other
 * method uses the tracker or analytics field directly. The tracker is built once from
 * R.xml.global_tracker, with advertising-ID collection turned off.
 */
package renvera.version1.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import renvera.version1.R;

/*
 * This class has static method to send all the hits to GoogleAnalytics
 */
public class AnalyticsHelper {
	private static GoogleAnalytics analytics;
	private static Tracker tracker;

	/**
	 * Synchronized so that simultaneous first calls create only one tracker; later calls ignore
	 * ctx and return the cached tracker.
	 */
	public static synchronized Tracker getDefaultTracker(Context ctx) {
		if (tracker == null) {
			analytics = GoogleAnalytics.getInstance(ctx);
			analytics.setDryRun(false);
			analytics.enableAdvertisingIdCollection(false);
			tracker = analytics.newTracker(R.xml.global_tracker);
		}
		return tracker;
	}

	public static void screen(String label) {
		tracker.setScreenName(label);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public static void event(String category, String action, String label,
			long value) {
		HitBuilders.EventBuilder eb = new HitBuilders.EventBuilder()
				.setCategory(category).setAction(action).setLabel(label);

		// A value of -1 means "no value", so the shorter overloads send events without one.
		if (value != -1) {
			eb.setValue(value);
		}
		tracker.send(eb.build());
	}

	public static void event(String category, String action, String label) {
		event(category, action, label, -1);
	}

	public static void event(String category, String action) {
		event(category, action, null, -1);
	}

	public static void customDimension(String screenName, int dimensionIndex,
			String value) {
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(
				dimensionIndex, value).build());
	}

	public static void dispatchHits(){
		// Sends any hits that are queued locally right away.
		analytics.dispatchLocalHits();
	}
}
