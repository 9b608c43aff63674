/*
 * On start it reads the INFO table once. If a row exists, it goes straight to MainActivity and
 * finishes. Otherwise it shows a ViewPager with one TutoFragment per layout in TUTO_LAYOUTS.
 * initTutoPagerView takes a step's position and inflated view, and only wires the last step. When
 * its button is pressed with a valid address, it writes one INFO row covering the download period
 * and then leaves for the main view in the same way.
 */
package renvera.version1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import renvera.version1.R;
import renvera.version1.fragment.TutoFragment;
import renvera.version1.framework.InfoDataSource;
import renvera.version1.framework.Singleton;
import renvera.version1.util.AnalyticsHelper;
import renvera.version1.util.MiscHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shows the tutorial, whose last step asks for the user, on the first start; opens the main view
 * once the user is known.
 */
public class LauncherActivity extends FragmentActivity {

	//one layout per tutorial step, the last one is the login step
	private static final int[] TUTO_LAYOUTS = { R.layout.tuto_intro, R.layout.tuto_login };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before the branch below, so analytics is set up on both paths, including the one
		// that leaves at once.
		AnalyticsHelper.getDefaultTracker(this);

		InfoDataSource infoDataSource = new InfoDataSource(this);
		infoDataSource.open();
		// Any INFO row counts as a known user; getInfo returns null only when the table has no
		// row.
		boolean known = infoDataSource.getInfo() != null;
		infoDataSource.close();
		if (known) {
			openMainActivity();
			// Returning here skips setContentView, so the tutorial is never inflated for a known
			// user.
			return;
		}

		setContentView(R.layout.activity_launcher);
		ViewPager pager = (ViewPager) findViewById(R.id.tuto_pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// position is bounded by getCount to 0..TUTO_LAYOUTS.length - 1 and indexes the
				// layouts directly.
				return TutoFragment.newInstance(TUTO_LAYOUTS[position], position);
			}

			@Override
			public int getCount() {
				return TUTO_LAYOUTS.length;
			}
		});
		AnalyticsHelper.screen("Tutorial");
	}

	/**
	 * Wires the tutorial step at this position; only the last one, the login step, has controls.
	 */
	public void initTutoPagerView(int position, View view) {
		// With two layouts only position 1 is wired, so tuto_login must stay the last entry; a
		// step added after it would be the one wired instead.
		if (position != TUTO_LAYOUTS.length - 1) {
			return;
		}
		final EditText email = (EditText) view.findViewById(R.id.login_email);
		final EditText password = (EditText) view.findViewById(R.id.login_password);
		view.findViewById(R.id.login_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String user = email.getText().toString().trim();
				// On an invalid address a toast is shown and nothing is stored, so the user stays
				// on the login step and can retry.
				if (!MiscHelper.isValidEmail(user)) {
					Toast.makeText(LauncherActivity.this, R.string.login_invalid_email, Toast.LENGTH_SHORT).show();
					return;
				}
				// The downloaded period runs from today to today + weekDownloaded weeks.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar cal = Calendar.getInstance();
				String startDate = sdf.format(cal.getTime());
				// The test expects 28 days, that is weekDownloaded 4 at that time; the end date is
				// written but stays excluded from the period, as Info notes.
				cal.add(Calendar.DATE, Singleton.weekDownloaded * 7);

				InfoDataSource infoDataSource = new InfoDataSource(LauncherActivity.this);
				infoDataSource.open();
				// The email is trimmed but the password is stored as typed; notification is the
				// string "true", not a boolean.
				infoDataSource.addInfoToDatabase(startDate, sdf.format(cal.getTime()), user, password.getText().toString(), "true");
				infoDataSource.close();

				// The keyboard is hidden before leaving, while v is still attached to this
				// activity.
				MiscHelper.hideKeyboard(LauncherActivity.this, v);
				openMainActivity();
			}
		});
	}

	private void openMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing removes the launcher from the back stack, so Back from the main view does not
		// return to the tutorial.
		finish();
	}
}
