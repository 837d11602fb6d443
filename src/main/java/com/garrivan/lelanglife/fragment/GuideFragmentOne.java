/*
 * Shows the first guide page: a resource image that Picasso loads, resizes to 450 by 775 pixels
 * and puts into the page's image view.
 */
package com.garrivan.lelanglife.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.garrivan.lelanglife.R;

public class GuideFragmentOne extends Fragment{
    private ImageView imageView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view=inflater.inflate(R.layout.fragment_1,container,false);
        imageView=(ImageView) view.findViewById(R.id.fragment1IV);
        Picasso.with(getContext()).load(R.mipmap.guide_1).resize(450, 775).into(imageView);
        return  view;
    }
}
