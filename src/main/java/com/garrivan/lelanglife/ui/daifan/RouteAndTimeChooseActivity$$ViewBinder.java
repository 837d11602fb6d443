/*
 * Binds the activity's views for ButterKnife. bind returns an InnerUnbinder whose constructor
 * looks up the three spinners and the title text view by id and writes them into the activity's
 * fields, then hooks the confirm button to confirmRoute. unbind reverses every assignment and may
 * run only once per binding.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrivan.lelanglife.R;

public class RouteAndTimeChooseActivity$$ViewBinder<T extends com.garrivan.lelanglife.ui.daifan.RouteAndTimeChooseActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.garrivan.lelanglife.ui.daifan.RouteAndTimeChooseActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the confirm button so unbind can detach its click listener afterwards.
     */
    private View view2131558664;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.shitangSpinner_1 = finder.findRequiredViewAsType(source, R.id.shitangSpinner_1, "field 'shitangSpinner_1'", Spinner.class);
      target.songcanSpinner_1 = finder.findRequiredViewAsType(source, R.id.songcanSpinner_1, "field 'songcanSpinner_1'", Spinner.class);
      target.shijianSpinner_1 = finder.findRequiredViewAsType(source, R.id.shijianSpinner_1, "field 'shijianSpinner_1'", Spinner.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.confirmBtn, "method 'confirmRoute'");
      view2131558664 = view;
      // The debouncing listener filters out rapid repeated clicks before it calls confirmRoute.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.confirmRoute();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.shitangSpinner_1 = null;
      target.songcanSpinner_1 = null;
      target.shijianSpinner_1 = null;
      target.toolbarTv = null;

      view2131558664.setOnClickListener(null);
      view2131558664 = null;

      this.target = null;
    }
  }
}
