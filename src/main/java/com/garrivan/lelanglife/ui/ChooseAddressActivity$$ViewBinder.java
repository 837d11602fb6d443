/*
 * Binds ChooseAddressActivity's title TextView and its add-address button. The InnerUnbinder
 * constructor looks up both views in the source and stores the title view on the target. It also
 * puts a debounced click listener on the button that calls intentToAddressActivity. unbind clears
 * the field and the listener.
 */
package com.garrivan.lelanglife.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseAddressActivity> implements Unbinder {
    protected T target;

    private View addAdressBTView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      View view = finder.findRequiredView(source, R.id.addAdressBT, "method 'intentToAddressActivity'");
      addAdressBTView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.intentToAddressActivity();
        }
      });
    }

    @Override
    public void unbind() {
      // unbind may run only once: it nulls this.target at the end, so a second call finds null and
      // throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbarTv = null;

      // The button view is kept in its own field because the target has no field for it, and
      // unbind needs it to detach the listener.
      addAdressBTView.setOnClickListener(null);
      addAdressBTView = null;
      this.target = null;
    }
  }
}
