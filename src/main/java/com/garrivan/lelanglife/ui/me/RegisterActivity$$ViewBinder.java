/*
 * Wires RegisterActivity's annotated view fields and click handlers to the views found in a layout
 * source, and undoes that wiring later. bind only creates an InnerUnbinder, whose constructor does
 * every lookup at once: it assigns twelve fields on the target and attaches four debounced click
 * listeners that call the activity's methods. The unbinder keeps the four clicked views so that
 * unbind can detach their listeners. unbind then nulls the target's fields and its own target
 * reference, so it may run only once per bind.
 */
package com.garrivan.lelanglife.ui.me;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * All work happens in the InnerUnbinder constructor, so the views must already exist in source
   * when bind is called.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clicked views between bind and unbind, because unbind needs them to
   * detach listeners.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that bindings were cleared.
     */
    protected T target;

    /**
     * Kept only to clear its click listener on unbind, since GotoLoginTv has no field on the
     * activity.
     */
    private View gotoLoginView;
    private View nextBtnView;
    private View registerBtnView;
    private View verifiBtnView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with an exception if the id is absent or the view has the wrong
      // type. The quoted description names the field in that error message.
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.verifiLayout = finder.findRequiredViewAsType(source, R.id.verifiLayout, "field 'verifiLayout'", LinearLayout.class);
      target.setpassLayout = finder.findRequiredViewAsType(source, R.id.setpassLayout, "field 'setpassLayout'", LinearLayout.class);
      target.userPhoneEv = finder.findRequiredViewAsType(source, R.id.userPhoneEv, "field 'userPhoneEv'", EditText.class);
      // One view lookup serves both the VerifiBtn field and the sendPhoneCode click handler.
      view = finder.findRequiredView(source, R.id.VerifiBtn, "field 'VerifiBtn' and method 'sendPhoneCode'");
      target.VerifiBtn = (Button) finder.castView(view, R.id.VerifiBtn, "field 'VerifiBtn'");
      verifiBtnView = view;
      // The debouncing listener drops rapid repeat clicks, so one tap triggers sendPhoneCode once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sendPhoneCode();
        }
      });
      target.AgreementTv = finder.findRequiredViewAsType(source, R.id.AgreementTv, "field 'AgreementTv'", TextView.class);
      target.VerifiEt = finder.findRequiredViewAsType(source, R.id.VerifiEt, "field 'VerifiEt'", EditText.class);
      target.setpassEv = finder.findRequiredViewAsType(source, R.id.setpassEv, "field 'setpassEv'", EditText.class);
      target.aginsetpassEv = finder.findRequiredViewAsType(source, R.id.aginsetpassEv, "field 'aginsetpassEv'", EditText.class);
      view = finder.findRequiredView(source, R.id.NextBtn, "field 'NextBtn' and method 'GotoNext'");
      target.NextBtn = (Button) finder.castView(view, R.id.NextBtn, "field 'NextBtn'");
      nextBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.GotoNext();
        }
      });
      view = finder.findRequiredView(source, R.id.RegisterBtn, "field 'RegisterBtn' and method 'Register'");
      target.RegisterBtn = (Button) finder.castView(view, R.id.RegisterBtn, "field 'RegisterBtn'");
      registerBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Register();
        }
      });
      // This view is bound only for its click method, so there is no cast and no field assignment
      // here.
      view = finder.findRequiredView(source, R.id.GotoLoginTv, "method 'GotoLogin'");
      gotoLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.GotoLogin(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call, or a call after one already ran, fails here instead of silently
      // nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.verifiLayout = null;
      target.setpassLayout = null;
      target.userPhoneEv = null;
      target.VerifiBtn = null;
      target.AgreementTv = null;
      target.VerifiEt = null;
      target.setpassEv = null;
      target.aginsetpassEv = null;
      target.NextBtn = null;
      target.RegisterBtn = null;

      // Listeners are removed so the views stop referring back to the target through the anonymous
      // classes.
      verifiBtnView.setOnClickListener(null);
      verifiBtnView = null;
      nextBtnView.setOnClickListener(null);
      nextBtnView = null;
      registerBtnView.setOnClickListener(null);
      registerBtnView = null;
      gotoLoginView.setOnClickListener(null);
      gotoLoginView = null;

      this.target = null;
    }
  }
}
