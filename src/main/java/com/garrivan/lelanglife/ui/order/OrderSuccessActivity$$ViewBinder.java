/*
 * Connects an OrderSuccessActivity to its layout by storing ten views in its annotated fields and
 * routing clicks on four of them to the activity's handler methods. bind only creates an
 * InnerUnbinder, and the constructor does all the lookups and listener wiring at once. The
 * unbinder holds the target and the four clickable views so that unbind can later null the fields
 * and detach the listeners. Every lookup is required, so a missing id fails during binding, and
 * the description string names the field or method involved.
 */
package com.garrivan.lelanglife.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind clears it, so a second unbind call can be detected.
   */
  protected static class InnerUnbinder<T extends OrderSuccessActivity> implements Unbinder {
    protected T target;

    /**
     * The four views that get click listeners are kept so unbind can remove their listeners; the
     * six display-only views need no extra reference.
     */
    private View confirmViewRef;

    private View callKefuViewRef;

    private View callDisterViewRef;

    private View cancelViewRef;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.orderTimeTV = finder.findRequiredViewAsType(source, R.id.orderTimeTV, "field 'orderTimeTV'", TextView.class);
      target.detailTV = finder.findRequiredViewAsType(source, R.id.detailTV, "field 'detailTV'", TextView.class);
      target.arriveTimeTV = finder.findRequiredViewAsType(source, R.id.arriveTimeTV, "field 'arriveTimeTV'", TextView.class);
      target.paisongDetailTV = finder.findRequiredViewAsType(source, R.id.paisongDetailTV, "field 'paisongDetailTV'", TextView.class);
      target.paisongLinearLayout = finder.findRequiredViewAsType(source, R.id.paisongLinearLayout, "field 'paisongLinearLayout'", LinearLayout.class);
      target.buttonAreaLinearLayout = finder.findRequiredViewAsType(source, R.id.buttonAreaLinearLayout, "field 'buttonAreaLinearLayout'", LinearLayout.class);
      // One lookup serves both the button field and its click handler, so the description names
      // both, and castView then checks that the view is a Button.
      View view = finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'confirmArrive'");
      target.confirmBtn = (Button) finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'");
      confirmViewRef = view;
      // The debouncing listener drops a click that follows another too quickly, so a double tap
      // calls confirmArrive only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.confirmArrive();
        }
      });
      // The customer-service text view is clickable too; its click dials the hotline through
      // callKefu.
      view = finder.findRequiredView(source, R.id.callKefuTV, "field 'callKefuTV' and method 'callKefu'");
      target.callKefuTV = (TextView) finder.castView(view, R.id.callKefuTV, "field 'callKefuTV'");
      callKefuViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.callKefu();
        }
      });
      view = finder.findRequiredView(source, R.id.callDisterTV, "field 'callDisterTV' and method 'callDister'");
      target.callDisterTV = (TextView) finder.castView(view, R.id.callDisterTV, "field 'callDisterTV'");
      callDisterViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.callDister();
        }
      });
      // The cancel button is wired even when the activity keeps it hidden, so its handler is ready
      // whenever it is shown.
      view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'cancelOrder'");
      target.cancelBtn = (Button) finder.castView(view, R.id.cancelBtn, "field 'cancelBtn'");
      cancelViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.cancelOrder();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is set to null as the last step, a repeated unbind lands here and throws
      // instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderTimeTV = null;
      target.detailTV = null;
      target.arriveTimeTV = null;
      target.paisongDetailTV = null;
      target.paisongLinearLayout = null;
      target.buttonAreaLinearLayout = null;
      target.confirmBtn = null;
      target.callKefuTV = null;
      target.callDisterTV = null;
      target.cancelBtn = null;

      // Each anonymous listener captures the activity, so clearing it stops the view from keeping
      // the activity reachable after unbind.
      confirmViewRef.setOnClickListener(null);
      confirmViewRef = null;
      callKefuViewRef.setOnClickListener(null);
      callKefuViewRef = null;
      callDisterViewRef.setOnClickListener(null);
      callDisterViewRef = null;
      cancelViewRef.setOnClickListener(null);
      cancelViewRef = null;

      this.target = null;
    }
  }
}
