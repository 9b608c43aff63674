/*
 * Holds one timetable class as strings plus the id of its day, which is set after construction
 * through setDayId. The hour and minute getters parse start and end again on every call, so a
 * malformed time fails only when a getter is used.
 */
package renvera.version1.model;

/**
 * One class of the timetable, as stored in the EDT table. Start and end are "HH:mm".
 */
public class ClassObject {

	/**
	 * groupe, type and level are stored, but no getters are given for them here.
	 */
	private String start, end, title, teacher, classroom, groupe, type, level, comment;
	//id of the day holding this class
	private long dayId;

	public ClassObject(String start, String end, String title, String teacher, String classroom, String groupe, String type, String level, String comment) {
		this.start = start;
		this.end = end;
		this.title = title;
		this.teacher = teacher;
		this.classroom = classroom;
		this.groupe = groupe;
		this.type = type;
		this.level = level;
		this.comment = comment;
	}

	public String getStart() {
		return start;
	}

	public String getEnd() {
		return end;
	}

	public String getTitle() {
		return title;
	}

	public String getTeacher() {
		return teacher;
	}

	public String getClassroom() {
		return classroom;
	}

	public String getComment() {
		return comment;
	}

	public long getDayId() {
		return dayId;
	}

	/**
	 * dayId stays 0 until this is called.
	 */
	public void setDayId(long dayId) {
		this.dayId = dayId;
	}

	public int getStartingHours() {
		return timePart(start, 0);
	}

	public int getStartingMinutes() {
		return timePart(start, 1);
	}

	public int getEndingHours() {
		return timePart(end, 0);
	}

	public int getEndingMinutes() {
		return timePart(end, 1);
	}

	//index 0 gives the hours of "HH:mm", index 1 the minutes
	private int timePart(String time, int index) {
		// For example, "08:30" splits into "08" and "30", giving 8 for index 0 and 30 for index 1;
		// trim allows spaces around either part. A time without a colon throws
		// ArrayIndexOutOfBoundsException for index 1, and non-digits throw NumberFormatException.
		return Integer.parseInt(time.split(":")[index].trim());
	}
}
