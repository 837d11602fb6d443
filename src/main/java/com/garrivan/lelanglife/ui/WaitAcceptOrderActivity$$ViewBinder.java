/*
 * Attaches the activity's views and click handlers: the InnerUnbinder constructor looks up the
 * four views by id, assigns them to the target's fields, and sets debounced click listeners that
 * call rewardBtn, quxiao and ziqu. The lookups all happen in the constructor, which bind runs once
 * per call. unbind reverses the work by clearing the fields and listeners. It can run only once,
 * because it clears target last and a second call throws IllegalStateException.
 */
package com.garrivan.lelanglife.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class WaitAcceptOrderActivity$$ViewBinder<T extends WaitAcceptOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }


  protected static class InnerUnbinder<T extends WaitAcceptOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these three references is kept only so that unbind can detach its listener
     * afterwards.
     */
    private View rewardLayoutView;

    private View noBtnView;

    private View ziquBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.waitTimeTV = finder.findRequiredViewAsType(source, R.id.waitTimeTV, "field 'waitTimeTV'", TextView.class);
      target.orderIdTv = finder.findRequiredViewAsType(source, R.id.orderIdTv, "field 'orderIdTv'", TextView.class);
      // A single lookup serves both the RewardLayout field and the rewardBtn click. castView then
      // narrows the view to LinearLayout.
      View view = finder.findRequiredView(source, R.id.RewardLayout, "field 'RewardLayout' and method 'rewardBtn'");
      target.RewardLayout = (LinearLayout) finder.castView(view, R.id.RewardLayout, "field 'RewardLayout'");
      rewardLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.rewardBtn();
        }
      });
      // noBtn and ziquBtn are only click sources. The target has no fields for them, so they are
      // stored only in this unbinder.
      view = finder.findRequiredView(source, R.id.noBtn, "method 'quxiao'");
      noBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.quxiao();
        }
      });
      view = finder.findRequiredView(source, R.id.ziquBtn, "method 'ziqu'");
      ziquBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.ziqu();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a completed unbind, so a repeated unbind fails here before
      // touching any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbarTv = null;
      target.waitTimeTV = null;
      target.orderIdTv = null;
      target.RewardLayout = null;

      rewardLayoutView.setOnClickListener(null);
      rewardLayoutView = null;
      noBtnView.setOnClickListener(null);
      noBtnView = null;
      ziquBtnView.setOnClickListener(null);
      ziquBtnView = null;

      this.target = null;
    }
  }
}
