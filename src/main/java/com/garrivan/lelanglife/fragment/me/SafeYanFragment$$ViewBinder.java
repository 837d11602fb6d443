/*
 * Connects a SafeYanFragment to its inflated view: the constructor fills userPhoneEv, VerifiBtn
 * and VerifiEt, wires VerifiBtn to sendPhoneCode, and wires GotoBind to the GotoBind method. The
 * binding keeps the two clickable views so that unbind can remove their listeners and null the
 * fields, after which the fragment must not touch them.
 */
package com.garrivan.lelanglife.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class SafeYanFragment$$ViewBinder<T extends SafeYanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SafeYanFragmentBinding<>(target, finder, source);
  }

  protected static class SafeYanFragmentBinding<T extends SafeYanFragment> implements Unbinder {
    protected T target;

    private View verifiBtnView;

    private View gotoBindView;

    protected SafeYanFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.userPhoneEv = finder.findRequiredViewAsType(source, R.id.userPhoneEv, "field 'userPhoneEv'", EditText.class);
      // VerifiBtn is looked up once and serves both as a field and as a click source; castView
      // then types that same view as a Button.
      view = finder.findRequiredView(source, R.id.VerifiBtn, "field 'VerifiBtn' and method 'sendPhoneCode'");
      target.VerifiBtn = finder.castView(view, R.id.VerifiBtn, "field 'VerifiBtn'");
      verifiBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sendPhoneCode();
        }
      });
      target.VerifiEt = finder.findRequiredViewAsType(source, R.id.VerifiEt, "field 'VerifiEt'", EditText.class);
      view = finder.findRequiredView(source, R.id.GotoBind, "method 'GotoBind'");
      gotoBindView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.GotoBind();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time fails here, because target was nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.userPhoneEv = null;
      target.VerifiBtn = null;
      target.VerifiEt = null;

      // Removing the listeners stops the views from holding the fragment through the anonymous
      // callbacks.
      verifiBtnView.setOnClickListener(null);
      verifiBtnView = null;
      gotoBindView.setOnClickListener(null);
      gotoBindView = null;

      this.target = null;
    }
  }
}
