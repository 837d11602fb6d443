/*
 * Connects an AddressActivity to its layout: binding fills the toolbarTv field and routes clicks
 * on the add-address button to intentToAddressActivity, and unbind later undoes both. The returned
 * Unbinder keeps the target and the clickable view so it can clear them, and it must be unbound at
 * most once.
 */
package com.garrivan.lelanglife.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new binding object, which does all the view lookups in its constructor.
    return new AddressActivityBinding<>(target, finder, source);
  }

  protected static class AddressActivityBinding<T extends AddressActivity> implements Unbinder {
    protected T target;

    private View addAddressView;

    protected AddressActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.addAdressBT, "method 'intentToAddressActivity'");
      addAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.intentToAddressActivity();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbarTv = null;

      addAddressView.setOnClickListener(null);
      addAddressView = null;

      this.target = null;
    }
  }
}
