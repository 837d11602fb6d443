/*
 * Binds the two buttons of a PickUpWodeListViewAdapter row holder and clears them again. The
 * unbinder looks up detailBtn and confirmGetFood by id when it is constructed, and
 * findRequiredViewAsType throws if either is absent or not a Button. unbind nulls both fields and
 * its target, so a second call throws IllegalStateException.
 */
package com.garrivan.lelanglife.adapter;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class PickUpWodeListViewAdapter$ViewHolder$$ViewBinder<T extends PickUpWodeListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new WodeViewHolderUnbinder<>(target, finder, source);
  }

  protected static class WodeViewHolderUnbinder<T extends PickUpWodeListViewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected WodeViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.detailBtn = finder.findRequiredViewAsType(source, R.id.detailBtn, "field 'detailBtn'", Button.class);
      target.confirmGetFood = finder.findRequiredViewAsType(source, R.id.confirmGetFood, "field 'confirmGetFood'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.detailBtn = null;
      target.confirmGetFood = null;

      this.target = null;
    }
  }
}
