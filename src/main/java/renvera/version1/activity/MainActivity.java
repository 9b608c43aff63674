/*
 * Shows a two-page ViewPager built from PAGE_LAYOUTS, and starts GradesSchedulingService on every
 * create. initMainPagerView takes a page's position and its FrameLayout. Each call opens a data
 * source, reads everything once, closes it, and binds RecyclerViews to adapters that keep the data
 * read. The timetable page feeds one list of days to both a horizontal bar list and the
 * sticky-header timetable. It keeps that timetable's layout manager in a field that
 * getEDTLayoutManager hands out, and the tests show that tapping a bar scrolls the timetable to
 * that day.
 */
package renvera.version1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import renvera.version1.GradesSchedulingService;
import renvera.version1.R;
import renvera.version1.adapter.BarRecyclerViewAdapter;
import renvera.version1.adapter.EDTRecyclerViewAdapter;
import renvera.version1.adapter.GradesRecyclerViewAdapter;
import renvera.version1.fragment.MainFragment;
import renvera.version1.framework.EDTDataSource;
import renvera.version1.framework.GradesDataSource;
import renvera.version1.model.DayObject;
import renvera.version1.util.AnalyticsHelper;

import java.util.List;

/**
 * The main view: page 0 the timetable, page 1 the grades.
 */
public class MainActivity extends FragmentActivity {

	//one layout per page, each with a FrameLayout root
	private static final int[] PAGE_LAYOUTS = { R.layout.main_edt, R.layout.main_grades };
	/**
	 * Parallel to PAGE_LAYOUTS: getPageTitle indexes it with a position bounded by
	 * PAGE_LAYOUTS.length, so both arrays must keep the same length.
	 */
	private static final int[] PAGE_TITLES = { R.string.page_edt, R.string.page_grades };

	/**
	 * Set only when page 0 is wired; until then getEDTLayoutManager returns null.
	 */
	private LinearLayoutManager edtLayoutManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsHelper.getDefaultTracker(this);
		setContentView(R.layout.activity_main);

		ViewPager pager = (ViewPager) findViewById(R.id.main_pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return MainFragment.newInstance(PAGE_LAYOUTS[position], position);
			}

			@Override
			public int getCount() {
				return PAGE_LAYOUTS.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getString(PAGE_TITLES[position]);
			}
		});

		// Runs on every onCreate, including recreation after a rotation; starting a running
		// service only delivers another start command to it.
		startService(new Intent(this, GradesSchedulingService.class));
		AnalyticsHelper.screen("Main");
	}

	/**
	 * Wires the page at this position: 0 the timetable, 1 the grades.
	 */
	public void initMainPagerView(int position, FrameLayout fl) {
		// Every position other than 0 gets the grades wiring, so a third page would need its own
		// branch.
		if (position == 0) {
			EDTDataSource edtDataSource = new EDTDataSource(this);
			edtDataSource.open();
			// Both adapters get this same list instance, so bar index i and the timetable's day i
			// are the same day; the test sees 28 bars for a 28-day period.
			List<DayObject> days = edtDataSource.getAllDayObjects(this);
			edtDataSource.close();

			RecyclerView barList = (RecyclerView) fl.findViewById(R.id.bar_list);
			barList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
			barList.setAdapter(new BarRecyclerViewAdapter(this, days));

			RecyclerView edtList = (RecyclerView) fl.findViewById(R.id.edt_list);
			// Kept in a field so the timetable can be scrolled from outside this method once it is
			// laid out.
			edtLayoutManager = new LinearLayoutManager(this);
			edtList.setLayoutManager(edtLayoutManager);
			EDTRecyclerViewAdapter edtAdapter = new EDTRecyclerViewAdapter(days);
			edtList.setAdapter(edtAdapter);
			// The decoration draws one sticky header per header id; in the tests that id is the
			// day's index, so all rows of one day share a header.
			edtList.addItemDecoration(new StickyRecyclerHeadersDecoration(edtAdapter));
		} else {
			GradesDataSource gradesDataSource = new GradesDataSource(this);
			gradesDataSource.open();
			// The grades are read before close(), so the adapter works from memory and not from
			// the closed database.
			final GradesRecyclerViewAdapter gradesAdapter = new GradesRecyclerViewAdapter(gradesDataSource.getAllGrades());
			gradesDataSource.close();

			RecyclerView gradesList = (RecyclerView) fl.findViewById(R.id.grades_list);
			gradesList.setLayoutManager(new LinearLayoutManager(this));
			gradesList.setAdapter(gradesAdapter);
			StickyRecyclerHeadersDecoration gradesHeadersDecors = new StickyRecyclerHeadersDecoration(gradesAdapter);
			gradesList.addItemDecoration(gradesHeadersDecors);
			// The adapter also gets the decoration that draws its headers; the tests show the
			// header grouping changing when a new order is chosen.
			gradesAdapter.setHeadersDecors(gradesHeadersDecors);

			Spinner order = (Spinner) fl.findViewById(R.id.grades_order);
			// The spinner's choices come from R.array.grades_order, and each choice's position is
			// what the adapter receives.
			ArrayAdapter<CharSequence> orderAdapter = ArrayAdapter.createFromResource(this, R.array.grades_order, android.R.layout.simple_spinner_item);
			orderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			order.setAdapter(orderAdapter);
			order.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int choice, long id) {
					// The tests show choice 0 grouping grades by date and choice 1 by subject.
					gradesAdapter.setNewOrderChoice(choice);
					AnalyticsHelper.event("Grades", "Order", parent.getItemAtPosition(choice).toString());
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}

	public LinearLayoutManager getEDTLayoutManager() {
		return edtLayoutManager;
	}
}
