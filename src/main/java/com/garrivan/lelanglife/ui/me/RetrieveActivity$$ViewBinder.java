/*
 * Connects RetrieveActivity's nine view fields and three click handlers to views in its layout,
 * and releases them on unbind. VerifiBtn is both a field and the sendPhoneCode trigger, so it is
 * found once with findRequiredView and then cast to Button. NextBtn and RegisterBtn only get
 * listeners, which call GotoNext and goBackpass. Each view that has a listener is also held in a
 * private field so unbind can detach it. unbind nulls every field and listener and then the
 * target, and a second call throws IllegalStateException.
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

public class RetrieveActivity$$ViewBinder<T extends com.garrivan.lelanglife.ui.me.RetrieveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.garrivan.lelanglife.ui.me.RetrieveActivity> implements Unbinder {
    protected T target;

    private View view2131558696;

    private View view2131558717;

    private View view2131558719;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable reused for the three views that carry listeners.
      View view;
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.setpassEv = finder.findRequiredViewAsType(source, R.id.setpassEv, "field 'setpassEv'", EditText.class);
      target.aginsetpassEv = finder.findRequiredViewAsType(source, R.id.aginsetpassEv, "field 'aginsetpassEv'", EditText.class);
      target.userPhoneEv = finder.findRequiredViewAsType(source, R.id.userPhoneEv, "field 'userPhoneEv'", EditText.class);
      view = finder.findRequiredView(source, R.id.VerifiBtn, "field 'VerifiBtn' and method 'sendPhoneCode'");
      // castView checks that the view already found is a Button, naming "field 'VerifiBtn'" in the
      // error if it is not.
      target.VerifiBtn = (Button) finder.castView(view, R.id.VerifiBtn, "field 'VerifiBtn'");
      view2131558696 = view;
      // Debounced: further clicks are ignored until the first is handled, so a double tap does not
      // call sendPhoneCode twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.sendPhoneCode();
        }
      });
      target.VerifiEt = finder.findRequiredViewAsType(source, R.id.VerifiEt, "field 'VerifiEt'", EditText.class);
      target.verifiLayout = finder.findRequiredViewAsType(source, R.id.verifiLayout, "field 'verifiLayout'", LinearLayout.class);
      target.setpassLayout = finder.findRequiredViewAsType(source, R.id.setpassLayout, "field 'setpassLayout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.NextBtn, "method 'GotoNext'");
      view2131558717 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.GotoNext();
        }
      });
      // RegisterBtn's click goes to goBackpass, which submits the new password.
      view = finder.findRequiredView(source, R.id.RegisterBtn, "method 'goBackpass'");
      view2131558719 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goBackpass();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.setpassEv = null;
      target.aginsetpassEv = null;
      target.userPhoneEv = null;
      target.VerifiBtn = null;
      target.VerifiEt = null;
      target.verifiLayout = null;
      target.setpassLayout = null;

      // Each listener is removed before its view reference is dropped, because afterwards this
      // binder can no longer reach the view.
      view2131558696.setOnClickListener(null);
      view2131558696 = null;
      view2131558717.setOnClickListener(null);
      view2131558717 = null;
      view2131558719.setOnClickListener(null);
      view2131558719 = null;

      this.target = null;
    }
  }
}
