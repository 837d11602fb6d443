/*
 * Connects a TakeOrderByFeelActivity to its layout: it fills the serial-number field, the take
 * button, the toolbar and its title text, and routes clicks on the button to qucan. The unbinder
 * keeps the target and the button's view so that unbind can null all four fields and remove the
 * listener. unbind works only once; after it clears target, a second call throws
 * IllegalStateException.
 */
package com.garrivan.lelanglife.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class TakeOrderByFeelActivity$$ViewBinder<T extends TakeOrderByFeelActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TakeOrderByFeelActivity> implements Unbinder {
    protected T target;

    /**
     * Only the take button gets a listener, so it is the only view kept for unbind.
     */
    private View qucanViewRef;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.liuEv = finder.findRequiredViewAsType(source, R.id.liuEv, "field 'liuEv'", EditText.class);
      View view = finder.findRequiredView(source, R.id.qucanBtn, "field 'qucanBtn' and method 'qucan'");
      target.qucanBtn = (Button) finder.castView(view, R.id.qucanBtn, "field 'qucanBtn'");
      qucanViewRef = view;
      // The debouncing listener drops a click that follows another too quickly, so a rapid double
      // tap calls qucan only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.qucan();
        }
      });
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.liuEv = null;
      target.qucanBtn = null;
      target.mytoolbar = null;
      target.toolbarTv = null;

      qucanViewRef.setOnClickListener(null);
      qucanViewRef = null;

      this.target = null;
    }
  }
}
