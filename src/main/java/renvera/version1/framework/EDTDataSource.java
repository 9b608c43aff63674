/*
 * Stores timetable courses in the EDT table and rebuilds them into a list of days. open() must be
 * called before any other method, because the insert, the table reset and the query all use the
 * database field it sets. getAllDayObjects first builds the calendar days from today up to the
 * stored end date. It then walks the EDT rows in insertion order and attaches each course to the
 * day whose date string matches.
 */
package renvera.version1.framework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import renvera.version1.activity.MainActivity;
import renvera.version1.model.ClassObject;
import renvera.version1.model.DayObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EDTDataSource {
    private SQLiteDatabase database;
    private DataBaseHelper dbHelper;

    public EDTDataSource(Context context) {
        dbHelper = new DataBaseHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     *
     * This method store the course into the database
     * you need to make sur to have call the open()
     * method to store the value
     *
     */
    public void addClassToDatabase(String day, String start, String end, String title, String teacher, String classroom, String groupe, String type, String level, String comment) {
        ContentValues values = new ContentValues();

        // day must use the yyyy-MM-dd form of the day list built by getAllDayObjects, or the row
        // is never attached to any day.
        values.put("day", day);
        values.put("start", start);
        values.put("end", end);
        values.put("title", title);
        values.put("teacher", teacher);
        values.put("classroom", classroom);
        values.put("groupe", groupe);
        values.put("type", type);
        values.put("level", level);
        values.put("comment", comment);

        database.insert(DataBaseHelper.TABLE_EDT, null, values);
    }

    //drop the EDT table
    public void dropEDTTable() {
        // Dropping and then recreating the table leaves EDT empty with the same columns.
        database.execSQL("DROP TABLE IF EXISTS EDT");
        //recreate the table
        database.execSQL(DataBaseHelper.DATABASE_CREATE);
    }

    /**
     *
     * Create the list of all available day
     *
     */
    public List<DayObject> getAllDayObjects(MainActivity mainActivity) {
        List<DayObject> listOfDay = new ArrayList<>();
        // A ParseException from the stored end date stops the work and returns the days gathered
        // so far.
        try {
            InfoDataSource infoDataSource = new InfoDataSource(mainActivity);
            infoDataSource.open();
            Info info = infoDataSource.getInfo();
            //get a new calendar
            Calendar cal = Calendar.getInstance(Locale.FRANCE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Only the 34 days from today are considered. A day is kept only if it falls strictly
            // before the end date, so the end date itself is left out. For example, with the end
            // date three days after today, three days are kept with ids 0, 1 and 2. Dates only
            // increase, so once a day fails every later one fails too, and the kept ids run from 0
            // with no gaps.
            for (long i = 0; i < 34; i++) {
                // Formatting and then parsing removes the time of day, so days are compared by
                // date alone.
                if (sdf.parse(sdf.format(cal.getTime())).before(sdf.parse(info.getEndDate()))) {
                    DayObject dayObject = new DayObject(sdf.format(cal.getTime()), i);
                    //add the day object to list
                    listOfDay.add(dayObject);
                    //add 1 day
                    cal.add(Calendar.DATE, 1);
                } else {
                    //add 1 day
                    cal.add(Calendar.DATE, 1);
                }
            }

            //the result of this check is not used, only the date parsing is done
            for (int i = 0; i < Singleton.weekDownloaded * 7; i++) {
                if (sdf.parse(sdf.format(cal.getTime())).before(sdf.parse(info.getEndDate()))) {
                }
            }

            // Rows come back ordered by _id, which is insertion order. Column 1 is the day and
            // columns 2 to 10 hold start through comment.
            Cursor cursor = database.query(DataBaseHelper.TABLE_EDT,
                    null, null, null, null, null, DataBaseHelper.COLUMN_ID);

            cursor.moveToFirst();
            int dayId = 0;
            String before = null;
            while (!cursor.isAfterLast()) {
                if(before != null) {
                    if(!before.equals(cursor.getString(1))) {
                        dayId++;
                    }
                }

                ClassObject classObject = new ClassObject(cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10));

                boolean notFinished = true;
                // This is a linear search for the day with the same date string. The first match
                // takes the course and ends the loop, and a course whose day is not in the list is
                // not added to any day.
                for (int j = 0; j < listOfDay.size() && notFinished; j++) {
                    if (listOfDay.get(j).getDay().equals(cursor.getString(1))) {
                        notFinished = false;

                        // The course records the id of the day that owns it.
                        classObject.setDayId(listOfDay.get(j).getId());
                        listOfDay.get(j).addClass(classObject);
                    }
                }
                before = cursor.getString(1);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return listOfDay;
    }
}
