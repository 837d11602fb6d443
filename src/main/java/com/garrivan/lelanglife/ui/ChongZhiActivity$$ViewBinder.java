/*
 * Binds ChongZhiActivity's toolbar, title text and amount field, and routes clicks on the recharge
 * button to its RechargeBtn method. The constructor does the lookups and sets up the listener.
 * unbind nulls the fields, removes the listener and drops the button reference, and it can run
 * only once.
 */
package com.garrivan.lelanglife.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class ChongZhiActivity$$ViewBinder<T extends ChongZhiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChongZhiActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener installed here.
     */
    private View rechargeBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.moneyEv = finder.findRequiredViewAsType(source, R.id.moneyEv, "field 'moneyEv'", EditText.class);
      rechargeBtnView = finder.findRequiredView(source, R.id.RechargeBtn, "method 'RechargeBtn'");
      // Butter Knife's debouncing listener drops a click that follows another too closely, so a
      // fast double tap calls RechargeBtn once.
      rechargeBtnView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.RechargeBtn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind again after target was cleared throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.moneyEv = null;

      rechargeBtnView.setOnClickListener(null);
      rechargeBtnView = null;

      this.target = null;
    }
  }
}
