/*
 * Fills the database before each test, then runs MainActivity under Robolectric on a tall screen
 * so that rows can be looked up by position. The data is an INFO row for a 28-day period from
 * today, four classes (one dated yesterday) and three grades. The first test checks timetable
 * rows, per-day header ids, scrolling after a bar tap, the started service and the Main screen
 * hit. The second test checks both grade orders and the analytics event sent for the new order.
 */
package renvera.version1;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import renvera.version1.activity.MainActivity;
import renvera.version1.framework.EDTDataSource;
import renvera.version1.framework.GradesDataSource;
import renvera.version1.framework.InfoDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.runUiThreadTasksIncludingDelayedTasks;

// a tall screen, so that the first rows of each list are laid out
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void storeInfoClassesAndGrades() {
		InfoDataSource info = new InfoDataSource(RuntimeEnvironment.getApplication());
		info.open();
		// endDate is day(28) and excluded, so the period is days 0 to 27, which is the 28 bars the
		// test expects.
		info.addInfoToDatabase(day(0), day(28), "jean.dupont@example.com", "secret", "true");
		info.close();
		EDTDataSource edt = new EDTDataSource(RuntimeEnvironment.getApplication());
		edt.open();
		edt.addClassToDatabase(day(0), "14:00", "16:00", "Physique", "", "B12", "G1", "TD", "L1", "");
		// Dated before the period, so it adds no row. The count comes to 2 rows for today, 1 for
		// day 2 and 1 for each of the other 26 days, giving 29.
		edt.addClassToDatabase(day(-1), "08:00", "09:00", "Histoire", "M. Martin", "A1", "G1", "CM", "L1", "");
		edt.addClassToDatabase(day(2), "10:30", "12:00", "Examen de maths", "Mme Durand", "A2", "G1", "CM", "L1", "écrit");
		// Added after Physique but listed first, since a day's classes are sorted by start.
		edt.addClassToDatabase(day(0), "08:30", "10:00", "Maths", "Mme Durand", "A2", "G1", "CM", "L1", "");
		edt.close();
		GradesDataSource grades = new GradesDataSource(RuntimeEnvironment.getApplication());
		grades.open();
		grades.addGradeToDatabase("Maths", "DS", "12/11/2026", "15", "2", "14.5");
		// Shown later as 13.25, so the average is cut to two decimals rather than rounded to
		// 13.26.
		grades.addGradeToDatabase("Anglais", "Oral", "20/11/2026", "12", "1", "13.256");
		grades.addGradeToDatabase("Maths", "TP", "20/11/2026", "17", "1", "14.5");
		grades.close();
	}

	@Test
	public void timetablePageListsEachDayAndScrollsToATappedDay() {
		MainActivity activity = start();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.edt_list);
		// 28 days from today, one row for each class and one for each day without classes
		assertEquals(29, list.getAdapter().getItemCount());
		assertEquals("08:30-10:00", text(list, 0, R.id.time));
		assertEquals("Maths - A2", text(list, 0, R.id.courses));
		assertEquals("14:00-16:00", text(list, 1, R.id.time));
		// Physique has an empty teacher, so that field is hidden rather than shown blank.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.teacher).getVisibility());
		// Row 2 is tomorrow, a day without classes, whose row hides the courses field.
		assertEquals(View.GONE, row(list, 2).findViewById(R.id.courses).getVisibility());
		// A non-empty comment is appended to the course line after a newline.
		assertEquals("Examen de maths - A2\nécrit", text(list, 3, R.id.courses));
		StickyRecyclerHeadersAdapter<?> headers = (StickyRecyclerHeadersAdapter<?>) list.getAdapter();
		// The header id is the day's index: rows 0 and 1 are both today (0), row 2 is tomorrow (1)
		// and row 3 is day 2 (2).
		assertEquals(0, headers.getHeaderId(1));
		assertEquals(1, headers.getHeaderId(2));
		assertEquals(2, headers.getHeaderId(3));

		RecyclerView bars = (RecyclerView) activity.findViewById(R.id.bar_list);
		assertEquals(28, bars.getAdapter().getItemCount());
		// The third bar is day 2, and its first row is timetable position 3. Delayed tasks are run
		// because the scroll happens after the click, not during it.
		row(bars, 2).findViewById(R.id.rippleview).performClick();
		runUiThreadTasksIncludingDelayedTasks();
		assertEquals(3, activity.getEDTLayoutManager().findFirstVisibleItemPosition());

		// startService in MainActivity.onCreate is recorded on the application shadow.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GradesSchedulingService.class.getName(), service.getComponent().getClassName());
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg.contains("screenName=Main"));
	}

	@Test
	public void gradesPageOrdersByDateThenBySubject() {
		MainActivity activity = start();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.grades_list);
		StickyRecyclerHeadersAdapter<?> headers = (StickyRecyclerHeadersAdapter<?>) list.getAdapter();
		// Order 0 puts the later date first, so rows 0 and 1 (both 20/11/2026) share a header and
		// row 2 (12/11/2026) starts a new one.
		assertEquals("Anglais / Oral\nNote : 12\nCoeff : 1\nMoyenne Générale : 13.25", text(list, 0, R.id.grades_description));
		assertEquals("Maths / TP", text(list, 1, R.id.grades_description).split("\n")[0]);
		assertEquals("Maths / DS", text(list, 2, R.id.grades_description).split("\n")[0]);
		assertEquals(headers.getHeaderId(0), headers.getHeaderId(1));
		assertTrue(headers.getHeaderId(1) != headers.getHeaderId(2));

		((Spinner) activity.findViewById(R.id.grades_order)).setSelection(1);
		runUiThreadTasksIncludingDelayedTasks();
		assertEquals("Oral le 20/11/2026", text(list, 0, R.id.grades_description).split("\n")[0]);
		assertEquals("TP le 20/11/2026", text(list, 1, R.id.grades_description).split("\n")[0]);
		assertEquals("DS le 12/11/2026", text(list, 2, R.id.grades_description).split("\n")[0]);
		assertTrue(headers.getHeaderId(0) != headers.getHeaderId(1));
		assertEquals(headers.getHeaderId(1), headers.getHeaderId(2));
		boolean sent = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			// The event label is the spinner item's text, and Matière is item 1; all logs are
			// scanned because other hits come before it.
			sent |= item.msg.contains("label=Matière");
		}
		assertTrue(sent);
	}

	private static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets the pager create its fragments and the lists lay out their rows before any lookup.
		runUiThreadTasksIncludingDelayedTasks();
		return activity;
	}

	/**
	 * Same yyyy-MM-dd format the app writes and compares against.
	 */
	private static String day(int fromToday) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, fromToday);
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	private static View row(RecyclerView list, int position) {
		// findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
		// why the class asks for a tall screen.
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static String text(RecyclerView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}
}
