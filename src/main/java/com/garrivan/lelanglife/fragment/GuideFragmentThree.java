/*
 * Shows the last guide page, its image resized by Picasso to 450 by 775 pixels, plus a button that
 * leaves the guide for the start screen.
 */
package com.garrivan.lelanglife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.ui.AppStartActivity;

public class GuideFragmentThree extends Fragment{
    private ImageView imageView;
    private ImageButton enterButton;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_3,container,false);
        imageView=(ImageView) view.findViewById(R.id.fragment1IV);
        enterButton=(ImageButton) view.findViewById(R.id.goMainActivity);
        Picasso.with(getContext()).load(R.mipmap.guide_3).resize(450,775).into(imageView);

        // Starts AppStartActivity and then finishes the host activity, so pressing back on the new
        // screen does not return to the guide.
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), AppStartActivity.class);
                startActivity(intent);
                getActivity().finish();
             }
        });
        return  view;
    }
}
