/*
 * Builds the timetable list under sticky headers. It has one row for each class and one
 * placeholder row for each day without classes. The constructor flattens the days into three
 * parallel lists indexed by row position: the header id, the owning day index, and a helper giving
 * the day and class indices. getHeaderId groups rows by that id. onBindHeaderViewHolder maps the
 * row back to its day for the header text. onBindViewHolder fills a class row with time, title,
 * room and teacher, or fills a placeholder row with a random chore text.
 */
package renvera.version1.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import renvera.version1.R;
import renvera.version1.framework.DayAndClassPositionHelper;
import renvera.version1.model.ClassObject;
import renvera.version1.model.DayObject;
import renvera.version1.view.EDTTextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EDTRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

	/**
	 * Ends equal to the size of each of the three position lists and serves as the item count.
	 */
	private int dayObjectListCount; //just count the number of classes

	private List<DayObject> dayObjectList;
	/**
	 * getHeaderId reads this, so rows that hold equal values share one sticky header.
	 */
	private List<Long> idCorrespondingToPosition; //provide in order id for each of this object
	private List<Integer> dayCorrespondingToPosition; //provide in order position for each of this object, little different of Day Object list
	//position because contain every classes not just Day with courses

	private List<DayAndClassPositionHelper> dayAndClassPositionHelperList;

	/**
	 * Placeholder texts for days without classes; one is picked at random on each bind.
	 */
	private String[] action = new String[] { "Faire la vaisselle", "Sortir le chien", "Sortir le chat", "Appeler maman", "Tondre la pelouse", "Arroser le cactus",
	"Sortir la poubelle", "Faire les APL", "Manger 5 fruits et légumes", "Prendre un curly", "Apprendre à jouer du piano", "Faire une liste de choses à faire", "Ecrire ma biographie",
	"Inventer un nouveau cocktail", "Aimer mon prochain"};

	public EDTRecyclerViewAdapter(List<DayObject> l) {
		dayObjectList = l;
		dayObjectListCount = 0;
		idCorrespondingToPosition = new ArrayList<>();
		dayCorrespondingToPosition = new ArrayList<>();
		dayAndClassPositionHelperList = new ArrayList<>();
		// Example: Monday with 2 classes and Tuesday with none give rows 0 and 1 for Monday's
		// classes and row 2 for Tuesday. dayCorrespondingToPosition becomes [0, 0, 1], and the
		// helpers become (0,0,true), (1,0,true) and (-1,1,false).
		for (int i = 0 ; i < l.size() ; i++) {
			System.out.println("");
			if (dayObjectList.get(i).hasCourses()) { // there is courses
				for (int j = 0 ; j < dayObjectList.get(i).getClassObjectList().size() ; j++) {
					dayObjectListCount++;
					idCorrespondingToPosition.add(dayObjectList.get(i).getClassObjectList().get(j).getDayId());
					dayCorrespondingToPosition.add(i);
					dayAndClassPositionHelperList.add(new DayAndClassPositionHelper(j, i, true));
					// Debug trace of the day, the day's id and the class's day id for each class
					// row.
					System.out.println(dayObjectList.get(i).getDay() + " | " + dayObjectList.get(i).getId() + " | " + dayObjectList.get(i).getClassObjectList().get(j).getDayId());
				}
			}
			else // there is no courses
			{
				dayObjectListCount++;
				idCorrespondingToPosition.add(dayObjectList.get(i).getId());
				dayCorrespondingToPosition.add(i);
				dayAndClassPositionHelperList.add(new DayAndClassPositionHelper(-1, i, false));
			}
		}
	}

	/**
	 * returns a long id which represents this item. All items having same header must have same id.
	 * Prefer to use ids > 0
	 *
	 * @param position the item position
	 */
	@Override
	public long getHeaderId(int position) {
		// Class rows return their class's getDayId and placeholder rows return the day's getId, so
		// a day's rows group under one header only when those ids match.
		return idCorrespondingToPosition.get(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edt_header, parent, false);
		HeaderHolder hh = new HeaderHolder(view);
		return hh;
	}

	/**
	 * Bind data from the item at position {@code position} to
	 * the header view.
	 *
	 * @param holder   the header view holder.
	 * @param position the header's item position
	 */
	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		HeaderHolder hh = (HeaderHolder) holder;
		// Converts the row position to its day index so every row of a day shows that day's header
		// text.
		hh.title.setText(dayObjectList.get(dayCorrespondingToPosition.get(position)).getHeaderday());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		// Counts flattened rows, not days.
		return dayObjectListCount;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edt_row, parent, false);
		RowHolder rh = new RowHolder(view);
		return rh;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RowHolder rh = (RowHolder) holder;
		// The owning day's hasCourses picks the branch, and the helper then supplies the class
		// index within that day.
		if (dayObjectList.get(dayCorrespondingToPosition.get(position)).hasCourses()) { // there is courses
			DayAndClassPositionHelper dacPositionHelper = dayAndClassPositionHelperList.get(position);

			ClassObject co = dayObjectList.get(dacPositionHelper.getDayPosition()).getClassObjectList().get(dacPositionHelper.getClassPosition());
			rh.time.setText(co.getStart() + "-" + co.getEnd());
			rh.time.setTextSize(15);
			rh.time.setTextColor(Color.parseColor("#565656"));
			// Only titles containing "Exam" or "exam" add the comment on a second line; other
			// casings such as "EXAM" do not match.
			if (co.getTitle().contains("Exam") || co.getTitle().contains("exam")) {
				rh.courses.setText(co.getTitle() + " - " + co.getClassroom() + "\n" + co.getComment()); //put the exam type (comment)
			}
			else {
				rh.courses.setText(co.getTitle() + " - " + co.getClassroom());
			}

			// The teacher view is set back to visible in the other case because a recycled holder
			// may have been hidden by an earlier bind.
			if (co.getTeacher().isEmpty()) {
				rh.teacher.setVisibility(View.GONE);
			}
			else {
				rh.teacher.setText(co.getTeacher());
				rh.teacher.setVisibility(View.VISIBLE);
			}
			// Restores the course view, which the placeholder branch hides on recycled holders.
			rh.courses.setVisibility(View.VISIBLE);

		}
		else { //nothing to do
			// Creates a new Random on each bind, so rebinding the same placeholder row can show a
			// different text. Size and colour are reset because the class branch sets 15 and dark
			// grey.
			Random r = new Random();
			rh.time.setText(action[r.nextInt(action.length)]);
			rh.time.setTextSize(12);
			rh.time.setTextColor(Color.parseColor("#B4B4B4"));
			rh.courses.setVisibility(View.GONE);
			rh.teacher.setVisibility(View.GONE);
		}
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
	 * Looks up the views of the edt_row layout once per created holder.
	 */
	public static class RowHolder extends RecyclerView.ViewHolder {
		EDTTextView time;
		EDTTextView courses;
		EDTTextView teacher;

		public RowHolder(View itemView) {
			super(itemView);
			time = (EDTTextView) itemView.findViewById(R.id.time);
			courses = (EDTTextView) itemView.findViewById(R.id.courses);
			teacher = (EDTTextView) itemView.findViewById(R.id.teacher);
		}
	}

	/**
	 * Holds the text view of the edt_header layout used for sticky day headers.
	 */
	public static class HeaderHolder extends RecyclerView.ViewHolder {
		EDTTextView title;

		public HeaderHolder(View itemView) {
			super(itemView);
			title = (EDTTextView) itemView.findViewById(R.id.row_textview);
		}
	}

}
