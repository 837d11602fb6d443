/*
 * Binds OrderDeailActivityForWeifahuo's toolbar, heading label and order list from the source into
 * the activity's fields, and clears them on unbind. It keeps no views of its own, so unbind only
 * nulls the three fields and the target; calling unbind a second time throws.
 */
package com.garrivan.lelanglife.ui.order;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

@SuppressWarnings("unchecked")
public class OrderDeailActivityForWeifahuo$$ViewBinder<T extends OrderDeailActivityForWeifahuo> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderDeailActivityForWeifahuo> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws, naming the field, if the layout lacks the id or the view is of another
      // type.
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
      target.myorderLv = finder.findRequiredViewAsType(source, R.id.myOrderLv, "field 'myorderLv'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mytoolbar = null;
      target.toolbarTv = null;
      target.myorderLv = null;

      this.target = null;
    }
  }
}
