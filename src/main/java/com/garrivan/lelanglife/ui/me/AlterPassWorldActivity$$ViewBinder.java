/*
 * Wires the password-change screen's views to the activity's fields and sends taps on its submit
 * button to the activity's CommitNameBtn. bind creates an InnerUnbinder whose constructor does
 * every lookup at once, so the fields are set as soon as bind returns. The returned object can be
 * unbound only once.
 */
package com.garrivan.lelanglife.ui.me;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class AlterPassWorldActivity$$ViewBinder<T extends AlterPassWorldActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AlterPassWorldActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener it attached; the button has no field on
     * the activity.
     */
    private View commitNameBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.CurrentPassEV = finder.findRequiredViewAsType(source, R.id.CurrentPassEV, "field 'CurrentPassEV'", EditText.class);
      target.NewPassEV = finder.findRequiredViewAsType(source, R.id.NewPassEV, "field 'NewPassEV'", EditText.class);
      target.aginPassEV = finder.findRequiredViewAsType(source, R.id.aginPassEV, "field 'aginPassEV'", EditText.class);
      View view;
      // Required lookups fail when the id is missing from the source, so a layout without this
      // button stops binding here instead of leaving it unwired.
      view = finder.findRequiredView(source, R.id.CommitNameBtn, "method 'CommitNameBtn'");
      commitNameBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.CommitNameBtn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.CurrentPassEV = null;
      target.NewPassEV = null;
      target.aginPassEV = null;

      // Removing the listener keeps the button from calling CommitNameBtn on the released
      // activity.
      commitNameBtnView.setOnClickListener(null);
      commitNameBtnView = null;

      this.target = null;
    }
  }
}
