/*
 * Wraps DataBaseHelper for the INFO table. Callers bracket each use with open() and close(): open,
 * insert or read once, then close, as both activities do. addInfoToDatabase appends a row from
 * five strings. getInfo turns the row with the lowest id into an Info, or returns null when the
 * table is empty.
 */
package renvera.version1.framework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 *
 * This class help to store the user's info
 * (one row of the INFO table)
 *
 */
public class InfoDataSource {
    private SQLiteDatabase database;
    private DataBaseHelper dbHelper;

    public InfoDataSource(Context context) {
        dbHelper = new DataBaseHelper(context);
    }

    /**
     * open() must run before any other method, since database stays null until then.
     */
    public void open() throws SQLException {
        // getWritableDatabase may create or upgrade the database on first use, and throws
        // SQLException when it cannot be opened.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        // Closes the helper's database; open() must run again before this object is reused.
        dbHelper.close();
    }

    /**
     *
     * This method store the info into the database
     * you need to make sur to have call the open()
     * method to store the value
     *
     */
    public void addInfoToDatabase(String startDate, String endDate, String user, String password, String notification) {
        ContentValues values = new ContentValues();

        values.put("startDate", startDate);
        values.put("endDate", endDate);
        values.put("user", user);
        values.put("password", password);
        values.put("notification", notification);

        // Every call adds a row; getInfo reads only the one with the lowest id, so a later row is
        // not what it returns.
        database.insert(DataBaseHelper.TABLE_INFO, null, values);
    }

    /**
     * Returns the first row of INFO, or null when there is none.
     */
    public Info getInfo() {
        Info info = null;
        // Columns 1 to 5 are startDate, endDate, user, password and notification, in table order.
        Cursor cursor = database.query(DataBaseHelper.TABLE_INFO,
                null, null, null, null, null, DataBaseHelper.COLUMN_ID);
        if (cursor.moveToFirst()) {
            info = new Info(cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5));
        }
        // The cursor is closed on both paths, found or not.
        cursor.close();
        return info;
    }
}
