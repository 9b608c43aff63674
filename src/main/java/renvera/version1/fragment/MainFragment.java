/*
 * Shows one page of the main pager. newInstance sets a layout resource id and a page index,
 * onSaveInstanceState saves them, and onCreate or onCreateView restores them. onCreateView
 * inflates that layout and passes it, with the index, to the hosting MainActivity to fill in.
 */
package renvera.version1.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import renvera.version1.activity.MainActivity;

/**
 *
 * One of the fragments (also called pages) of the main view
 *
 */
public class MainFragment extends Fragment {
    private static final String KEY_CONTENT = "MainFragment:Content";
    private static final String KEY_POSITION = "MainFragment:Position";

    private int mContent;
    private int position;

    /**
     * The fields are set directly, not through fragment arguments, so after the system recreates
     * the fragment they return only from the saved state bundle.
     */
    public static MainFragment newInstance(int content, int position) {
        MainFragment fragment = new MainFragment();
        fragment.mContent = content;
        fragment.position = position;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only KEY_CONTENT is checked, because onSaveInstanceState writes both keys together.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getInt(KEY_CONTENT);
            position = savedInstanceState.getInt(KEY_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getInt(KEY_CONTENT);
            position = savedInstanceState.getInt(KEY_POSITION);
        }

        // The root of the layout must be a FrameLayout or this cast fails. The next call needs the
        // host to be a MainActivity.
        FrameLayout fl = (FrameLayout) inflater.inflate(mContent, null);

        ((MainActivity) getActivity()).initMainPagerView(position, fl);

        return fl;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTENT, mContent);
        outState.putInt(KEY_POSITION, position);
    }
}
