/*
 * An IntentService subclass that, for each intent it handles, prints a trace line to standard
 * output and stores that intent in a field. The other fields hold constants and empty-string
 * defaults that no method here reads or changes. IntentService delivers intents to onHandleIntent
 * on a worker thread, one at a time.
 */
package renvera.version1;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.webkit.CookieManager;

import java.util.List;

import org.apache.http.cookie.Cookie;

public class GradesSchedulingService extends IntentService {

	public static final String TAG = "Scheduling Demo";
	public static final String URL = "http://www.google.com";
	public static final String SEARCH_STRING = "doodle";
	public static final int NOTIFICATION_ID = 1;
	public static List<Cookie> cookies;
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	private Intent intent;
	private String user = "";
	private String mdp = "";

	private boolean onlyOneDownload = true;

	private String urlXML = "";
	private String cookie = "";

	private Context context = this;
	private CookieManager cookieManager;

	public GradesSchedulingService() {
		// IntentService uses this name for the worker thread on which onHandleIntent runs.
		super("SchedulingService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		System.out.println("SEEEEEERVICE HandleIntent");

		// Each handled intent overwrites the previous one, so the field holds only the latest.
		this.intent = intent;
	}
}
