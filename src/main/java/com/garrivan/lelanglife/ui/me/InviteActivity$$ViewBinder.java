/*
 * Binds the invite-record screen's views and routes clicks on the confirm button to invateConfirm.
 * The constructor looks up six required views and keeps the button's View in a field so unbind can
 * detach its listener. unbind clears all six fields, removes that listener, then drops the target,
 * so a second call throws.
 */
package com.garrivan.lelanglife.ui.me;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

/**
 * 在我的邀请码记录界面
 * */
public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InviteActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the same view the constructor wired.
     */
    private View view2131558608;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.invateListView = finder.findRequiredViewAsType(source, R.id.invateListView, "field 'invateListView'", ListView.class);
      target.inviteEditText = finder.findRequiredViewAsType(source, R.id.inviteEditText, "field 'inviteEditText'", EditText.class);
      target.inputLinear = finder.findRequiredViewAsType(source, R.id.inputLinear, "field 'inputLinear'", LinearLayout.class);
      // One lookup serves both the field and the click method, so the description names both for
      // the error raised when the view is absent.
      View view = finder.findRequiredView(source, R.id.invateConfirmBtn, "field 'invateConfirmBtn' and method 'invateConfirm'");
      target.invateConfirmBtn = finder.castView(view, R.id.invateConfirmBtn, "field 'invateConfirmBtn'");
      view2131558608 = view;
      // DebouncingOnClickListener suppresses clicks that arrive in quick succession before calling
      // invateConfirm.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.invateConfirm();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.invateListView = null;
      target.inviteEditText = null;
      target.inputLinear = null;
      target.invateConfirmBtn = null;

      // The listener is removed while the reference is still held; nulling it first would lose the
      // view.
      view2131558608.setOnClickListener(null);
      view2131558608 = null;

      this.target = null;
    }
  }
}
