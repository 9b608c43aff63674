/*
 * An adapter that shows one summary bar row per day and lets a tap on a bar scroll the timetable
 * list to that day. The constructor walks the days once and flattens them into slots. A day with
 * classes gives one slot per class, and a day without classes gives one slot. It records several
 * parallel lists about those slots. Binding reads only positionCorrespondingToDay, which maps a
 * day index to its first slot so the click handler can scroll the layout manager that
 * MainActivity.getEDTLayoutManager() returns. Row colours follow the Monday flag and the row
 * parity, and the day's course-hours list is handed to BarDayView.
 */
package renvera.version1.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.andexert.library.RippleView;

import renvera.version1.R;
import renvera.version1.activity.MainActivity;
import renvera.version1.framework.DayAndClassPositionHelper;
import renvera.version1.model.ClassObject;
import renvera.version1.model.DayObject;
import renvera.version1.view.AutoResizeTextView;
import renvera.version1.view.BarDayView;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BarRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
	/**
	 * Also counts one slot for each day without classes, so it ends as the total number of
	 * flattened slots.
	 */
	private int dayObjectListCount; //just count the number of classes

	private List<DayObject> dayObjectList;
	private List<Long> idCorrespondingToPosition; //provide in order id for each of this object
	private List<Integer> dayCorrespondingToPosition; //provide in order position for each of this object, little different of Day Object list
	//position because contain every classes not just Day with courses
	private List<Integer> positionCorrespondingToDay; //set the position corresponding to an entire day not by classes

	private List<DayAndClassPositionHelper> dayAndClassPositionHelperList;

	private MainActivity mainActivity;

	public BarRecyclerViewAdapter(MainActivity m, List<DayObject> l) {
		mainActivity = m;
		dayObjectList = l;
		dayObjectListCount = 0;
		idCorrespondingToPosition = new ArrayList<>();
		dayCorrespondingToPosition = new ArrayList<>();
		positionCorrespondingToDay = new ArrayList<>();
		dayAndClassPositionHelperList = new ArrayList<>();
		for (int i = 0 ; i < l.size() ; i++) {
			System.out.println("");
			// Added before this day's slots are counted, so the stored value is the flattened
			// index of the day's first slot.
			positionCorrespondingToDay.add(dayObjectListCount);
			if (dayObjectList.get(i).hasCourses()) { // there is courses
				for (int j = 0 ; j < dayObjectList.get(i).getClassObjectList().size() ; j++) {
					dayObjectListCount++;
					// A class slot stores its class's getDayId, not the day's own getId.
					idCorrespondingToPosition.add(dayObjectList.get(i).getClassObjectList().get(j).getDayId());
					dayCorrespondingToPosition.add(i);
					dayAndClassPositionHelperList.add(new DayAndClassPositionHelper(j, i, true));
				}
			}
			else // there is no courses
			{
				dayObjectListCount++;
				idCorrespondingToPosition.add(dayObjectList.get(i).getId());
				dayCorrespondingToPosition.add(i);
				// A class index of -1 and the false flag mark the single placeholder slot of a day
				// without classes.
				dayAndClassPositionHelperList.add(new DayAndClassPositionHelper(-1, i, false));
			}
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		// One bar per day, unlike the flattened slot count that the constructor builds.
		return dayObjectList.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edt_bar, parent, false);
		RowHolder rh = new RowHolder(view);
		return rh;

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RowHolder rh = (RowHolder) holder;
		DayObject day = dayObjectList.get(position);

		rh.title.setText(day.getBarday());
		// The Monday tint takes precedence, and other days alternate white and light grey by
		// position parity.
		if (day.isMonday()) {
			rh.barLayout.setBackgroundColor(Color.parseColor("#c8dce0"));
			rh.title.setBackgroundColor(Color.parseColor("#c8dce0"));
		}
		else if (position%2==0) {
			rh.barLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
			rh.title.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		else {
			rh.barLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
			rh.title.setBackgroundColor(Color.parseColor("#F2F2F2"));
		}

		// The bar view receives the day's course-hours list, its position and the Monday flag.
		rh.barDayView.setNewInterval(day.getCoursesHoursHelperList(), position, day.isMonday());

		rh.ripple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click uses the day index captured at bind time and converts it to that day's
				// first timetable slot, then scrolls with zero offset so the day lands at the top.
				mainActivity.getEDTLayoutManager().scrollToPositionWithOffset(positionCorrespondingToDay.get(position), 0);
			}
		});
	}

	/**
	 * Gives a colour with alpha 150, a random hue from 0 to 358, and full saturation and value.
	 */
	private int getRandomColor() {

		SecureRandom rgen = new SecureRandom();

		return Color.HSVToColor(150, new float[]{

				rgen.nextInt(359), 1, 1

		});

	}

	/**
	 * Looks up the views of the edt_bar layout once, when the holder is created.
	 */
	public static class RowHolder extends RecyclerView.ViewHolder {
		AutoResizeTextView title;
		BarDayView barDayView;
		RelativeLayout barMainLayout;
		RelativeLayout barLayout;
		RippleView ripple;

		public RowHolder(View itemView) {
			super(itemView);
			title = (AutoResizeTextView) itemView.findViewById(R.id.bar_date);
			barDayView = (BarDayView) itemView.findViewById(R.id.bardayview);
			barMainLayout = (RelativeLayout) itemView.findViewById(R.id.bar_main_layout);
			barLayout = (RelativeLayout) itemView.findViewById(R.id.bar_layout);
			ripple = (RippleView) itemView.findViewById(R.id.rippleview);
		}
	}

}
