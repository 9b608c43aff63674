package renvera.version1.framework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class help to store the grades
 * and to visualize them
 *
 */
public class GradesDataSource {
    private SQLiteDatabase database;
    private DataBaseHelper dbHelper;

    public GradesDataSource(Context context) {
        dbHelper = new DataBaseHelper(context);
    }

    /**
     * open() must run before any other method, since database stays null until then.
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     *
     * This method store the grades into the database
     * you need to make sur to have call the open()
     * method to store the value
     *
     */
    public void addGradeToDatabase(String cours, String gradetype, String date, String note, String coeff, String moyenne) {
        ContentValues values = new ContentValues();

        values.put("cours", cours);
        values.put("gradetype", gradetype);
        values.put("date", date);
        values.put("note", note);
        values.put("coeff", coeff);
        values.put("moyenne", moyenne);

        database.insert(DataBaseHelper.TABLE_GRADES, null, values);
    }

    //drop the grades table
    public void dropGradesTable() {
        database.execSQL("DROP TABLE IF EXISTS GRADES");
        //recreate the table
        database.execSQL(DataBaseHelper.CREATE_GRADES_TABLE);
    }

    public List<Grades> getAllGrades() {

        List<Grades> listOfGrades = new ArrayList<>();

        // Sorting by cours keeps each course's rows together, which the header counter below
        // relies on: courses A, A, B get ids 0, 0, 1.
        Cursor cursor = database.query(DataBaseHelper.TABLE_GRADES,
                null, null, null, null, null, "cours");

        cursor.moveToFirst();
        int gradeHeaderId = 0;
        int dateHeaderId = 0;
        int actualDateHeaderId = 0;
        String before = null;
        while (!cursor.isAfterLast()) {
            //if this date already exist in our array
            boolean set = false;
            if (before != null) {
                if (!before.equals(cursor.getString(1))) {
                    gradeHeaderId++;
                }
            }
            //we set the date id
            for (int i = 0; i < listOfGrades.size(); i++) {
                //if the date already exist
                if (listOfGrades.get(i).getDate().equals(cursor.getString(3))) {
                    // Every earlier grade with this date carries the same id, so any match gives
                    // it.
                    actualDateHeaderId = listOfGrades.get(i).getDateHeaderId();
                    set = true;
                }
            }

            // New dates are numbered from 1, unlike course ids which start at 0: dates d1, d2, d1
            // get 1, 2, 1.
            if (!set) {
                //If not, we simply add one for every new date
                dateHeaderId++;
                actualDateHeaderId = dateHeaderId;
            }

            // Columns 1 to 6 are cours, gradetype, date, note, coeff and moyenne, in table order.
            Grades grades = new Grades(cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    gradeHeaderId,
                    actualDateHeaderId);

            listOfGrades.add(grades);
            before = cursor.getString(1);
            cursor.moveToNext();
        }
        cursor.close();
        return listOfGrades;
    }
}
