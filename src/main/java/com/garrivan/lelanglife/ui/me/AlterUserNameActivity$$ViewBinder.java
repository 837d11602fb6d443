/*
 * Binds the nickname screen's toolbar, title text and name field to the activity and sends taps on
 * the commit button to CommitNameBtn. The lookups run once in InnerUnbinder's constructor. unbind
 * clears the fields and the listener, and it throws if called twice.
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

public class AlterUserNameActivity$$ViewBinder<T extends AlterUserNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AlterUserNameActivity> implements Unbinder {
    protected T target;

    /**
     * Stored so unbind can remove the button's listener; the button has no field on the activity.
     */
    private View commitNameBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.AlterNameTv = finder.findRequiredViewAsType(source, R.id.AlterNameTv, "field 'AlterNameTv'", EditText.class);
      View view;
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
      // The first unbind sets target to null, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.AlterNameTv = null;

      // Clearing the listener keeps the button from calling CommitNameBtn on the released
      // activity.
      commitNameBtnView.setOnClickListener(null);
      commitNameBtnView = null;

      this.target = null;
    }
  }
}
