package renvera.version1.framework;

/**
 *
 * Holds the class and day position of a time slot
 *
 */
public class DayAndClassPositionHelper {
	
	//the vertical position,i.e. the class hour
    private int classPosition;
    //the day position
    private int dayPosition;
    //true if we have courses at this time slot
    private boolean hasCourses;

    /**
     * hasCourses is fixed at construction; only the two positions can be changed afterwards
     * through setters.
     */
    public DayAndClassPositionHelper(int classPosition, int dayPosition, boolean hasCourses) {
        this.classPosition = classPosition;
        this.dayPosition = dayPosition;
        this.hasCourses = hasCourses;
    }

    public boolean hasCourses() {
        return hasCourses;
    }

    public int getClassPosition() {
        return classPosition;
    }

    public void setClassPosition(int classPosition) {
        this.classPosition = classPosition;
    }

    public int getDayPosition() {
        return dayPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }
}
