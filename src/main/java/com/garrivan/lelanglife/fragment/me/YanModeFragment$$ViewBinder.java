/*
 * Connects a YanModeFragment's view to the fragment. The only binding is a click on GotoYan2 that
 * calls the fragment's GotoYan2 method, and unbind removes that listener.
 */
package com.garrivan.lelanglife.fragment.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class YanModeFragment$$ViewBinder<T extends YanModeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new YanModeFragmentBinding<>(target, finder, source);
  }

  protected static class YanModeFragmentBinding<T extends YanModeFragment> implements Unbinder {
    protected T target;

    private View gotoYan2View;

    protected YanModeFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.GotoYan2, "method 'GotoYan2'");
      gotoYan2View = view;
      // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
      // one has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.GotoYan2();
        }
      });
    }

    @Override
    public void unbind() {
      // There are no fields to null, so the target is checked only to reject a second unbind.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


      gotoYan2View.setOnClickListener(null);
      gotoYan2View = null;

      this.target = null;
    }
  }
}
