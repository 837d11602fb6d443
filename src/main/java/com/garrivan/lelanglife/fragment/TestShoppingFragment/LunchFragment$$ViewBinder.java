/*
 * Looks up the eight views of LunchFragment's layout by resource id and stores them in the
 * fragment's package-visible fields, then returns an Unbinder that clears those same fields.
 * bind() does all the lookups inside the BindingUnbinder constructor, so every field is set before
 * bind returns. unbind() later reverses that list field by field and can run only once per bind.
 */
package com.garrivan.lelanglife.fragment.TestShoppingFragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.widget.PinnedHeaderListView;

public class LunchFragment$$ViewBinder<T extends LunchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // source is the view that the ids are searched in; LunchFragment passes its inflated root
        // view.
        return new LunchFragment$$ViewBinder.BindingUnbinder<>(target, finder, source);
    }

    protected static class BindingUnbinder<T extends LunchFragment> implements Unbinder {
        /**
         * Holds the bound fragment until unbind(); null afterwards marks the bindings as cleared.
         */
        protected T target;


        protected BindingUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required and typed. The quoted field name is used only in the error
            // ButterKnife raises when the id is missing from source or the view has another class,
            // so a layout lacking any one of these ids fails the whole bind.
            target.left_listView = finder.findRequiredViewAsType(source, R.id.left_listview, "field 'left_listView'", ListView.class);
            target.right_listview = finder.findRequiredViewAsType(source, R.id.pinnedListView, "field 'right_listview'", PinnedHeaderListView.class);
            target.shoping_hava = finder.findRequiredViewAsType(source, R.id.shopinghava, "field 'shoping_hava'", RelativeLayout.class);
            target.shoping_null = finder.findRequiredViewAsType(source, R.id.shopingnull, "field 'shoping_null'", RelativeLayout.class);
            target.shopingcar_icon = finder.findRequiredViewAsType(source, R.id.shopingcar_icon, "field 'shopingcar_icon'", LinearLayout.class);
            target.totalprice_tv = finder.findRequiredViewAsType(source, R.id.totalprice_tv, "field 'totalprice_tv'", TextView.class);
            target.GotoPayBtn = finder.findRequiredViewAsType(source, R.id.GotoPayBtn, "field 'GotoPayBtn'", Button.class);
            target.mybottom = finder.findRequiredViewAsType(source, R.id.mybottomlayout, "field 'mybottom'", BottomSheetLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbind works once per bind. A second call throws, so each onDestroyView() must follow a fresh
            // bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls exactly the fields set in the constructor; a field added to one list must also
            // be added to the other.
            target.left_listView = null;
            target.right_listview = null;
            target.shoping_hava = null;
            target.shoping_null = null;
            target.shopingcar_icon = null;
            target.totalprice_tv = null;
            target.GotoPayBtn = null;
            target.mybottom = null;

            this.target = null;
        }
    }
}
