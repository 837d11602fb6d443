/*
 * Wires the TestActivity pay button to its weixinPay method through Butter Knife. bind creates an
 * InnerUnbinder, whose constructor finds the required button in the source, keeps it, and installs
 * a debouncing click listener that calls weixinPay on the target. unbind detaches that listener
 * and drops both references.
 */
package com.garrivan.lelanglife.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new TestActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
        protected T target;

        private View view2131559006;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.weixinPayBtn, "method 'weixinPay'");
            view2131559006 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.weixinPay();
                }
            });
        }

        @Override
        public void unbind() {
            // A null target marks an earlier unbind, so a second call fails here instead of
            // touching the cleared view.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            view2131559006.setOnClickListener(null);
            view2131559006 = null;

            target = null;
        }
    }
}
