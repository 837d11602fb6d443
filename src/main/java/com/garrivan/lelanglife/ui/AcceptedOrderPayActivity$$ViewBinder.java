/*
 * Connects the confirm-pay button of AcceptedOrderPayActivity to intentToPayOrderActivity through
 * Butter Knife. bind builds an InnerUnbinder that finds the required button in the source, stores
 * it, and sets a debouncing click listener that forwards clicks to the target. unbind clears that
 * listener and both references. A null target is how a repeated unbind is detected, and that call
 * throws IllegalStateException.
 */
package com.garrivan.lelanglife.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class AcceptedOrderPayActivity$$ViewBinder<T extends AcceptedOrderPayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new AcceptedOrderPayActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AcceptedOrderPayActivity> implements Unbinder {
        protected T target;

        private View view2131558504;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView throws if the layout lacks this id; the description text names the
            // bound method for that error message.
            view = finder.findRequiredView(source, R.id.confirmPayBT, "method 'intentToPayOrderActivity'");
            view2131558504 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.intentToPayOrderActivity();
                }
            });
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            view2131558504.setOnClickListener(null);
            view2131558504 = null;

            target = null;
        }
    }
}
