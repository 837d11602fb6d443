/*
 * Fills the seven view fields of AddAddressActivity through Butter Knife and clears them again.
 * bind creates an InnerUnbinder whose constructor looks up each view by id in the source, checks
 * it against the expected widget type, and assigns it straight into the target's package-visible
 * fields. unbind nulls those same fields and then its own target reference.
 */
package com.garrivan.lelanglife.ui;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new AddAddressActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AddAddressActivity> implements Unbinder {
        protected T target;


        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws if the id is missing or the view has another type, so after
            // binding the activity never holds a null or wrongly typed field.
            target.reciverNameET = finder.findRequiredViewAsType(source, R.id.reciverNameET, "field 'reciverNameET'", EditText.class);
            target.recTelET = finder.findRequiredViewAsType(source, R.id.recTelET, "field 'recTelET'", EditText.class);
            target.roomNumET = finder.findRequiredViewAsType(source, R.id.roomNumET, "field 'roomNumET'", EditText.class);
            target.radioMale = finder.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
            target.radioFemale = finder.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
            target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
            target.songcanSpinner_1 = finder.findRequiredViewAsType(source, R.id.songcanSpinner_1, "field 'songcanSpinner_1'", Spinner.class);
        }

        @Override
        public void unbind() {
            // Reading the field into a local lets the null check and the clearing use one
            // reference; null means unbind already ran, so the call throws.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.reciverNameET = null;
            target.recTelET = null;
            target.roomNumET = null;
            target.radioMale = null;
            target.radioFemale = null;
            target.toolbarTv = null;
            target.songcanSpinner_1 = null;

            this.target = null;
        }
    }
}
