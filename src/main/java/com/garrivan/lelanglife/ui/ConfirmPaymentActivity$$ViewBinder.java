/*
 * Binds ConfirmPaymentActivity's courier image, name, time, rating bar, comment box, toolbar and
 * toolbar title into the target's fields. It also wires a debounced click listener on the
 * confirm_pay view that calls confirmCommentBtn with the clicked view. Each lookup is required, so
 * a missing view stops binding in the constructor. unbind reverses every assignment and is allowed
 * once.
 */
package com.garrivan.lelanglife.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.garrivan.lelanglife.R;

public class ConfirmPaymentActivity$$ViewBinder<T extends ConfirmPaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConfirmPaymentActivity> implements Unbinder {
    protected T target;

    private View confirmPayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.courierImg = finder.findRequiredViewAsType(source, R.id.courier_img, "field 'courierImg'", ImageView.class);
      target.courierName = finder.findRequiredViewAsType(source, R.id.courier_name, "field 'courierName'", TextView.class);
      target.courierTime = finder.findRequiredViewAsType(source, R.id.courier_time, "field 'courierTime'", TextView.class);
      target.courierRateing = finder.findRequiredViewAsType(source, R.id.courier_rateing, "field 'courierRateing'", XLHRatingBar.class);
      target.customerEvaluate = finder.findRequiredViewAsType(source, R.id.customer_evaluate, "field 'customerEvaluate'", EditText.class);
      // The toolbar is looked up by the include id, so the layout must give that id to the Toolbar
      // itself.
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.include, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      View view = finder.findRequiredView(source, R.id.confirm_pay, "method 'confirmCommentBtn'");
      confirmPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // The clicked view is passed on, matching confirmCommentBtn's View parameter.
          target.confirmCommentBtn(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; throwing here keeps a second call from touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.courierImg = null;
      target.courierName = null;
      target.courierTime = null;
      target.courierRateing = null;
      target.customerEvaluate = null;
      target.mytoolbar = null;
      target.toolbarTv = null;

      // Removing the listener drops the anonymous class's reference to the target before the view
      // field and target are cleared.
      confirmPayView.setOnClickListener(null);
      confirmPayView = null;
      this.target = null;
    }
  }
}
