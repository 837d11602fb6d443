/*
 * Shows the people the user has invited and, when allowed, a field for submitting an invite code.
 * onCreate binds views, sets the toolbar, reads an InviteBean parcel from the "inviteInfo" extra,
 * fills the list from its invited history and hides the input row when the isInvited flag is 0.
 * invateConfirm sends the entered code with the stored phone and school id. Success closes the
 * screen, while each failure path toasts and re-enables the button disabled before sending.
 */
package com.garrivan.lelanglife.ui.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.me.InviteAdapter;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.bean.YC_ResultBean;
import com.garrivan.lelanglife.bean.me.InviteBean;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class InviteActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.invateListView)
    ListView invateListView;
    @BindView(R.id.inviteEditText)
    EditText inviteEditText;
    @BindView(R.id.inputLinear)
    LinearLayout inputLinear;
    @BindView(R.id.invateConfirmBtn)
    Button invateConfirmBtn;
    /**
     * Set once in onCreate from the launching Intent; the adapter and initView both read it, so it
     * must be assigned first.
     */
    InviteBean inviteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        initToolbar();
        //从Intent中得到所传递的邀请码对象
        inviteBean = getIntent().getParcelableExtra("inviteInfo");
        //给listView适配数据
        invateListView.setAdapter(new InviteAdapter(this, inviteBean.getData().getInvitedHistroy()));
        initView();
    }

    private void initView() {
        // Only the value 0 hides the input row; any other value leaves it as the layout defines
        // it.
        if (inviteBean.getData().getIsInvited() == 0) {
            inputLinear.setVisibility(View.GONE);
        }
    }

    private void initData() {
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        // This local shadows the bound field of the same name and is looked up inside the toolbar.
        TextView toolbarTv = (TextView) mytoolbar.findViewById(R.id.toolbarTv);
        toolbarTv.setText("邀请记录");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.invateConfirmBtn)
    //对该填写的邀请码验证是否正确
    void invateConfirm() {
        // Disabling clicks before enqueueing keeps a second tap from sending another request while
        // this one is pending; every branch except success turns it back on.
        invateConfirmBtn.setClickable(false);
        String inviteCode = inviteEditText.getText().toString();
        MemberServices.getInstance().getInviteApi().getInvited(
                AppSettings.getInstance().getString("userTel"),
                AppSettings.getInstance().getString("schoolGid"),
                inviteCode).enqueue(new Callback<YC_ResultBean>() {
            @Override
            public void onResponse(Call<YC_ResultBean> call, Response<YC_ResultBean> response) {
                // Three cases share the same toast and re-enable step: an HTTP error status, a
                // null body, and a body whose isSuf is false.
                if (response.isSuccessful()) {
                    YC_ResultBean body = response.body();
                    if (body != null) {
                        //验证是否正确
                        if (body.isSuf()) {
                            //填写是否邀请码成功成功，
                            Toast.makeText(InviteActivity.this, "邀请成功^-^", Toast.LENGTH_SHORT)
                                    .show();
                            InviteActivity.this.finish();
                        } else {
                            //填写失败
                            Toast.makeText(InviteActivity.this, "提交失败^-^", Toast.LENGTH_SHORT)
                                    .show();
                            invateConfirmBtn.setClickable(true);
                        }
                    } else {
                        Toast.makeText(InviteActivity.this, "提交失败^-^", Toast.LENGTH_SHORT)
                                .show();
                        invateConfirmBtn.setClickable(true);
                    }
                } else {
                    Toast.makeText(InviteActivity.this, "提交失败^-^", Toast.LENGTH_SHORT)
                            .show();
                    invateConfirmBtn.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<YC_ResultBean> call, Throwable t) {
                // Transport failures get a network toast instead of the submit-failure one, and
                // the button is re-enabled so the user can retry.
                Toast.makeText(InviteActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                invateConfirmBtn.setClickable(true);
            }
        });
    }
}
