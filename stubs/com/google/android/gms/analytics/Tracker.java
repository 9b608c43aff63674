// Stand-in for Google Analytics' tracker: it sends nothing, it logs each hit and holds it for
// GoogleAnalytics.dispatchLocalHits.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	private final GoogleAnalytics analytics;
	private String screenName;

	Tracker(GoogleAnalytics analytics) {
		this.analytics = analytics;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<>(params);
		if (screenName != null) {
			hit.put("screenName", screenName);
		}
		Log.i(GoogleAnalytics.TAG, "hit: " + hit);
		synchronized (analytics) {
			analytics.localHits.add(hit);
		}
	}
}
