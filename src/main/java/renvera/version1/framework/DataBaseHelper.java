/*
 * Opens or creates the SQLite file that holds the timetable, info and grades tables. Its table
 * names and create statements are used by the data source classes to insert, read and rebuild
 * those tables. onCreate runs once when the file does not yet exist. onUpgrade runs when the
 * stored version is lower than DATABASE_VERSION, and it drops and recreates every table.
 */
package renvera.version1.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 *
 * Create the database, and has the tables columns reference
 *
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_EDT = "EDT";

    /**
     * This is column 0 of every table. In EDT the data columns follow in the order declared, so
     * day is index 1 and comment is index 10, which are the positions EDTDataSource reads by
     * number.
     */
    public static final String COLUMN_ID = "_id";

    //database name
    private static final String DATABASE_NAME = "triviale.db";
    //current version
    private static final int DATABASE_VERSION = 1;

    //query to create the EDT table
    public static final String DATABASE_CREATE = "create table " + TABLE_EDT
            + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + "day text, "
            + "start text, "
            + "end text, "
            + "title text, "
            + "teacher text, "
            + "classroom text, "
            + "groupe text, "
            + "type text, "
            + "level text, "
            + "comment text "
            + ");";


    //another table
    public static final String TABLE_INFO = "INFO";
    public static final String CREATE_INFO_TABLE = "create table INFO(_id integer primary key autoincrement, startDate text, endDate text, user text, password text, notification text);";
    public static final String TABLE_GRADES = "GRADES";
    /**
     * GradesDataSource also uses this statement to recreate the grades table after dropping it.
     */
    public static final String CREATE_GRADES_TABLE = "create table GRADES(_id integer primary key autoincrement, cours text, gradetype text, date text, note text, coeff text, moyenne text);";


    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
        database.execSQL(CREATE_INFO_TABLE);
        database.execSQL(CREATE_GRADES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DataBaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Raising DATABASE_VERSION therefore erases every stored row, and the onCreate call then
        // rebuilds empty tables.
        db.execSQL("DROP TABLE IF EXISTS EDT");
        db.execSQL("DROP TABLE IF EXISTS INFO");
        db.execSQL("DROP TABLE IF EXISTS GRADES");
        onCreate(db);
    }
}
