/*
 * Connects a RechargeActivity to its views. The InnerUnbinder constructor fills the toolbar and
 * the three text fields from the source. It then attaches debounced click listeners to the
 * recharge and withdraw buttons, which have no fields on the activity and call RechargeBtn and
 * tixianBtn. unbind clears those fields, detaches both listeners and marks the binding as spent,
 * so a second call throws.
 */
package com.garrivan.lelanglife.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeActivity> implements Unbinder {
    protected T target;

    /**
     * The only reference to the recharge button, held so that unbind can remove its listener.
     */
    private View rechargeBtnView;

    private View tixianBtnView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.numTv1 = finder.findRequiredViewAsType(source, R.id.numTv1, "field 'numTv1'", TextView.class);
      target.numTv = finder.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
      View view;
      // A required lookup: a layout without this id makes binding throw, with the method named in
      // the message.
      view = finder.findRequiredView(source, R.id.RechargeBtn, "method 'RechargeBtn'");
      rechargeBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.RechargeBtn();
        }
      });
      view = finder.findRequiredView(source, R.id.tixianBtn, "method 'tixianBtn'");
      tixianBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.tixianBtn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target was set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.numTv1 = null;
      target.numTv = null;

      rechargeBtnView.setOnClickListener(null);
      rechargeBtnView = null;
      tixianBtnView.setOnClickListener(null);
      tixianBtnView = null;

      this.target = null;
    }
  }
}
