/*
 * Serves a fixed list of fragments to a view pager: page i is element i of the list, and the page
 * count is the list's size.
 */
package com.garrivan.lelanglife.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> contentsFragments) {
        super(fm);
        // Keeps the caller's list itself rather than a copy, so later changes to that list change
        // what getItem and getCount return.
        this.fragments = contentsFragments;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
