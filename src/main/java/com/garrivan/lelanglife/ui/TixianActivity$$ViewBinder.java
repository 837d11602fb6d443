/*
 * Binds TixianActivity's annotated view fields and its withdrawal button click through the
 * ButterKnife library, and clears them again on unbind. bind creates an InnerUnbinder whose
 * constructor looks up each view by id in the source and casts it to the field's type; if a view
 * is missing, it fails with the quoted field name. The button's listener calls the activity's
 * Tixian method. unbind nulls the same fields and removes the listener, and a second unbind throws
 * because target is already null.
 */
package com.garrivan.lelanglife.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class TixianActivity$$ViewBinder<T extends TixianActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TixianActivity> implements Unbinder {
    /**
     * Set to null by unbind; unbind's null check relies on it.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View tixianBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.PayNumEv = finder.findRequiredViewAsType(source, R.id.PayNumEv, "field 'PayNumEv'", EditText.class);
      target.hintTv = finder.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
      target.PayRelName = finder.findRequiredViewAsType(source, R.id.PayRelName, "field 'PayRelName'", EditText.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.DetailedInfoLv, "field 'listView'", ListView.class);
      target.PayMoneyEv = finder.findRequiredViewAsType(source, R.id.PayMoneyEv, "field 'PayMoneyEv'", EditText.class);
      view = finder.findRequiredView(source, R.id.Tixian_btn, "method 'Tixian'");
      tixianBtnView = view;
      // DebouncingOnClickListener ignores clicks that come right after a handled one, so a quick
      // double tap calls Tixian only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.Tixian();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.PayNumEv = null;
      target.hintTv = null;
      target.PayRelName = null;
      target.listView = null;
      target.PayMoneyEv = null;

      tixianBtnView.setOnClickListener(null);
      tixianBtnView = null;

      this.target = null;
    }
  }
}
