/*
 * Binds the login screen's toolbar and two text inputs and routes taps on the login button and the
 * retrieve text to LoginActivity's handlers. Both clickable views are kept in fields so unbind can
 * remove their listeners; the login handler also receives the tapped View. unbind nulls the four
 * fields, detaches both listeners and drops the target, after which another call throws.
 */
package com.garrivan.lelanglife.ui.me;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

/**
 * 登录界面
 * */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View view2131558615;
    private View view2131558616;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.userIdEd = finder.findRequiredViewAsType(source, R.id.userIdEd, "field 'userIdEd'", EditText.class);
      target.passworldEt = finder.findRequiredViewAsType(source, R.id.passworldEt, "field 'passworldEt'", EditText.class);
      // These two views have no matching fields on the activity, so only findRequiredView is used
      // and just a listener is attached; the description names the method that needs the view.
      View view = finder.findRequiredView(source, R.id.Login_btn, "method 'Login_Btn'");
      view2131558615 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.Login_Btn(v);
        }
      });
      // The local view is reused for the second lookup, while each view keeps its own field for
      // unbind.
      view = finder.findRequiredView(source, R.id.RetrieveTv, "method 'RetrieveTv'");
      view2131558616 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.RetrieveTv();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A target already set to null means unbind ran before, so the repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.userIdEd = null;
      target.passworldEt = null;

      view2131558615.setOnClickListener(null);
      view2131558615 = null;
      view2131558616.setOnClickListener(null);
      view2131558616 = null;

      this.target = null;
    }
  }
}
