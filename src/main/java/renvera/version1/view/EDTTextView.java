/*
 * Adds nothing to TextView: both constructors only pass through, and the two-argument one is the
 * one needed to inflate it from XML.
 */
package renvera.version1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the timetable and grades lists.
 */
public class EDTTextView extends TextView {

	public EDTTextView(Context context) {
		super(context);
	}

	public EDTTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
