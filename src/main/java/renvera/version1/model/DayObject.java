/*
 * Holds one calendar day, given as a "yyyy-MM-dd" string, with the display labels and Monday flag
 * worked out once in the constructor, plus the classes held on that day. Each addClass call does
 * two things: it keeps classObjectList sorted by start time, parsed as "HH:mm", and it appends a
 * bar-chart interval to coursesHoursHelperList in call order, so the two lists' indices need not
 * line up. The converters map the hours from 8 to 21 onto a 0–100 scale.
 */
package renvera.version1.model;

import android.text.format.DateFormat;

import renvera.version1.framework.CoursesHoursIntervalHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayObject {

	private String day;
	private String barday, headerday, dayInBarList;
	private long id;
	private boolean isMonday;
	SimpleDateFormat sdf;
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat dayInBarListFormat = new SimpleDateFormat("dd/MM");

	private List<ClassObject> classObjectList = new ArrayList<ClassObject>();
	private List<CoursesHoursIntervalHelper> coursesHoursHelperList = new ArrayList<CoursesHoursIntervalHelper>();

	public DayObject(String day, long id) {
		this.day = day;
		sdf = new SimpleDateFormat("HH:mm");
		this.id = id;
		try {
			// If the date fails to parse, the exception is only printed, so the labels stay null
			// and isMonday stays false.
			Date dayTemp = dayFormat.parse(day);
			dayInBarList = dayInBarListFormat.format(dayTemp);

			Calendar cal = Calendar.getInstance();
			cal.setTime(dayTemp);
			isMonday = (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) ? true
					: false;

			headerday = DateFormat.format("EEEE", dayTemp) + " "
					+ DateFormat.format("dd", dayTemp) + " "
					+ DateFormat.format("MMM", dayTemp);
			// Takes the first three letters of the weekday name, a dot, a line break and the day
			// number without a leading zero, e.g. "Mon.\n5" in an English locale.
			barday = ((String) DateFormat.format("EEEE", dayTemp)).substring(0,
					3) + ".\n" + DateFormat.format("d", dayTemp);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public List<ClassObject> getClassObjectList() {
		return classObjectList;
	}

	public void setClassObjectList(List<ClassObject> classObjectList) {
		this.classObjectList = classObjectList;
	}

	public void addClass(ClassObject mClass) {
		Float startingTime = hoursToFloat(mClass.getStartingHours())
				+ minutesToFloat(mClass.getStartingMinutes());
		Float endingTime = hoursToFloat(mClass.getEndingHours())
				+ minutesToFloat(mClass.getEndingMinutes());
		coursesHoursHelperList.add(new CoursesHoursIntervalHelper(startingTime,
				endingTime));
		// The first class needs no comparison, so it is added directly.
		if (classObjectList.isEmpty()) {
			classObjectList.add(mClass);
		} else {
			Date temp;
			Date start;
			boolean canContinue = true;
			try {
				start = sdf.parse(mClass.getStart());
				int i = 0;
				// Inserts before the first class whose start is strictly later, so a class with an
				// equal start goes after the ones already there.
				do {
					temp = sdf.parse(classObjectList.get(i).getStart());
					if (start.before(temp)) {
						classObjectList.add(i, mClass);
						canContinue = false;
					}
					i++;
				} while ((i < classObjectList.size()) && canContinue);
				if (canContinue)
					classObjectList.add(mClass);
			} catch (ParseException e) {
				e.printStackTrace();
				// When a start time can't be parsed, the class is appended at the end instead of
				// being dropped.
				classObjectList.add(mClass);
			}
		}
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public long getId() {
		return id;
	}

	public String getHeaderday() {
		return headerday;
	}

	public String getBarday() {
		return barday;
	}

	public void setBarday(String barday) {
		this.barday = barday;
	}

	public boolean isMonday() {
		return isMonday;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean hasCourses() {
		return classObjectList.isEmpty() ? false : true;
	}

	public String getDayInBarList() {
		return dayInBarList;
	}

	public void setDayInBarList(String dayInBarList) {
		this.dayInBarList = dayInBarList;
	}

	public List<CoursesHoursIntervalHelper> getCoursesHoursHelperList() {
		return coursesHoursHelperList;
	}

	/*
	 * Converters to fit the starting/ending hours/minutes for the BarChart
	 */
	public float hoursToFloat(int hours) {
		// Integer division truncates before the result becomes a float, e.g. 10 gives 200/13 = 15,
		// and 21 gives exactly 100.
		return ((hours - 8) * 100) / 13;
	}

	public float minutesToFloat(int minutes) {
		// For example, 30 minutes gives 3000/13 = 230, then 230/60 = 3, so 10:30 maps to 18.
		return ((minutes * 100) / 13) / 60;
	}
}
