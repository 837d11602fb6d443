/*
 * Connects MainLoginActivity to its layout. Binding looks up the toolbar, title text and two input
 * fields and wires three clickable views to sinIn, getPassword and lookAround. bind only creates
 * an InnerUnbinder, whose constructor does every lookup; a missing view or one of the wrong type
 * makes the lookup fail with the quoted field or method name. unbind reverses each assignment and
 * listener.
 */
package com.garrivan.lelanglife.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class MainLoginActivity$$ViewBinder<T extends MainLoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainLoginActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    protected T target;

    /**
     * View references are kept only so unbind can remove their listeners.
     */
    private View signInButton;

    private View getPasswordButton;

    private View lookAroundButton;

    /**
     * target is final so the anonymous click listeners can capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.userIdET = finder.findRequiredViewAsType(source, R.id.userIdET, "field 'userIdET'", EditText.class);
      target.passwordET = finder.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
      signInButton = finder.findRequiredView(source, R.id.sigInBtn, "method 'sinIn'");
      // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
      // finished posting.
      signInButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.sinIn();
        }
      });
      getPasswordButton = finder.findRequiredView(source, R.id.getPasswordTV, "method 'getPassword'");
      getPasswordButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.getPassword();
        }
      });
      lookAroundButton = finder.findRequiredView(source, R.id.lookAroundTV, "method 'lookAround'");
      lookAroundButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.lookAround();
        }
      });
    }

    /**
     * Clears every bound field and listener so the activity is no longer referenced through these
     * views.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.userIdET = null;
      target.passwordET = null;

      signInButton.setOnClickListener(null);
      signInButton = null;
      getPasswordButton.setOnClickListener(null);
      getPasswordButton = null;
      lookAroundButton.setOnClickListener(null);
      lookAroundButton = null;

      this.target = null;
    }
  }
}
