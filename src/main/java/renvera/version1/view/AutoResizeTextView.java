/*
 * Both constructors turn on uniform auto-sizing with the platform's default minimum, maximum and
 * step sizes through TextView.setAutoSizeTextTypeWithDefaults, which exists from API level 26.
 */
package renvera.version1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose text shrinks to fit its box.
 */
public class AutoResizeTextView extends TextView {

	public AutoResizeTextView(Context context) {
		super(context);
		setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This runs after super has read the XML attributes, so it overrides any autoSizeTextType
		// set in a layout.
		setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
	}
}
