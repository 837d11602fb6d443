/*
 * Wires the coupon screen's five view fields through a Finder lookup and clears them again on
 * unbind. bind only creates an InnerUnbinder, whose constructor does every lookup at once. Each
 * lookup is required and typed, so a missing or wrongly typed view fails binding at once. unbind
 * nulls the same fields and the stored target, so a second unbind call throws.
 */
package com.garrivan.lelanglife.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

/**
 * 在代金券/红包界面
 * */
public class CashCouponActivity$$ViewBinder<T extends CashCouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between construction and unbind; a null target marks bindings already
   * released.
   */
  protected static class InnerUnbinder<T extends CashCouponActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.CashcouponLv, "field 'listView'", ListView.class);
      target.myNotingTv = finder.findRequiredViewAsType(source, R.id.myNothingTv, "field 'myNotingTv'", LinearLayout.class);
      target.noimageView = finder.findRequiredViewAsType(source, R.id.noImageView, "field 'noimageView'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind leaves target null, so any repeat call reaches this throw instead of
      // touching the views.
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
