/*
 * Checks DayObject on the JVM under Robolectric: added classes come back sorted by start time,
 * while the bar intervals stay in the order the classes were added. It also checks that a fresh
 * BarDayView draws onto a real bitmap canvas without any intervals set.
 */
package renvera.version1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import renvera.version1.framework.CoursesHoursIntervalHelper;
import renvera.version1.model.ClassObject;
import renvera.version1.model.DayObject;
import renvera.version1.view.BarDayView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DayObjectTest {

	@Test
	public void classesAreSortedByStartAndDrawnAsIntervalsOfTheDay() {
		DayObject day = new DayObject("2026-12-14", 0);
		assertTrue(day.isMonday());
		// Maths and Physique both start at 10:30, and Maths, added first, stays ahead although it
		// ends later, so equal starts keep their insertion order.
		day.addClass(classAt("10:30", "12:00", "Maths"));
		day.addClass(classAt("08:00", "09:45", "Anglais"));
		day.addClass(classAt("10:30", "11:00", "Physique"));

		List<ClassObject> classes = day.getClassObjectList();
		assertEquals("Anglais", classes.get(0).getTitle());
		assertEquals("Maths", classes.get(1).getTitle());
		assertEquals("Physique", classes.get(2).getTitle());

		// 8:00 is the top (0) and 21:00 the bottom (100) of the bar, in call order
		List<CoursesHoursIntervalHelper> intervals = day.getCoursesHoursHelperList();
		// Index 0 is the first added class, 10:30 to 12:00, and index 1 the 08:00 to 09:45 one,
		// although getClassObjectList returned them sorted.
		assertEquals(18f, intervals.get(0).getStartingTime(), 0f);
		assertEquals(30f, intervals.get(0).getEndingTime(), 0f);
		assertEquals(0f, intervals.get(1).getStartingTime(), 0f);
		assertEquals(12f, intervals.get(1).getEndingTime(), 0f);
	}

	@Test
	public void barDrawsBeforeItsIntervalsAreSet() {
		// Has no assertion: the test passes if draw does not throw when no intervals have been
		// given.
		new BarDayView(RuntimeEnvironment.getApplication())
				.draw(new Canvas(Bitmap.createBitmap(48, 100, Bitmap.Config.ARGB_8888)));
	}

	private static ClassObject classAt(String start, String end, String title) {
		// Only start, end and title matter here; the other fields take fixed values.
		return new ClassObject(start, end, title, "", "A1", "G1", "CM", "L1", "");
	}
}
