/*
 * Builds the first-run guide as a ViewPager over three fragments, held in a list and served by a
 * pager adapter. A scaling page transformer animates the swipes between them.
 */
package com.garrivan.lelanglife.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.FragmentListPagerAdapter;
import com.garrivan.lelanglife.fragment.GuideFragmentOne;
import com.garrivan.lelanglife.fragment.GuideFragmentThree;
import com.garrivan.lelanglife.fragment.GuideFragmentTwo;
import com.garrivan.lelanglife.transformer.ScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: three pages; the last one's button leaves for AppStartActivity.
 */
public class ViewPagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        // The order of adds is the order of the pages.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GuideFragmentOne());
        fragments.add(new GuideFragmentTwo());
        fragments.add(new GuideFragmentThree());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The child fragment manager is not used; the activity's support manager owns the guide
        // fragments.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // Passing true draws pages from last to first, which the ViewPager contract asks for when
        // a transformer can make pages overlap.
        viewPager.setPageTransformer(true, new ScalePageTransformer());
    }
}
