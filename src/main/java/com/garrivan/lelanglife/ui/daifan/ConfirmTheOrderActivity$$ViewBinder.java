/*
 * Connects ConfirmTheOrderActivity to its layout. bind creates InnerUnbinder, which stores three
 * required views in the activity's fields and routes clicks on the SureOrderBtn view to the
 * activity's SureOrderBtn method. unbind clears the fields, detaches that click listener and drops
 * the target, so a second unbind throws.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class ConfirmTheOrderActivity$$ViewBinder<T extends ConfirmTheOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConfirmTheOrderActivity> implements Unbinder {
        protected T target;

        /**
         * Kept so that unbind can remove the click listener from the same view it was set on.
         */
        private View view2131558594;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
            target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
            target.orderListView = finder.findRequiredViewAsType(source, R.id.orderListView, "field 'orderListView'", ListView.class);
            view2131558594 = finder.findRequiredView(source, R.id.SureOrderBtn, "method 'SureOrderBtn'");
            // The debouncing listener filters out rapid repeat clicks, so a quick double tap does
            // not call SureOrderBtn twice.
            view2131558594.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.SureOrderBtn();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mytoolbar = null;
            target.toolbarTv = null;
            target.orderListView = null;

            // Removing the listener means the view can no longer call into the activity after
            // unbinding.
            view2131558594.setOnClickListener(null);
            view2131558594 = null;

            this.target = null;
        }
    }
}
