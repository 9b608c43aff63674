/*
 * Holds one INFO row as five strings in column order, built by InfoDataSource.getInfo; only
 * endDate is read back through a getter.
 */
package renvera.version1.framework;

/**
 *
 * The row of the INFO table: the downloaded period and the user's settings
 *
 */
public class Info {
    /**
     * First day of the downloaded period, yyyy-MM-dd, as LauncherActivity writes it.
     */
    private String startDate;
    //last day (excluded) of the downloaded period, yyyy-MM-dd
    private String endDate;
    private String user;
    private String password;
    /**
     * Stored as the string "true", not as a boolean.
     */
    private String notification;

    public Info(String startDate, String endDate, String user, String password, String notification) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.user = user;
        this.password = password;
        this.notification = notification;
    }

    public String getEndDate() {
        return endDate;
    }
}
