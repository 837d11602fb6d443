/*
 * Wires the pay screen's views and its pay-button handler into a PayOrderActivity. bind hands the
 * work to an InnerUnbinder, whose constructor looks up each required view in source through the
 * Finder and stores it in the target's fields. It then attaches a debounced click listener to the
 * zhifuBT view that calls target.show_qqqbBT. unbind undoes this by clearing the fields, removing
 * the listener and dropping the target, so a second call fails.
 */
package com.garrivan.lelanglife.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PayOrderActivity> implements Unbinder {
    private View view2131558687;
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.zfbDuigouIV = finder.<ImageView>findRequiredViewAsType(source, R.id.zfbDuigouIV, "field 'zfbDuigouIV'", ImageView.class);
      target.wxDuigouIV = finder.<ImageView>findRequiredViewAsType(source, R.id.wxDuigouIV, "field 'wxDuigouIV'", ImageView.class);
      target.qqqbDuigouIV = finder.<ImageView>findRequiredViewAsType(source, R.id.qqqbDuigouIV, "field 'qqqbDuigouIV'", ImageView.class);
      target.minuteTV = finder.<TextView>findRequiredViewAsType(source, R.id.minuteTV, "field 'minuteTV'", TextView.class);
      target.secondTV = finder.<TextView>findRequiredViewAsType(source, R.id.secondTV, "field 'secondTV'", TextView.class);
      target.canteenNameTv = finder.<TextView>findRequiredViewAsType(source, R.id.canteenNameTv, "field 'canteenNameTv'", TextView.class);
      target.foodNameTV = finder.<TextView>findRequiredViewAsType(source, R.id.foodNameTV, "field 'foodNameTV'", TextView.class);
      target.amountTV = finder.<TextView>findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
      // Kept in a field so unbind can detach the listener later. The description string names the
      // handler method for the error reported when the view is missing.
      view2131558687 = finder.findRequiredView(source, R.id.zhifuBT, "method 'show_qqqbBT'");
      // The debouncing listener drops rapid repeated clicks, so one tap starts only one payment
      // attempt.
      view2131558687.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.show_qqqbBT(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, because the last step below clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.zfbDuigouIV = null;
      target.wxDuigouIV = null;
      target.qqqbDuigouIV = null;
      target.minuteTV = null;
      target.secondTV = null;
      target.canteenNameTv = null;
      target.foodNameTV = null;
      target.amountTV = null;

      view2131558687.setOnClickListener(null);
      view2131558687 = null;

      // Cleared last so that every field and the listener are released before the unbinder is
      // marked as used.
      this.target = null;
    }
  }
}
