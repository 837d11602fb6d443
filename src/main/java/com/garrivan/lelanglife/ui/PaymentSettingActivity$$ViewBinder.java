/*
 * Wires PaymentSettingActivity's view fields and its confirm-button handler to views found through
 * a ButterKnife Finder, and undoes that wiring on unbind. bind hands off to an InnerUnbinder whose
 * constructor looks up each required view, stores it in the target's package-visible fields, and
 * attaches a debounced click listener that calls target.Setting(). unbind nulls those fields,
 * detaches the listener and clears the target.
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

public class PaymentSettingActivity$$ViewBinder<T extends PaymentSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PaymentSettingActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the confirm button so unbind can detach its click listener; the target has no field
     * for this view.
     */
    private View view2131558692;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.setpassEv = finder.findRequiredViewAsType(source, R.id.setpassEv, "field 'setpassEv'", EditText.class);
      target.aginsetpassEv = finder.findRequiredViewAsType(source, R.id.aginsetpassEv, "field 'aginsetpassEv'", EditText.class);
      // The description string only labels this lookup in the error raised when the id is absent
      // from the source.
      view = finder.findRequiredView(source, R.id.SureBtn, "method 'Setting'");
      view2131558692 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.Setting();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails fast instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.setpassEv = null;
      target.aginsetpassEv = null;

      view2131558692.setOnClickListener(null);
      view2131558692 = null;

      this.target = null;
    }
  }
}
