/*
 * Lets a signed-in user change their password. onCreate inflates the layout, binds the views and
 * sets up the toolbar. Tapping the submit button checks the new password locally, then sends the
 * stored phone number with the old and new passwords to the update-password service. The reply
 * decides whether the screen closes or stays open showing the returned message.
 */
package com.garrivan.lelanglife.ui.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.me.UpdatePasswordBean;
import com.garrivan.lelanglife.convert.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlterPassWorldActivity extends AppCompatActivity  {

    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.CurrentPassEV)
    EditText CurrentPassEV;
    @BindView(R.id.NewPassEV)
    EditText NewPassEV;
    @BindView(R.id.aginPassEV)
    EditText aginPassEV;

    @OnClick(R.id.CommitNameBtn)
    void CommitNameBtn (){
        // The phone number is read from AppSettings, not from this screen, so it must already be
        // stored under "userTel"; AlterPhoneActivity writes that key after a successful rebind.
        String userTel = AppSettings.getInstance().getString("userTel");
        ToastUtil.show(AlterPassWorldActivity.this,userTel);
        // The untrimmed length must be at least 6 and the trimmed length at most 32. For example,
        // "abc12" (5 characters) is rejected and "abc123" passes.
        if (NewPassEV.getText().toString().length()>5&&NewPassEV.getText().toString().trim().length()<33){
            // Both fields are compared after trimming, so trailing spaces in either one do not
            // count as a mismatch; a mismatch shows the same toast as a bad length.
            if (NewPassEV.getText().toString().trim().equals(aginPassEV.getText().toString().trim())){
                //请求服务器进行密码修改
                Request_Commit_Password(userTel,CurrentPassEV.getText().toString().trim(),NewPassEV.getText().toString().trim());
            }else {
                Toast.makeText(this,"抱歉您输入的新密码有误,请重新输入",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this,"抱歉您输入的新密码有误,请重新输入",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pass_world);
        // Binding must come after setContentView so the views exist, and before initToolbar, which
        // writes to toolbarTv.
        ButterKnife.bind(this);

        initToolbar();
    }

    private void initToolbar() {

        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("修改密码");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回
                finish();
            }
        });
    }
    /*
请求服务器进行密码的修改
 */
    public   void Request_Commit_Password(String phoneNum, final String oldPws, final String newPwd){
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the callback
        // back on the main thread, so it can show toasts and call finish directly.
        Call<UpdatePasswordBean> call = ShopServices.getInstance().getUpdatePasswordApi().
                updatePassword(phoneNum,oldPws, newPwd);
        call.enqueue(new Callback<UpdatePasswordBean>() {
            @Override
            public void onResponse(Call<UpdatePasswordBean> call, Response<UpdatePasswordBean> response) {
                // A non-2xx reply or an empty body falls through silently, with no toast.
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        UpdatePasswordBean updatePasswordBean = response.body();
                        // Both branches show the server's message; only success closes the screen.
                        if (updatePasswordBean.isSuf()){
                            //密码修改成功
                            Toast.makeText(AlterPassWorldActivity.this, updatePasswordBean.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            //修改失败，显示服务器返回的信息
                            Toast.makeText(AlterPassWorldActivity.this, updatePasswordBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdatePasswordBean> call, Throwable t) {
                // Any transport failure, such as no connection or a timeout, ends here with the
                // network toast.
                Toast.makeText(AlterPassWorldActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
