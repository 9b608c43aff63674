/*
 * launch builds LauncherActivity from a launcher intent, shows it, then follows any activity it
 * started. show idles the main looper, prints the visible texts and saves the decor view as
 * target/<name>.png. follow recurses through each started activity, adding "-next" to the file
 * name at each step. Nothing is asserted: the output is what is printed and drawn. The second
 * launch runs after the login has stored a row, so it shows the launcher finishing and the main
 * view opening.
 */
package renvera.version1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import renvera.version1.activity.LauncherActivity;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The host's part only: starts the app as a phone's launcher does, prints the texts on screen and
 * writes a picture of each screen under target/. With -Demail=... -Dpassword=... it fills the
 * login step, presses its button and follows the screens that open, then starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity activity = launch("start");
		String email = System.getProperty("email");
		// Without the email property, only the first screens are shown and nothing is stored.
		if (email == null) {
			return;
		}
		((EditText) activity.findViewById(R.id.login_email)).setText(email);
		((EditText) activity.findViewById(R.id.login_password)).setText(System.getProperty("password", ""));
		activity.findViewById(R.id.login_start).performClick();
		// Runs work posted by the click before the started activity is read.
		idleMainLooper();
		// The launcher that handled the login is the one that started MainActivity, so its screens
		// are saved as login-next.png.
		follow(activity, "login");
		launch("second-start");
	}

	private Activity launch(String name) throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class);
		// setup drives the activity through create, start, resume and visible, so its views exist
		// and are laid out.
		Activity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
		show(activity, name);
		follow(activity, name);
		return activity;
	}

	@SuppressWarnings("unchecked")
	private void follow(Activity from, String name) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Intents without a component name no class to load and are not followed.
		if (next != null && next.getComponent() != null) {
			// Class.forName throws ClassNotFoundException if the component's class is not on the
			// test classpath.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(type, next).setup().get();
			show(activity, name + "-next");
			follow(activity, name + "-next");
		}
	}

	private void show(Activity activity, String name) throws Exception {
		idleMainLooper();
		System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
		// A finished activity, such as a launcher that moved on at once, is reported but neither
		// printed nor drawn.
		if (activity.isFinishing()) {
			return;
		}
		View root = activity.getWindow().getDecorView();
		print(root);
		// Needs a laid-out decor view, since createBitmap throws on a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if target/
		// does not exist.
		String file = "target/" + name + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + file);
	}

	private void print(View view) {
		// A view with no visible area is skipped along with its children, so off-screen pager
		// pages print nothing.
		if (!view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty field prints its hint instead, so empty login fields still show what they
			// ask for.
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null) {
				System.out.println(shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
