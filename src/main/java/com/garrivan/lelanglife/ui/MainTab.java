/*
 * Lists the main screen's tabs, each pairing a title string resource, an icon drawable and the
 * fragment class behind it. The three values are fixed at declaration and exposed through getters.
 */
package com.garrivan.lelanglife.ui;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.fragment.CanteenFragment;
import com.garrivan.lelanglife.fragment.FifthFragment;
import com.garrivan.lelanglife.fragment.HomeFragment;
import com.garrivan.lelanglife.fragment.MyOrderFragment;
import com.garrivan.lelanglife.fragment.SecondFragment;

/**
 * The main screen's tabs, in display order.
 */
public enum MainTab {

    /**
     * Each constant passes its title string id, icon drawable id and fragment class to the
     * constructor.
     */
    HOME(R.string.tab_home, R.drawable.tab_home, HomeFragment.class),
    ERRAND(R.string.tab_errand, R.drawable.tab_errand, SecondFragment.class),
    CANTEEN(R.string.tab_canteen, R.drawable.tab_canteen, CanteenFragment.class),
    ORDER(R.string.tab_order, R.drawable.tab_order, MyOrderFragment.class),
    ME(R.string.tab_me, R.drawable.tab_me, FifthFragment.class);

    private final int resName;
    private final int resIcon;
    /**
     * clz holds the fragment's class, not an instance, so whatever builds the tab must create the
     * fragment itself.
     */
    private final Class<?> clz;

    MainTab(int resName, int resIcon, Class<?> clz) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
