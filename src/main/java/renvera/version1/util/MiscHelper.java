/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager and
 * check the format of an e-mail address.
 */
package renvera.version1.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class MiscHelper {

	public static void showKeyboard(Context mContext, View v) {
		InputMethodManager inputMgr = (InputMethodManager) mContext
				.getApplicationContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard rather than always opening it, so calling it while the
		// keyboard is open may close it.
		inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	public static void hideKeyboard(Context mContext, View v){
		InputMethodManager imm = (InputMethodManager) mContext
				.getApplicationContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard tied to the window of the given view.
		imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
	}

	/**
	 * @param target
	 *            E-mail address
	 * @return true if valid
	 */
	public static boolean isValidEmail(CharSequence target) {
		// Null or empty input is rejected before Android's built-in e-mail pattern is applied.
		return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS
				.matcher(target).matches());
	}
}
