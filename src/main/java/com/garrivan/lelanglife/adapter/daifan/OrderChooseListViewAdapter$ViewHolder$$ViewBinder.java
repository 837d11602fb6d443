/*
 * Binds the twelve view fields of the order-choose row holder to views found by id, and clears
 * them again later. bind returns a new unbinder whose constructor does all the lookups at once, so
 * every field is set by the time bind returns. The unbinder keeps its target until unbind nulls
 * each field and then drops the target. A second unbind on the same unbinder throws
 * IllegalStateException.
 */
package com.garrivan.lelanglife.adapter.daifan;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class OrderChooseListViewAdapter$ViewHolder$$ViewBinder<T extends OrderChooseListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind gets its own unbinder, so each binding can be released once, independently of the
    // others.
    return new OrderChooseListViewAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<>(target, finder, source);
  }

  protected static class ViewHolderUnbinder<T extends OrderChooseListViewAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind, and it also serves as the marker that unbind has
     * not yet run.
     */
    protected T target;

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from the source or the view is not of the
      // given class; the quoted text names the field in that failure.
      target.chooseImgBtn = finder.findRequiredViewAsType(source, R.id.chooseImgBtn, "field 'chooseImgBtn'", ImageButton.class);
      target.foodIV = finder.findRequiredViewAsType(source, R.id.foodIV, "field 'foodIV'", ImageView.class);
      target.canteenNameTV = finder.findRequiredViewAsType(source, R.id.canteenNameTV, "field 'canteenNameTV'", TextView.class);
      target.hybridDangkouTV = finder.findRequiredViewAsType(source, R.id.hybridDangkouTV, "field 'hybridDangkouTV'", TextView.class);
      target.foondNameTV = finder.findRequiredViewAsType(source, R.id.foondNameTV, "field 'foondNameTV'", TextView.class);
      target.numberTV = finder.findRequiredViewAsType(source, R.id.numberTV, "field 'numberTV'", TextView.class);
      target.dsmoneyIV = finder.findRequiredViewAsType(source, R.id.dsmoneyIV, "field 'dsmoneyIV'", ImageView.class);
      target.dsMoneyTV = finder.findRequiredViewAsType(source, R.id.dsMoneyTV, "field 'dsMoneyTV'", TextView.class);
      target.buyerNameTV = finder.findRequiredViewAsType(source, R.id.buyerNameTV, "field 'buyerNameTV'", TextView.class);
      target.buyerSexTV = finder.findRequiredViewAsType(source, R.id.buyerSexTV, "field 'buyerSexTV'", TextView.class);
      target.addressTV = finder.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
      target.detailBtn = finder.findRequiredViewAsType(source, R.id.detailBtn, "field 'detailBtn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.chooseImgBtn = null;
      target.foodIV = null;
      target.canteenNameTV = null;
      target.hybridDangkouTV = null;
      target.foondNameTV = null;
      target.numberTV = null;
      target.dsmoneyIV = null;
      target.dsMoneyTV = null;
      target.buyerNameTV = null;
      target.buyerSexTV = null;
      target.addressTV = null;
      target.detailBtn = null;

      // Cleared only after the fields, so any later call reaches the guard above instead of
      // touching the holder.
      this.target = null;
    }
  }
}
