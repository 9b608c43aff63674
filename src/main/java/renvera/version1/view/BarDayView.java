/*
 * Draws one day's column of a bar chart: the background shows whether the day is a Monday or, if
 * not, which row it is in, and each class interval appears as a vertical line down the centre.
 * Interval values are on a 0–100 scale and are stretched to the view's height. setNewInterval
 * replaces the intervals, position and Monday flag, then asks the view to redraw.
 */
package renvera.version1.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import renvera.version1.framework.CoursesHoursIntervalHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarDayView extends View {

	private List<CoursesHoursIntervalHelper> coursesHoursIntervalHelperList = new ArrayList<>();
	private Paint paint;
	private Random r;
	private String colors[] = { "#ff6d5e", "#ff9c47", "#ffd738", "#9cca83" };
	private int position;
	private boolean isMonday;

	public BarDayView(Context context) {
		super(context);
		init();
	}

	public BarDayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BarDayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BarDayView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public void init() {
		r = new Random();
		paint = new Paint();
		// The line colour is picked at random from four options when the view is created, so each
		// view keeps its colour across redraws, but different views can differ.
		paint.setColor(Color.parseColor(colors[r.nextInt(colors.length)]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(13);
		paint.setAntiAlias(true);
		position = 0;
	}

	public void setNewInterval(
			List<CoursesHoursIntervalHelper> coursesHoursIntervalHelperList,
			int currentPosition, boolean isMonday) {
		// The list passed in is stored as is, not copied.
		this.coursesHoursIntervalHelperList = coursesHoursIntervalHelperList;
		position = currentPosition;
		this.isMonday = isMonday;
		invalidate(); //onDraw o sa ii dea suport cand avem lista loaded
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The Monday shade takes precedence over the alternating row colours.
		if (isMonday) {
			canvas.drawColor(Color.parseColor("#c8dce0"));
		} else {
				// Even positions are drawn white and odd ones light grey, giving alternating
				// stripes.
				if (position % 2 == 0) {
					canvas.drawColor(Color.parseColor("#FFFFFF"));
				} else {
					canvas.drawColor(Color.parseColor("#F2F2F2"));
				}
		}
		for (int i = 0; i < coursesHoursIntervalHelperList.size(); i++) {
			// A start of 18 on a 500-pixel-high view becomes y = 18 × 500 / 100 = 90.
			canvas.drawLine(canvas.getWidth() / 2, coursesHoursIntervalHelperList.get(i).getStartingTime() * canvas.getHeight() / 100,
					canvas.getWidth() / 2, coursesHoursIntervalHelperList.get(i).getEndingTime()* canvas.getHeight() / 100, paint);
		}
	}
}
