/*
 * Binds the activity's building spinner and toolbar title view by id from the given source, and
 * the returned unbinder sets both fields back to null. Each binding can be unbound only once.
 */
package com.garrivan.lelanglife.ui;

import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class UpdateAddressActivity$$ViewBinder<T extends UpdateAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UpdateAddressActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted field name describes the field in the error raised when this required
            // view is not found.
            target.songcanSpinner_1 = finder.findRequiredViewAsType(source, R.id.songcanSpinner_1, "field 'songcanSpinner_1'", Spinner.class);
            target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
        }

        @Override
        public void unbind() {
            // A null target means this binding was already cleared, so a second unbind throws
            // rather than passing silently.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            target.songcanSpinner_1 = null;
            target.toolbarTv = null;

            this.target = null;
        }
    }
}
