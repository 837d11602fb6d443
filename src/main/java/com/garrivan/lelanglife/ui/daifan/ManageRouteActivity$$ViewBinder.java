/*
 * Connects ManageRouteActivity to its layout. bind creates InnerUnbinder, which stores the route
 * list, toolbar and title text views in the activity's fields and makes clicks on the addPlan view
 * call the activity's addPlan. unbind reverses all of this: it clears the fields, removes the
 * click listener and drops the target.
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

public class ManageRouteActivity$$ViewBinder<T extends ManageRouteActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ManageRouteActivity> implements Unbinder {
        protected T target;

        /**
         * Held so that unbind can detach the listener from this exact view.
         */
        private View view2131558562;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup throws if the layout lacks its id, so the activity's layout
            // must contain all four views.
            target.routePlanListView = finder.findRequiredViewAsType(source, R.id.routePlanListView, "field 'routePlanListView'", ListView.class);
            target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
            target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
            view2131558562 = finder.findRequiredView(source, R.id.addPlan, "method 'addPlan'");
            view2131558562.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.addPlan();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Target is null only after an earlier unbind, so a repeat call fails here at once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.routePlanListView = null;
            target.mytoolbar = null;
            target.toolbarTv = null;

            view2131558562.setOnClickListener(null);
            view2131558562 = null;

            this.target = null;
        }
    }
}
