/*
 * Binds an OrderChooseActivity to its layout through ButterKnife. bind returns an InnerUnbinder
 * whose constructor looks up each required view in the source, stores it in the matching activity
 * field, and attaches debounced click listeners that call goGuanLiPlan and confirmAcceptOrder. The
 * unbinder keeps the target and the two clicked views so that unbind can later null the fields and
 * detach the listeners, and it can do this only once per bind.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyz.widget.PullRefreshLayout;
import com.garrivan.lelanglife.R;

public class OrderChooseActivity$$ViewBinder<T extends com.garrivan.lelanglife.ui.daifan.OrderChooseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object owns the bindings, and calling unbind on it is the only way here to
    // release them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.garrivan.lelanglife.ui.daifan.OrderChooseActivity> implements Unbinder {
    /**
     * Holds the activity between bind and unbind; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on the guanLiImgBtn view; the other field
     * does the same for confirmAcceptTV.
     */
    private View view2131558644;

    private View view2131558653;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an exception when the id is absent or the view has another type,
      // and the quoted text names the field in that error.
      target.sexSpinner = finder.findRequiredViewAsType(source, R.id.sexSpinner, "field 'sexSpinner'", Spinner.class);
      target.feeSpinner = finder.findRequiredViewAsType(source, R.id.feeSpinner, "field 'feeSpinner'", Spinner.class);
      target.placeSpinner = finder.findRequiredViewAsType(source, R.id.placeSpinner, "field 'placeSpinner'", Spinner.class);
      target.orderListView = finder.findRequiredViewAsType(source, R.id.orderListView, "field 'orderListView'", ListView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PullRefreshLayout.class);
      target.confirmLineartLay = finder.findRequiredViewAsType(source, R.id.confirmLineartLay, "field 'confirmLineartLay'", LinearLayout.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.shitangTV = finder.findRequiredViewAsType(source, R.id.shitangTV, "field 'shitangTV'", TextView.class);
      target.didianTV = finder.findRequiredViewAsType(source, R.id.didianTV, "field 'didianTV'", TextView.class);
      target.shijianTV = finder.findRequiredViewAsType(source, R.id.shijianTV, "field 'shijianTV'", TextView.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      view2131558644 = finder.findRequiredView(source, R.id.guanLiImgBtn, "method 'goGuanLiPlan'");
      // The debouncing listener drops a second click that comes in quick succession, so a double
      // tap starts ManageRouteActivity once.
      view2131558644.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goGuanLiPlan();
        }
      });
      view2131558653 = finder.findRequiredView(source, R.id.confirmAcceptTV, "method 'confirmAcceptOrder'");
      // Debounced in the same way, so a double tap sends the confirm request once.
      view2131558653.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.confirmAcceptOrder();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.sexSpinner = null;
      target.feeSpinner = null;
      target.placeSpinner = null;
      target.orderListView = null;
      target.swipeRefreshLayout = null;
      target.confirmLineartLay = null;
      target.progressBar = null;
      target.shitangTV = null;
      target.didianTV = null;
      target.shijianTV = null;
      target.toolbarTv = null;

      // Listeners are cleared before the references are dropped, so the views stop holding the
      // activity through the anonymous listeners.
      view2131558644.setOnClickListener(null);
      view2131558644 = null;
      view2131558653.setOnClickListener(null);
      view2131558653 = null;

      // Nulling target last makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
