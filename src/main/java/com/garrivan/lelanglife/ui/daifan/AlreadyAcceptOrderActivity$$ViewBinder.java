/*
 * Connects AlreadyAcceptOrderActivity to its layout. bind creates InnerUnbinder, whose constructor
 * looks up the toolbar, its title text and the order list by id and stores them in the activity's
 * fields. unbind sets those fields back to null. Each lookup is required, so a layout that lacks
 * any of the three ids fails when bound.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class AlreadyAcceptOrderActivity$$ViewBinder<T extends AlreadyAcceptOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AlreadyAcceptOrderActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
            target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
            target.orderListView = finder.findRequiredViewAsType(source, R.id.orderListView, "field 'orderListView'", ListView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws here rather than
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mytoolbar = null;
            target.toolbarTv = null;
            target.orderListView = null;

            this.target = null;
        }
    }
}
