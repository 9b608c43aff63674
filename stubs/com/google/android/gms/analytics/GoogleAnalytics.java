// Stand-in for Google Analytics, which is not served here: it sends nothing. Hits are logged and
// held until dispatchLocalHits.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
	static final String TAG = "GoogleAnalytics";

	private static GoogleAnalytics instance;
	private boolean dryRun;
	private boolean advertisingIdCollection;
	final List<Map<String, String>> localHits = new ArrayList<>();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
		advertisingIdCollection = enabled;
	}

	/**
	 * configResId is ignored in this stub, whereas the library's newTracker reads the tracker's
	 * settings from that XML resource.
	 */
	public Tracker newTracker(int configResId) {
		return new Tracker(this);
	}

	public synchronized void dispatchLocalHits() {
		for (Map<String, String> hit : localHits) {
			Log.i(TAG, (dryRun ? "dry run, not dispatched: " : "dispatched locally: ") + hit);
		}
		localHits.clear();
	}
}
