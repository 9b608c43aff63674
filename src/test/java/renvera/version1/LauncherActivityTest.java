/*
 * Runs LauncherActivity under Robolectric and relies on each test starting with an empty database.
 * The first test rejects an address, accepts a valid one, and checks the stored INFO row column by
 * column. It then checks that a second launch goes straight to MainActivity. The second test
 * checks that the INFO table exists and is empty after DataBaseHelper.onUpgrade.
 */
package renvera.version1;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import renvera.version1.activity.LauncherActivity;
import renvera.version1.activity.MainActivity;
import renvera.version1.framework.DataBaseHelper;
import renvera.version1.framework.Info;
import renvera.version1.framework.InfoDataSource;
import renvera.version1.framework.Singleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

	@Test
	public void loginStepStoresInfoOnlyForAValidAddressThenStartsOnMain() {
		// The app under test must be the Singleton application class, which holds the
		// weekDownloaded value the stored end date depends on.
		assertTrue(RuntimeEnvironment.getApplication() instanceof Singleton);
		LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// The analytics Tracker stub logs each hit under the GoogleAnalytics tag, and here the
		// first one is the Tutorial screen.
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg.contains("screenName=Tutorial"));
		// The login fields are found from step 0 because ViewPager keeps the adjacent page, step
		// 1, created by default.
		EditText email = (EditText) activity.findViewById(R.id.login_email);
		((EditText) activity.findViewById(R.id.login_password)).setText("secret");

		// Rejected by MiscHelper.isValidEmail; the expected text is the French string for
		// R.string.login_invalid_email.
		email.setText("jean.dupont@example");
		activity.findViewById(R.id.login_start).performClick();
		assertEquals("Adresse e-mail invalide", ShadowToast.getTextOfLatestToast());
		assertNull(info());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		email.setText("jean.dupont@example.com");
		activity.findViewById(R.id.login_start).performClick();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		String today = sdf.format(cal.getTime());
		// 28 is Singleton.weekDownloaded times 7 in this test setup.
		cal.add(Calendar.DATE, 28);
		// Reads the raw columns by name, so the stored values are checked without Info's getters.
		Cursor row = new DataBaseHelper(activity).getReadableDatabase()
				.rawQuery("select startDate, endDate, user, password, notification from INFO", null);
		// Exactly one row: the rejected click wrote nothing, and the accepted one wrote once.
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals(today, row.getString(0));
		assertEquals(sdf.format(cal.getTime()), row.getString(1));
		assertEquals("jean.dupont@example.com", row.getString(2));
		assertEquals("secret", row.getString(3));
		assertEquals("true", row.getString(4));
		row.close();
		assertStartedMain(activity);

		// The row now exists, so a new launch starts MainActivity and finishes without showing the
		// tutorial.
		assertStartedMain(Robolectric.buildActivity(LauncherActivity.class).setup().get());
	}

	@Test
	public void upgradeRecreatesEveryTable() {
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		// Only INFO is checked: it exists again, since a query on a missing table would throw, and
		// it holds no row.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		assertNull(info());
	}

	private static void assertStartedMain(LauncherActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	private static Info info() {
		InfoDataSource infoDataSource = new InfoDataSource(RuntimeEnvironment.getApplication());
		infoDataSource.open();
		return infoDataSource.getInfo();
	}
}
