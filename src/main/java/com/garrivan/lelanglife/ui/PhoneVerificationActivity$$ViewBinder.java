/*
 * Wires PhoneVerificationActivity's input fields and two buttons to views found through a
 * ButterKnife Finder, and removes that wiring on unbind. The constructor fills the target's
 * fields. It attaches debounced listeners that call sendPhoneCode for the code button and
 * submitCodeAndPassword for the submit button. The unbinder keeps its own references to both
 * clickable views so unbind can detach their listeners after nulling the target's fields. It then
 * clears the target, which makes a repeated unbind throw.
 */
package com.garrivan.lelanglife.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class PhoneVerificationActivity$$ViewBinder<T extends PhoneVerificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhoneVerificationActivity> implements Unbinder {
    protected T target;

    /**
     * Code-request button, kept only so unbind can remove its listener.
     */
    private View view2131558696;

    /**
     * Submit button, kept only for listener removal; the activity has no field for it.
     */
    private View view2131558699;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.PhoneEditv = finder.findRequiredViewAsType(source, R.id.PhoneEditv, "field 'PhoneEditv'", EditText.class);
      // This view is both a field and a click target, so it is found once and then cast for the
      // field, sharing one lookup.
      view = finder.findRequiredView(source, R.id.VerifiBtn, "field 'VerifiBtn' and method 'sendPhoneCode'");
      target.VerifiBtn = (Button) finder.castView(view, R.id.VerifiBtn, "field 'VerifiBtn'");
      view2131558696 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.sendPhoneCode();
        }
      });
      target.phoneCodeET = finder.findRequiredViewAsType(source, R.id.phoneCodeET, "field 'phoneCodeET'", EditText.class);
      target.loginPassET = finder.findRequiredViewAsType(source, R.id.loginPassET, "field 'loginPassET'", EditText.class);
      target.confirmLoginPassET = finder.findRequiredViewAsType(source, R.id.confirmLoginPassET, "field 'confirmLoginPassET'", EditText.class);
      // Only a click target: the view is not stored on the activity.
      view = finder.findRequiredView(source, R.id.submitCodeAndPassBT, "method 'submitCodeAndPassword'");
      view2131558699 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.submitCodeAndPassword();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice is reported as an error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.PhoneEditv = null;
      target.VerifiBtn = null;
      target.phoneCodeET = null;
      target.loginPassET = null;
      target.confirmLoginPassET = null;

      // Listeners are detached before the references are dropped so the views no longer hold the
      // target through their callbacks.
      view2131558696.setOnClickListener(null);
      view2131558696 = null;
      view2131558699.setOnClickListener(null);
      view2131558699 = null;

      this.target = null;
    }
  }
}
