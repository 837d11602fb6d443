/*
 * A one-button screen that forwards a GotoYan2 click to the host activity through
 * YanModeListener.FristOnClick. ButterKnife binds the click in onCreateView, and unbind releases
 * it in onDestroyView.
 */
package com.garrivan.lelanglife.fragment.me;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrivan.lelanglife.R;

public class YanModeFragment extends Fragment {

    private Unbinder unbinder;
    private YanModeListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement YanModeListener, otherwise this cast throws
        // ClassCastException.
        listener = (YanModeListener) activity;
    }

    public interface YanModeListener {
        public void FristOnClick();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yan_mode_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView removes the click listener while the view still
        // exists.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.GotoYan2)
    void GotoYan2() {
        if (listener != null) {
            listener.FristOnClick();
        }

    }
}
