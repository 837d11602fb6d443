/*
 * Binds RegisterSuccessActivity's four view fields and its GotoMain click handler to views found
 * by resource id, and later undoes that binding. bind builds an InnerUnbinder whose constructor
 * does every lookup at once. Each findRequired call gets a description string that names the field
 * or method in the error raised when the view is missing. unbind may run once: it nulls the
 * target's fields, detaches the click listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.garrivan.lelanglife.ui.me;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class RegisterSuccessActivity$$ViewBinder<T extends com.garrivan.lelanglife.ui.me.RegisterSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.garrivan.lelanglife.ui.me.RegisterSuccessActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener attached below, since the activity has no field
     * for this view.
     */
    private View view2131558723;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.moneyTV = finder.findRequiredViewAsType(source, R.id.moneyTV, "field 'moneyTV'", TextView.class);
      target.tishiTV = finder.findRequiredViewAsType(source, R.id.tishiTV, "field 'tishiTV'", TextView.class);
      view2131558723 = finder.findRequiredView(source, R.id.GotoMain, "method 'GotoMain'");
      // ButterKnife's DebouncingOnClickListener ignores further clicks until the first has been
      // handled, so a double tap calls GotoMain once.
      view2131558723.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.GotoMain();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.moneyTV = null;
      target.tishiTV = null;

      view2131558723.setOnClickListener(null);
      view2131558723 = null;

      this.target = null;
    }
  }
}
