/*
 * Lists grades under sticky headers in one of two orders. With orderChoice 0, grades are sorted
 * newest first and grouped by date. With any other value, they are sorted alphabetically by
 * course, ignoring case, and grouped by course. Each sort runs in place on the list the adapter
 * holds, which is the list object passed in. setNewOrderChoice and update re-sort the list, notify
 * the RecyclerView, and invalidate the header decoration, so setHeadersDecors must be called
 * before either of them. Row text leaves out whichever field the current header already shows.
 */
package renvera.version1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import renvera.version1.R;
import renvera.version1.framework.DayAndClassPositionHelper;
import renvera.version1.framework.Grades;
import renvera.version1.view.EDTTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GradesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

	private int gradesListCount;
	private List<Grades> gradesList;
	private List<Long> idCorrespondingToPosition;
	private List<Integer> dayCorrespondingToPosition;
	private List<DayAndClassPositionHelper> dayAndClassPositionHelperList;
	/**
	 * Every check tests only for 0, so any other value acts as the subject order.
	 */
	private int orderChoice = 0; //0 = date, 1 = subject
	/**
	 * Required before setNewOrderChoice or update, since both call invalidateHeaders on it.
	 */
	private StickyRecyclerHeadersDecoration gradesHeaderDecors;

	public GradesRecyclerViewAdapter(List<Grades> l) {
		gradesList = l;

		// Comparing g2 against g1 reverses the natural order, so a grade at 12:00 comes before one
		// at 10:00 on the same day.
		Collections.sort(gradesList, new Comparator<Grades>() {
			@Override
			public int compare(Grades g1, Grades g2) {
				return g2.getDateTime().compareTo(g1.getDateTime());
			}
		});

		gradesListCount = 0;
		idCorrespondingToPosition = new ArrayList<>();
		dayCorrespondingToPosition = new ArrayList<>();
		dayAndClassPositionHelperList = new ArrayList<>();
	}

	/**
	 * returns a long id which represents this item. All items having same header must have same id.
	 * Prefer to use ids > 0
	 *
	 * @param position the item position
	 */
	@Override
	public long getHeaderId(int position) {
		// Sorting by the same key keeps each group contiguous, so consecutive rows share a header
		// id.
		if (orderChoice == 0) { //header depends on the order choice
			return gradesList.get(position).getDateHeaderId(); //ordering by date
		}
		else {
			return gradesList.get(position).getGradeHeaderId(); //ordering by subject
		}
	}

	public void setHeadersDecors(StickyRecyclerHeadersDecoration gradesHeadersDecors) {
		this.gradesHeaderDecors = gradesHeadersDecors;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grades_header, parent, false);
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
		// Uses the same orderChoice test as getHeaderId so the header text matches its grouping.
		if (orderChoice == 0)
			hh.title.setText(gradesList.get(position).getDate());
		else
			hh.title.setText(gradesList.get(position).getCours());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grades_row, parent, false);
		RowHolder rh = new RowHolder(view);
		return rh;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RowHolder rh = (RowHolder) holder;
		// Cut to at most 5 characters below: "12.3456" becomes "12.34", and "9.5" stays as it is
		// because of Math.min.
		String moyenne = gradesList.get(position).getMoyenne();
		// The date order shows course and grade type because the header holds the date. The
		// subject order shows grade type and date because the header holds the course.
		if (orderChoice == 0) {
			rh.grades_description.setText(gradesList.get(position).getCours() + " / " + gradesList.get(position).getGradetype() + "\n" +
							"Note : " + gradesList.get(position).getNote() + "\n" +
							"Coeff : " + gradesList.get(position).getCoeff() + "\n" +
							"Moyenne Générale : " + moyenne.substring(0, Math.min(5, moyenne.length()))
			);
		}
		else {
			rh.grades_description.setText(gradesList.get(position).getGradetype() + " le " + gradesList.get(position).getDate() + "\n" +
							"Note : " + gradesList.get(position).getNote() + "\n" +
							"Coeff : " + gradesList.get(position).getCoeff() + "\n" +
							"Moyenne Générale : " + moyenne.substring(0, Math.min(5, moyenne.length()))
			);
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return gradesList.size();
	}

	/**
	 * Re-sorts by the new key, refreshes the rows, then invalidates the cached headers so they are
	 * rebuilt for the new grouping.
	 */
	public void setNewOrderChoice(int choice) {
		orderChoice = choice;
		if (choice == 0) {
			Collections.sort(gradesList, new Comparator<Grades>() {
				@Override
				public int compare(Grades g1, Grades g2) {
					return g2.getDateTime().compareTo(g1.getDateTime());
				}
			});
		}
		else {
			Collections.sort(gradesList, new Comparator<Grades>() {
				@Override
				public int compare(Grades g1, Grades g2) {
					// Ascending alphabetical order by course name, ignoring case.
					return g1.getCours().compareToIgnoreCase(g2.getCours());
				}
			});
		}

		notifyDataSetChanged();
		gradesHeaderDecors.invalidateHeaders();
	}

	public static class RowHolder extends RecyclerView.ViewHolder {
		EDTTextView grades_description;

		public RowHolder(View itemView) {
			super(itemView);
			grades_description = (EDTTextView) itemView.findViewById(R.id.grades_description);
		}
	}

	public static class HeaderHolder extends RecyclerView.ViewHolder {
		EDTTextView title;

		public HeaderHolder(View itemView) {
			super(itemView);
			title = (EDTTextView) itemView.findViewById(R.id.grades_header_textview);
		}
	}

	/**
	 * Empties the list object held so far, then takes l and sorts it in place by the current
	 * order.
	 */
	public void update(List<Grades> l) {
		gradesList.clear();
		gradesList = l;

		if (orderChoice == 0) {
			Collections.sort(gradesList, new Comparator<Grades>() {
				@Override
				public int compare(Grades g1, Grades g2) {
					return g2.getDateTime().compareTo(g1.getDateTime());
				}
			});
		}
		else {
			Collections.sort(gradesList, new Comparator<Grades>() {
				@Override
				public int compare(Grades g1, Grades g2) {
					return g1.getCours().compareToIgnoreCase(g2.getCours());
				}
			});
		}
		// Same refresh sequence as setNewOrderChoice: rows first, then headers.
		notifyDataSetChanged();
		gradesHeaderDecors.invalidateHeaders();
	}

}
