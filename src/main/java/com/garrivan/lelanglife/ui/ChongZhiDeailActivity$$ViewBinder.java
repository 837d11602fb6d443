/*
 * Binds ChongZhiDeailActivity's history list, toolbar and title text to views found in the source,
 * and clears them again on unbind. The InnerUnbinder constructor does the lookups, each requiring
 * its view to exist with the given type.
 */
package com.garrivan.lelanglife.ui;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class ChongZhiDeailActivity$$ViewBinder<T extends ChongZhiDeailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChongZhiDeailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.deaillv = finder.findRequiredViewAsType(source, R.id.Deaillv, "field 'deaillv'", ListView.class);
      target.mytoolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoolbar'", Toolbar.class);
      target.toolbarTv = finder.findRequiredViewAsType(source, R.id.toolbarTv, "field 'toolbarTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works only once; a second call throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.deaillv = null;
      target.mytoolbar = null;
      target.toolbarTv = null;

      this.target = null;
    }
  }
}
