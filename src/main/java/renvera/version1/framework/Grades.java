package renvera.version1.framework;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * This class provide the methods and attributes for a grade item
 *
 */
public class Grades {
    //date format for this type of object
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    //the course name
    private String cours;
    //the type of grade
    private String gradetype;
    //the date of the exam
    private String date;
    //your note
    private String note;
    //the note coefficient
    private String coeff;
    //your average note
    private String moyenne;
    //the date of the note
    private Date dateTime;

    //the header id of the course group
    private int gradeHeaderId;
    //the header id of the date group
    private int dateHeaderId;

    /**
     * date must be dd/MM/yyyy; if parsing fails dateTime stays null. The format is lenient, so an
     * out-of-range day such as 32 rolls into the next month.
     */
    public Grades(String cours, String gradetype, String date, String note, String coeff, String moyenne, int gradeHeaderId, int dateHeaderId) {
        this.cours = cours;
        this.gradetype = gradetype;
        this.date = date;
        this.note = note;
        this.coeff = coeff;
        this.moyenne = moyenne;
        this.gradeHeaderId = gradeHeaderId;
        this.dateHeaderId = dateHeaderId;
        try {
            this.dateTime = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String getCours() {
        return cours;
    }

    public void setCours(String cours) {
        this.cours = cours;
    }

    public String getGradetype() {
        return gradetype;
    }

    public void setGradetype(String gradetype) {
        this.gradetype = gradetype;
    }

    public String getDate() {
        return date;
    }

    /**
     * Does not re-parse; dateTime keeps its earlier value until setDateTime is called.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCoeff() {
        return coeff;
    }

    public void setCoeff(String coeff) {
        this.coeff = coeff;
    }

    public String getMoyenne() {
        return moyenne;
    }

    public void setMoyenne(String moyenne) {
        this.moyenne = moyenne;
    }

    /**
     * Grades with the same course share this id; GradesDataSource assigns it from the course
     * ordering.
     */
    public int getGradeHeaderId() {
        return gradeHeaderId;
    }

    public void setGradeHeaderId(int gradeHeaderId) {
        this.gradeHeaderId = gradeHeaderId;
    }

    /**
     * Grades with the same date string share this id.
     */
    public int getDateHeaderId() {
        return dateHeaderId;
    }

    public void setDateHeaderId(int dateHeaderId) {
        this.dateHeaderId = dateHeaderId;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }
}
