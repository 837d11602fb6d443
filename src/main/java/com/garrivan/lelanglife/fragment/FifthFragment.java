/*
 * Shows the account tab. onStart reads the saved user fields from AppSettings to choose between
 * the logged-in and logged-out layouts, fills in name, phone and avatar, and then requests invite
 * info from the server. Click handlers bound through ButterKnife open the login, registration,
 * coupon, wallet, address, invite and dialer screens, and several first check AppSettings values
 * such as gid, schoolGid, userTel and ispayPsw. The invite response is cached for the invite
 * screen and may reveal the yaoqingIV badge. Views exist only between onCreateView and
 * onDestroyView, which create and release the binding.
 */
package com.garrivan.lelanglife.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.bean.me.InviteBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.fragment.me.AddressActivity;
import com.garrivan.lelanglife.ui.ChoiceSchoolActivity;
import com.garrivan.lelanglife.ui.MainLoginActivity;
import com.garrivan.lelanglife.ui.PaymentSettingActivity;
import com.garrivan.lelanglife.ui.PhoneVerificationActivity;
import com.garrivan.lelanglife.ui.RechargeActivity;
import com.garrivan.lelanglife.ui.me.CashCouponActivity;
import com.garrivan.lelanglife.ui.me.InviteActivity;
import com.garrivan.lelanglife.ui.me.MeSettingActivity;
import com.garrivan.lelanglife.ui.me.RegisterActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FifthFragment extends BaseFragment {

    @BindView(R.id.NoLoginLayout)
    RelativeLayout NoLoginLayout;
    @BindView(R.id.SuccessLoginLayout)
    LinearLayout SuccessLoginLayout;

    @BindView(R.id.userNameTv)
    TextView userNameIv;
    @BindView(R.id.userPhoneTv)
    TextView userPhoneTv;
    @BindView(R.id.userIconIv)
    ImageView userIconIv;

    @BindView(R.id.yaoqingIV)
    ImageView yaoqingIV;

    private Unbinder unbinder;

    /**
     * Set by loadInviteInfo's callback and null until the first successful response; inviteFriend
     * passes whatever it holds at the moment of the click.
     */
    private InviteBean inviteInfo;

    @OnClick(R.id.userIconIv)
    void GotoMe() {
        // A missing gid counts as not logged in, and only a toast is shown.
        if (AppSettings.getInstance().getString("gid") == null) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
        } else
            startActivity(new Intent(getActivity(), MeSettingActivity.class));
    }

    //======================登陆

    /**
     * 登陆
     * @param btn
     */
    @OnClick(R.id.userLoginBtn)
    public void Login(Button btn){
        ToastUtil.show(getActivity(), "您点击了登录");
        startActivity(new Intent(getActivity(), MainLoginActivity.class));
    }

    //===========================注册


    /**
     * 注册
     * @param btn
     */
    @OnClick(R.id.userRegisBtn)
    public void Regis(Button btn){
        // Without a saved schoolGid, the user picks a school first, and the userType extra and
        // request code 0 go with that request; otherwise registration opens directly.
        if (AppSettings.getInstance().getString("schoolGid", null) == null) {
            Intent intent = new Intent(getActivity(), ChoiceSchoolActivity.class);
            intent.putExtra("userType", "zhuce");
            startActivityForResult(intent, 0);
        } else {
            startActivity(new Intent(getActivity(), RegisterActivity.class));
        }
    }

    //===========================代金券

    @OnClick(R.id.djqItem)
    public void Gotodjq(View view) {
        ToastUtil.show(getActivity(), "您点击了代金券");
        Intent intent = new Intent(getActivity(),CashCouponActivity.class);
        // The coupon screen is shared: type 0 here and type 1 in Gotohb are the only difference
        // between the two entries.
        intent.putExtra("type",0);
        startActivity(intent);
    }

    //=====================钱包

    @OnClick(R.id.qbItem)
    public void Gotoqb(View view) {
        ToastUtil.show(getActivity(), "您点击了钱包");
        // The wallet needs a non-empty userTel. ispayPsw "1" goes to recharge; any other value,
        // or none, goes to payment setup.
        if (AppSettings.getInstance().getString("userTel") == null || AppSettings.getInstance().getString("userTel").equals("")) {
            Toast.makeText(getActivity(), "亲,抱歉,此功能需注册后方可使用", Toast.LENGTH_SHORT).show();
        } else if("1".equals(AppSettings.getInstance().getString("ispayPsw"))){
            startActivity(new Intent(getActivity(), RechargeActivity.class));
        }else {
            startActivity(new Intent(getActivity(), PaymentSettingActivity.class));
        }
    }

    //===============红包

    @OnClick(R.id.hbItem)
    public void Gotohb(View view) {
        ToastUtil.show(getActivity(), "您点击了红包");
        Intent intent = new Intent(getActivity(),CashCouponActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    //地址

    @OnClick(R.id.GotoAddressLayout)
    void GotoAddress() {
        startActivity(new Intent(getActivity(), AddressActivity.class));
    }

    //邀请好友
    @OnClick(R.id.inviteFriendLinearLay)
    void inviteFriend() {
        Intent intent = new Intent(getActivity(),InviteActivity.class);
        intent.putExtra("inviteInfo",inviteInfo);
        startActivity(intent);
    }

    //1.在线人工

    @OnClick(R.id.onLineLayout)
    void GotoOnLine() {
        // ACTION_DIAL opens the dialer with the number from sHotLine already filled in; the user
        // still has to start the call.
        Uri phoneNo = Uri.parse("tel:" + AppSettings.getInstance().getString("sHotLine"));
        Intent intent = new Intent(Intent.ACTION_DIAL, phoneNo);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so it is not attached here; the returned view is
        // what the fragment shows.
        View view = inflater.inflate(R.layout.fragment_fifth, null);
        // The Unbinder is kept so onDestroyView() can release these views and listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //刷新数据

    @Override
    public void onStart() {
        super.onStart();
        // A non-empty nickName marks a logged-in user. When nickName is empty but gid is set,
        // neither branch runs and both layouts keep their current visibility.
        if (AppSettings.getInstance().getString("nickName") != null && !AppSettings.getInstance().getString("nickName").equals("")) {
            SuccessLoginLayout.setVisibility(View.VISIBLE);
            NoLoginLayout.setVisibility(View.GONE);
            userNameIv.setText(AppSettings.getInstance().getString("nickName"));
            if (AppSettings.getInstance().getString("userTel") != null && !AppSettings.getInstance().getString("userTel").equals(""))
                userPhoneTv.setText(AppSettings.getInstance().getString("userTel"));
            else {
                // Without a phone number, the phone line becomes a clickable link that opens phone
                // verification.
                userPhoneTv.setText(buildBindPhoneText());
                // LinkMovementMethod passes touches to the ClickableSpan; without it the link text
                // would not react.
                userPhoneTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            loadHeadPic(AppSettings.getInstance().getString("headPic"));
        } else if (AppSettings.getInstance().getString("gid") == null) {
            loadHeadPic(AppSettings.getInstance().getString("headPic"));
            NoLoginLayout.setVisibility(View.VISIBLE);
            SuccessLoginLayout.setVisibility(View.GONE);
        }
        // This runs on every onStart, whichever branch was taken, so userTel may be null here.
        loadInviteInfo(AppSettings.getInstance().getString("userTel"));
    }

    public SpannableString buildBindPhoneText() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),PhoneVerificationActivity.class));
            }
        };
        SpannableString spanableInfo = new SpannableString("绑定手机");
        int end = spanableInfo.length();
        spanableInfo.setSpan(new FifthFragment.ClickListenerSpan(listener), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;

    }

    /**
     * Forwards span clicks to a plain OnClickListener and draws the text in the link color without
     * an underline.
     */
    class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
    }

    @Override
    public void initView(View v) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound fields and listeners, so later callbacks see
        // null views; this relies on onCreateView having set unbinder.
        unbinder.unbind();
        super.onDestroyView();
    }


    /**
     * A null or empty path loads the bundled default icon. Otherwise the image comes from
     * AppSettings.imageBaseUrl plus path, with the same icon shown while loading and on error.
     * Both cases are resized to 110 by 110 pixels and center-cropped into userIconIv.
     */
    public void loadHeadPic(String path) {
        if (path == null || path.equals("")) {
            Picasso.with(getActivity()).load(R.mipmap.yuantubiao).resize(110, 110).centerCrop().into(userIconIv);

        } else {
            Picasso.with(getActivity()).load(AppSettings.imageBaseUrl + path).resize(110, 110).placeholder(R.mipmap.yuantubiao).error(R.mipmap.yuantubiao).centerCrop().into(userIconIv);
        }
    }

    /**
     * 加载邀请好友信息
     * @param userTel 用户手机号
     */
    public void loadInviteInfo(String userTel) {
        // The request is asynchronous; on Android, Retrofit delivers onResponse and onFailure on
        // the main thread, which is why the callback can touch views.
        MemberServices.getInstance().getInviteInfoApi().queryInvitedInfo(userTel).enqueue(new Callback<InviteBean>() {
            @Override
            public void onResponse(Call<InviteBean> call, Response<InviteBean> response) {
                if (response.isSuccessful()) {
                    InviteBean bean = response.body();
                    // inviteInfo is replaced on every successful response, even when the body is
                    // null.
                    inviteInfo = bean;
                    if (bean != null) {
                        // An isInvited value of 0 shows the badge; any other value leaves it as it
                        // was.
                        int isInviteNum = bean.getData().getIsInvited();
                        // The badge is gone with the views once the user has left the tab.
                        if (isInviteNum == 0 && yaoqingIV != null) {
                            yaoqingIV.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InviteBean> call, Throwable t) {

            }
        });
    }
}
