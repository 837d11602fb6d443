/*
 * Binds SecondFragment's two buttons and hint text to views in its inflated layout, and routes the
 * button clicks to the fragment's guihuaLuxian and yijianDaifan methods. bind creates a Binding
 * whose constructor does every lookup at once. unbind reverses the work: it nulls the fragment's
 * fields, detaches the click listeners and marks the binding as cleared.
 */
package com.garrivan.lelanglife.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class SecondFragment$$ViewBinder<T extends SecondFragment> implements ViewBinder<T>{

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		return new Binding<T>(target, finder, source);
	}

    /**
     * Keeps the two button views so that unbind can remove their listeners after the fragment's
     * fields have been nulled.
     */
    protected static class Binding<T extends SecondFragment> implements Unbinder{

		protected T target;

		private View guihuaBtnView;
		private View yijianBtnView;

        protected Binding(final T target, Finder finder, Object source) {
        	this.target = target;
        	// findRequiredView throws if the id is absent from the layout, and the description
        	// text appears in that error.
        	View view = finder.findRequiredView(source,R.id.guihuaXianLuBtn, "field 'guihuaXianLuBtn' and method 'guihuaLuxian'");
			target.guihuaXianLuBtn = finder.castView(view, R.id.guihuaXianLuBtn, "field 'guihuaXianLuBtn'");
			guihuaBtnView = view;
			// DebouncingOnClickListener ignores further clicks that arrive before the first one's
			// handling has finished, so a fast double tap opens a screen only once.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p_v) {
					target.guihuaLuxian();
				}
			});

			view = finder.findRequiredView(source,R.id.yijianDaiFanBtn, "field 'yijianDaiFanBtn' and method 'yijianDaifan'");
			target.yijianDaiFanBtn = finder.castView(view, R.id.yijianDaiFanBtn, "field 'yijianDaiFanBtn'");
			yijianBtnView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p_v) {
					target.yijianDaifan();
				}
			});
			target.tishiTV = finder.findRequiredViewAsType(source, R.id.tishiTV, "field 'tishiTV'", TextView.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// A second unbind throws, because the first one sets target to null at its end.
			if (target == null){
				throw new IllegalStateException("Bindings already cleared.");
			}

			target.guihuaXianLuBtn = null;
			target.yijianDaiFanBtn = null;
			target.tishiTV = null;
			// Removing the listeners stops the views from keeping the fragment reachable through
			// the anonymous click classes.
			guihuaBtnView.setOnClickListener(null);
			guihuaBtnView = null;
			yijianBtnView.setOnClickListener(null);
			yijianBtnView = null;
			this.target = null;
      }
	}
}
