package com.garrivan.lelanglife.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Common parent of the main tab fragments. Every hook is empty; a subclass overrides the ones it
 * uses and calls them itself.
 */
public class BaseFragment extends Fragment {

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void refreshData() {
    }
}
