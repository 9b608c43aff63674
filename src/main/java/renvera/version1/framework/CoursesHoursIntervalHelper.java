package renvera.version1.framework;

/**
 *
 * Holds the starting and ending hour of a time interval
 *
 */
public class CoursesHoursIntervalHelper {
	
	//starting hour
    private float startingTime;
    //ending hour
    private float endingTime;

    /**
     * Values are stored as given; nothing checks that startingTime is not after endingTime.
     */
    public CoursesHoursIntervalHelper(float startingTime, float endingTime) {
        this.startingTime = startingTime;
        this.endingTime = endingTime;
    }

    public float getStartingTime() {
        return startingTime;
    }

    public float getEndingTime() {
        return endingTime;
    }
}
