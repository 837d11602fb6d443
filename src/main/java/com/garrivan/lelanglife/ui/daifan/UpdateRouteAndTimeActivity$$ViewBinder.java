/*
 * Fills the activity's toolbar and three spinner fields by view id and connects the confirm button
 * to confirmRoute. bind returns an InnerUnbinder whose constructor does all of this work. Its
 * unbind later nulls those fields and detaches the click listener, and it may run only once per
 * binding.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class UpdateRouteAndTimeActivity$$ViewBinder<T extends UpdateRouteAndTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateRouteAndTimeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the same confirm button.
     */
    private View view2131558664;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws at bind time if the id is missing from source or the view has
      // another type, and the quoted text names the field in that error.
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mytoolbar'", Toolbar.class);
      target.shitangSpinner_1 = finder.findRequiredViewAsType(source, R.id.shitangSpinner_1, "field 'shitangSpinner_1'", Spinner.class);
      target.songcanSpinner_1 = finder.findRequiredViewAsType(source, R.id.songcanSpinner_1, "field 'songcanSpinner_1'", Spinner.class);
      target.shijianSpinner_1 = finder.findRequiredViewAsType(source, R.id.shijianSpinner_1, "field 'shijianSpinner_1'", Spinner.class);
      view2131558664 = finder.findRequiredView(source, R.id.confirmBtn, "method 'confirmRoute'");
      // The debouncing listener drops a click that follows another too quickly, so a fast double
      // tap reaches confirmRoute once.
      view2131558664.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.confirmRoute();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.shitangSpinner_1 = null;
      target.songcanSpinner_1 = null;
      target.shijianSpinner_1 = null;

      view2131558664.setOnClickListener(null);
      view2131558664 = null;

      this.target = null;
    }
  }
}
