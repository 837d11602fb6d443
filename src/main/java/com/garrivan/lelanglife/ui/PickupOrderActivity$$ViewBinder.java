/*
 * Connects a PickupOrderActivity to its inflated views. bind creates an InnerUnbinder, whose
 * constructor looks up the toolbar and the two buttons in the source and stores them in the
 * activity's fields. It also attaches debounced click listeners that call goMainActivity and
 * closeThisActivity. unbind reverses all of this by clearing the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.garrivan.lelanglife.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class PickupOrderActivity$$ViewBinder<T extends PickupOrderActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PickupOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from the target's button field so that unbind can still detach the listener after
     * the target field is cleared.
     */
    private View goMainActivityBtnView;

    private View closeThisActivityBtnView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      View view;
      // findRequiredView throws if the layout lacks this id, and the description string names both
      // the field and the method in the error message.
      view = finder.findRequiredView(source, R.id.goMainActivityBtn, "field 'goMainActivityBtn' and method 'goMainActivity'");
      target.goMainActivityBtn = (Button) finder.castView(view, R.id.goMainActivityBtn, "field 'goMainActivityBtn'");
      goMainActivityBtnView = view;
      // The debouncing listener drops a second click that arrives before the first has been
      // handled, so a double tap does not start MainActivity twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.goMainActivity();
        }
      });
      view = finder.findRequiredView(source, R.id.closeThisActivityBtn, "field 'closeThisActivityBtn' and method 'closeThisActivity'");
      target.closeThisActivityBtn = (Button) finder.castView(view, R.id.closeThisActivityBtn, "field 'closeThisActivityBtn'");
      closeThisActivityBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.closeThisActivity();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.goMainActivityBtn = null;
      target.closeThisActivityBtn = null;

      // Listeners are removed before the references are dropped, so the views no longer hold
      // callbacks into the activity.
      goMainActivityBtnView.setOnClickListener(null);
      goMainActivityBtnView = null;
      closeThisActivityBtnView.setOnClickListener(null);
      closeThisActivityBtnView = null;

      this.target = null;
    }
  }
}
