/*
 * Connects MyShoppingActivity to its layout views. bind passes the finder, the activity and the
 * view source to InnerUnbinder. Its constructor looks up five views by id and stores them in the
 * activity's fields, and unbind later clears those same fields. Each lookup is required, so
 * binding fails when the layout lacks any of the ids.
 */
package com.garrivan.lelanglife.ui.TestShoppingActivity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.widget.test.ViewPagerIndicator;

public class MyShoppingActivity$$ViewBinder<T extends MyShoppingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the activity so that unbind can reach its fields later; the field is set back to null
     * once unbinding finishes.
     */
    protected static class InnerUnbinder<T extends MyShoppingActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.contentViewpager = finder.findRequiredViewAsType(source, R.id.shopingcontent, "field 'contentViewpager'", ViewPager.class);
            target.myViewPagerIndicator = finder.findRequiredViewAsType(source, R.id.myViewPagerIndicator, "field 'myViewPagerIndicator'", ViewPagerIndicator.class);
            target.mytoobar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mytoobar'", Toolbar.class);
            target.canteenlayout = finder.findRequiredViewAsType(source, R.id.activity_canteen, "field 'canteenlayout'", LinearLayout.class);
            target.loadGifIV = finder.findRequiredViewAsType(source, R.id.loadGifIV, "field 'loadGifIV'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.contentViewpager = null;
            target.myViewPagerIndicator = null;
            target.mytoobar = null;
            target.canteenlayout = null;
            target.loadGifIV = null;

            // With target null, any later call to unbind throws at the check above instead of
            // clearing the fields a second time.
            this.target = null;
        }
    }
}
