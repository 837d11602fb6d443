/*
 * Attaches ChoiseCashActivity's five view fields to views found in a given source and detaches
 * them again. bind returns an InnerUnbinder whose constructor does every lookup; calling unbind on
 * it nulls the same five fields and works only once.
 */
package com.garrivan.lelanglife.ui;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class ChoiseCashActivity$$ViewBinder<T extends ChoiseCashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind runs; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ChoiseCashActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires a view with this id and of this class, and Butter Knife puts the
      // quoted field description into the error it raises when the view is missing or of another
      // type.
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.CashcouponLv, "field 'listView'", ListView.class);
      target.myNotingTv = finder.findRequiredViewAsType(source, R.id.myNothingTv, "field 'myNotingTv'", LinearLayout.class);
      target.noimageView = finder.findRequiredViewAsType(source, R.id.noImageView, "field 'noimageView'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.listView = null;
      target.myNotingTv = null;
      target.noimageView = null;

      this.target = null;
    }
  }
}
