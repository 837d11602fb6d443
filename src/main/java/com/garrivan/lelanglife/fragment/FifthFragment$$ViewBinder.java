/*
 * Connects FifthFragment to its inflated layout for ButterKnife. bind builds a
 * FifthFragmentBinding that looks up each view by id in source and stores the ones the fragment
 * holds as fields. It also attaches click listeners that forward to the fragment's handler
 * methods. The binding keeps its own reference to every clicked view, so unbind can detach the
 * listeners and clear both the fragment's fields and its own. bind must run after the layout
 * exists, and unbind may run only once per binding.
 */
package com.garrivan.lelanglife.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrivan.lelanglife.R;

public class FifthFragment$$ViewBinder<T extends com.garrivan.lelanglife.fragment.FifthFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new FifthFragmentBinding<T>(target, finder, source);
    }

    /**
     * Holds the target and each view that received a listener; unbind uses these view fields to
     * remove the listeners again.
     */
    protected static class FifthFragmentBinding<T extends com.garrivan.lelanglife.fragment.FifthFragment> implements Unbinder {
        protected T target;
        private View view2131558860;
        private View view2131558862;
        private View view2131558863;
        private View view2131558870;
        private View view2131558868;
        private View view2131558869;
        private View view2131558871;
        private View view2131558872;
        private View view2131558873;

        protected FifthFragmentBinding(final T target, final Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing from the layout or the view has
            // another type, so a layout change must keep these ids and classes.
            target.NoLoginLayout = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.NoLoginLayout, "field 'NoLoginLayout'", RelativeLayout.class);
            target.SuccessLoginLayout = (LinearLayout) finder.findRequiredViewAsType(source, R.id.SuccessLoginLayout, "field 'SuccessLoginLayout'", LinearLayout.class);
            // The view with id userNameTv goes into the field userNameIv; the quoted text names
            // the field for error messages.
            target.userNameIv = (TextView) finder.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameIv'", TextView.class);
            target.userPhoneTv = (TextView) finder.findRequiredViewAsType(source, R.id.userPhoneTv, "field 'userPhoneTv'", TextView.class);

            // userIconIv is both a field and a click target, so the view is found once, kept for
            // unbind, and then cast into the field.
            view2131558860 = finder.findRequiredView(source, R.id.userIconIv, "field 'userIconIv' and method 'GotoMe'");
            target.userIconIv = (ImageView) finder.castView(view2131558860, R.id.userIconIv, "field 'userIconIv'");
            ((View) view2131558860).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.GotoMe();
                }
            });

            target.yaoqingIV = (ImageView) finder.findRequiredViewAsType(source, R.id.yaoqingIV, "field 'yaoqingIV'", ImageView.class);

            view2131558862 = finder.findRequiredView(source, R.id.userLoginBtn, "method 'Login'");
            ((View) view2131558862).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // castParam casts the clicked view to Button because Login takes a Button; if
                    // the view with id userLoginBtn is not a Button, this throws when it is
                    // clicked.
                    target.Login((Button) finder.castParam(p0, "doClick", 0, "Login", 0));
                }
            });

            view2131558863 = finder.findRequiredView(source, R.id.userRegisBtn, "method 'Regis'");
            ((View) view2131558863).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.Regis((Button) finder.castParam(p0, "doClick", 0, "Regis", 0));
                }
            });

            // Handlers that take a View receive the clicked view directly, with no cast.
            view2131558870 = finder.findRequiredView(source, R.id.djqItem, "method 'Gotodjq'");
            ((View) view2131558870).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.Gotodjq(p0);
                }
            });

            view2131558868 = finder.findRequiredView(source, R.id.qbItem, "method 'Gotoqb'");
            ((View) view2131558868).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.Gotoqb(p0);
                }
            });

            view2131558869 = finder.findRequiredView(source, R.id.hbItem, "method 'Gotohb'");
            ((View) view2131558869).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.Gotohb(p0);
                }
            });

            // These handlers take no arguments, so the clicked view is dropped.
            view2131558871 = finder.findRequiredView(source, R.id.GotoAddressLayout, "method 'GotoAddress'");
            ((View) view2131558871).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.GotoAddress();
                }
            });

            view2131558872 = finder.findRequiredView(source, R.id.inviteFriendLinearLay, "method 'inviteFriend'");
            ((View) view2131558872).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.inviteFriend();
                }
            });

            view2131558873 = finder.findRequiredView(source, R.id.onLineLayout, "method 'GotoOnLine'");
            ((View) view2131558873).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.GotoOnLine();
                }
            });

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails here instead of dereferencing views that were already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fragment's fields lets code that runs after the view is destroyed, such
            // as a late network callback, detect that the views are gone.
            target.NoLoginLayout = null;
            target.SuccessLoginLayout = null;
            target.userNameIv = null;
            target.userPhoneTv = null;
            target.userIconIv = null;
            target.yaoqingIV = null;

            // Removing each listener releases the anonymous listener's hold on target; the view
            // reference itself is then released.
            view2131558860.setOnClickListener(null);
            view2131558860 = null;

            view2131558862.setOnClickListener(null);
            view2131558862 = null;
            view2131558863.setOnClickListener(null);
            view2131558863 = null;
            view2131558870.setOnClickListener(null);
            view2131558870 = null;
            view2131558868.setOnClickListener(null);
            view2131558868 = null;
            view2131558869.setOnClickListener(null);
            view2131558869 = null;
            view2131558871.setOnClickListener(null);
            view2131558871 = null;
            view2131558872.setOnClickListener(null);
            view2131558872 = null;
            view2131558873.setOnClickListener(null);
            view2131558873 = null;

            // Clearing target last marks the binding as used, and the check at the top of unbind
            // relies on this.
            this.target = null;
        }
    }
}
