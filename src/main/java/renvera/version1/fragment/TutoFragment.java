/*
 * One step of the tutorial pager, keeping a layout id and a step index in the same way as the main
 * page fragment. State is read back only in onCreate, and the inflated view goes to the hosting
 * LauncherActivity.
 */
package renvera.version1.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import renvera.version1.activity.LauncherActivity;

/**
 *
 * One of the steps of the tutorial view
 *
 */
public final class TutoFragment extends Fragment {
    /**
     * These keys are written in onSaveInstanceState and read in onCreate. Only KEY_CONTENT is
     * checked before both are read.
     */
    private static final String KEY_CONTENT = "ProfilFragment:Content";
    private static final String KEY_POSITION = "MainFragment:Position";

    private int mContent;
    private int position;

    public static TutoFragment newInstance(int content, int position) {
        TutoFragment fragment = new TutoFragment();
        fragment.mContent = content;
        fragment.position = position;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getInt(KEY_CONTENT);
            position = savedInstanceState.getInt(KEY_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host activity must be a LauncherActivity, since the next line casts getActivity() to
        // it. The fragment framework attaches the returned view to the container.
        View fl = inflater.inflate(mContent, null);

        ((LauncherActivity) getActivity()).initTutoPagerView(position, fl);
        return fl;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTENT, mContent);
        outState.putInt(KEY_POSITION, position);
    }

}
