package com.garrivan.lelanglife.adapter;

import android.support.v4.app.m;
import android.support.v4.app.r;
import android.support.v4.app.u;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends u {

    private List<m> fragments = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list are seen
     * here.
     */
    public FragmentListPagerAdapter(r fm, List<m> contentsFragments) {
        super(fm);
        this.fragments = contentsFragments;

    }

    @Override
    public m a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

}
