/*
 * Binds the eight views of a RoutePlanListViewAdapter.ViewHolder by id and clears them again. bind
 * only builds the unbinder, whose constructor does every lookup against the given source. unbind
 * nulls those same fields and then drops its own reference to the holder.
 */
package com.garrivan.lelanglife.adapter.daifan;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class RoutePlanListViewAdapter$ViewHolder$$ViewBinder<T extends RoutePlanListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewHolderUnbinder<>(target, finder, source);
  }

  protected static class ViewHolderUnbinder<T extends RoutePlanListViewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if no view has this id or it is not of the given class. The
      // quoted field name only goes into that error message.
      target.shiTangTV = finder.findRequiredViewAsType(source, R.id.shiTangTV, "field 'shiTangTV'", TextView.class);
      target.songcanTV = finder.findRequiredViewAsType(source, R.id.songcanTV, "field 'songcanTV'", TextView.class);
      target.shiJianTV = finder.findRequiredViewAsType(source, R.id.shiJianTV, "field 'shiJianTV'", TextView.class);
      target.routeLinear = finder.findRequiredViewAsType(source, R.id.routeLinear, "field 'routeLinear'", LinearLayout.class);
      target.bianjiLinear = finder.findRequiredViewAsType(source, R.id.bianjiLinear, "field 'bianjiLinear'", LinearLayout.class);
      target.shanchuLinear = finder.findRequiredViewAsType(source, R.id.shanchuLinear, "field 'shanchuLinear'", LinearLayout.class);
      target.wenziTV = finder.findRequiredViewAsType(source, R.id.wenziTV, "field 'wenziTV'", TextView.class);
      target.morenImgView = finder.findRequiredViewAsType(source, R.id.morenImgView, "field 'morenImgView'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is nulled at the end of unbind, a second unbind call always fails here
      // rather than silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.shiTangTV = null;
      target.songcanTV = null;
      target.shiJianTV = null;
      target.routeLinear = null;
      target.bianjiLinear = null;
      target.shanchuLinear = null;
      target.wenziTV = null;
      target.morenImgView = null;

      this.target = null;
    }
  }
}
