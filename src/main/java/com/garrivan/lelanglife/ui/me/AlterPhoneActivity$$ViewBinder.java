/*
 * Connects the phone-rebinding screen's views to the activity's fields and its two buttons to its
 * methods: the code button calls sendPhoneCode and the bind button calls BindBtn. All lookups run
 * in InnerUnbinder's constructor when bind is called. unbind clears every field and both
 * listeners, and it may run only once.
 */
package com.garrivan.lelanglife.ui.me;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class AlterPhoneActivity$$ViewBinder<T extends AlterPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AlterPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can clear the code button's listener; the same view is also stored in the
     * activity's VerifiBtn field.
     */
    private View sendPhoneCodeView;

    /**
     * Held so unbind can clear the bind button's listener; this button has no field on the
     * activity.
     */
    private View bindBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
      // Some field names differ from the ids they are read from (contextFragment from
      // contentFragment, userPhoneEv from userPhoneEv1), so a renamed layout id must be changed in
      // these lookups, not matched by field name.
      target.contextFragment = finder.findRequiredViewAsType(source, R.id.contentFragment, "field 'contextFragment'", FrameLayout.class);
      target.fristlayout = finder.findRequiredViewAsType(source, R.id.fristlayout, "field 'fristlayout'", LinearLayout.class);
      target.twolayout = finder.findRequiredViewAsType(source, R.id.twolayout, "field 'twolayout'", LinearLayout.class);
      target.userPhoneEv = finder.findRequiredViewAsType(source, R.id.userPhoneEv1, "field 'userPhoneEv'", EditText.class);
      View view;
      // One lookup serves both the field and the click handler; castView checks that the view is a
      // Button before it is assigned to VerifiBtn.
      view = finder.findRequiredView(source, R.id.VerifiBtn1, "field 'VerifiBtn' and method 'sendPhoneCode'");
      target.VerifiBtn = finder.castView(view, R.id.VerifiBtn1, "field 'VerifiBtn'");
      sendPhoneCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.sendPhoneCode();
        }
      });
      target.VerifiEt = finder.findRequiredViewAsType(source, R.id.VerifiEt1, "field 'VerifiEt'", EditText.class);
      View view2;
      view2 = finder.findRequiredView(source, R.id.BindBtn, "method 'BindBtn'");
      bindBtnView = view2;
      view2.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.BindBtn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.tv2 = null;
      target.tv3 = null;
      target.contextFragment = null;
      target.fristlayout = null;
      target.twolayout = null;
      target.userPhoneEv = null;
      target.VerifiBtn = null;
      target.VerifiEt = null;

      // Detaching both listeners keeps the buttons from calling sendPhoneCode or BindBtn on the
      // released activity.
      sendPhoneCodeView.setOnClickListener(null);
      sendPhoneCodeView = null;
      bindBtnView.setOnClickListener(null);
      bindBtnView = null;

      this.target = null;
    }
  }
}
