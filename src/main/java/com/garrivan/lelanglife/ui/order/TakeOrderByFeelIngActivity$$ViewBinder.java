/*
 * Wires the order screen's text views and toolbar to their layout ids, and later clears those
 * references. bind creates an InnerUnbinder, whose constructor looks up each view through the
 * Finder and stores it in the target's package-visible fields. unbind nulls the same fields and
 * then drops the target, so a second unbind call throws IllegalStateException.
 */
package com.garrivan.lelanglife.ui.order;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class TakeOrderByFeelIngActivity$$ViewBinder<T extends TakeOrderByFeelIngActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TakeOrderByFeelIngActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The description string names the field in the error that ButterKnife raises when a
      // required view is missing from the layout.
      target.liuTv = finder.findRequiredViewAsType(source, R.id.liuTv, "field 'liuTv'", TextView.class);
      target.OrderAmoutTv = finder.findRequiredViewAsType(source, R.id.OrderAmoutTv, "field 'OrderAmoutTv'", TextView.class);
      // Field names and ids differ in spelling here (foodNameTv from foodNameTV, needTimenTv from
      // neeTimeTv), so both sides must be renamed together with the @BindView annotations.
      target.foodNameTv = finder.findRequiredViewAsType(source, R.id.foodNameTV, "field 'foodNameTv'", TextView.class);
      target.needTimenTv = finder.findRequiredViewAsType(source, R.id.neeTimeTv, "field 'needTimenTv'", TextView.class);
      target.disNameTv = finder.findRequiredViewAsType(source, R.id.disNameTv, "field 'disNameTv'", TextView.class);
      target.disTelTv = finder.findRequiredViewAsType(source, R.id.disTelTv, "field 'disTelTv'", TextView.class);
      target.orderGidTv = finder.findRequiredViewAsType(source, R.id.orderGidTv, "field 'orderGidTv'", TextView.class);
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The null target marks bindings as already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.liuTv = null;
      target.OrderAmoutTv = null;
      target.foodNameTv = null;
      target.needTimenTv = null;
      target.disNameTv = null;
      target.disTelTv = null;
      target.orderGidTv = null;
      target.mytoolbar = null;
      target.toolbarTv = null;

      this.target = null;
    }
  }
}
