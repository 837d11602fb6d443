/*
 * Binds DaifanConfirmReachActivity's annotated views and its call-icon click handler, and clears
 * them again. bind returns an InnerUnbinder whose constructor looks up seven views in the source
 * and writes them into the target's package-visible fields. It then wires the call icon to
 * callPhone. unbind nulls every field it set, detaches the click listener and drops the target, so
 * the bindings can be cleared only once.
 */
package com.garrivan.lelanglife.ui.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

@SuppressWarnings("unchecked")
public class DaifanConfirmReachActivity$$ViewBinder<T extends DaifanConfirmReachActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DaifanConfirmReachActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the call-icon view so that unbind can remove its click listener and release it.
     */
    private View view2131558602;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws, naming the field, if the id is missing or the view is of
      // another type, so the layout must keep all seven ids.
      target.userTv1 = finder.findRequiredViewAsType(source, R.id.userTv1, "field 'userTv1'", TextView.class);
      target.timeTV = finder.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
      target.userTv2 = finder.findRequiredViewAsType(source, R.id.userTv2, "field 'userTv2'", TextView.class);
      target.addressTV = finder.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
      target.userTv3 = finder.findRequiredViewAsType(source, R.id.userTv3, "field 'userTv3'", TextView.class);
      target.phoneTv = finder.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
      target.myOrderLv = finder.findRequiredViewAsType(source, R.id.myOrderLv, "field 'myOrderLv'", ListView.class);
      view2131558602 = finder.findRequiredView(source, R.id.callIv, "method 'callPhone'");
      // DebouncingOnClickListener drops a click that comes right after another, so a quick double
      // tap calls callPhone once.
      view2131558602.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.callPhone();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.userTv1 = null;
      target.timeTV = null;
      target.userTv2 = null;
      target.addressTV = null;
      target.userTv3 = null;
      target.phoneTv = null;
      target.myOrderLv = null;

      view2131558602.setOnClickListener(null);
      view2131558602 = null;

      this.target = null;
    }
  }
}
