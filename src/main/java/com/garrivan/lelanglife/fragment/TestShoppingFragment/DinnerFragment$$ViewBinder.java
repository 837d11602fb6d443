/*
 * Binds eight view fields of a DinnerFragment to views found by resource id in a source object,
 * and later clears them. bind() passes the work to a holder. The holder's constructor fills each
 * field through the finder's required-view lookup. The holder is returned as the Unbinder and
 * keeps the target until unbind() nulls every field it set and drops the reference.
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

public class DinnerFragment$$ViewBinder<T extends DinnerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new holder, so unbind must be called on the holder that this bind
    // returned.
    return new ViewBinderHolder<>(target, finder, source);
  }

  protected static class ViewBinderHolder<T extends DinnerFragment> implements Unbinder {
    protected T target;

    protected ViewBinderHolder(final T target, Finder finder,
        Object source) {
      // A non-null target marks the bindings as live; unbind() checks it before clearing anything.
      this.target = target;

      // The third argument only names the field in the error the finder raises when the id is
      // missing or the view has another type.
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
      // A second unbind without a new bind throws, so every unbind in onDestroyView() must follow exactly one
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_listView = null;
      target.right_listview = null;
      target.shoping_hava = null;
      target.shoping_null = null;
      target.shopingcar_icon = null;
      target.totalprice_tv = null;
      target.GotoPayBtn = null;
      target.mybottom = null;
      // Dropping the reference is what makes a repeated unbind throw at the check above.
      this.target = null;
    }
  }
}
