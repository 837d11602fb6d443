/*
 * Lets the user change their nickname. onStart fills the field with the stored nickname, and the
 * commit button checks the trimmed length. Request_Commit then sends the stored gid with the new
 * name; a successful reply saves the name under "nickName" and closes the screen.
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
import com.garrivan.lelanglife.bean.me.UpdateUserNameBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlterUserNameActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.AlterNameTv)
    EditText AlterNameTv;

    @OnClick(R.id.CommitNameBtn)
    void CommitNameBtn (){

        // The text is trimmed before the check and the send, so leading and trailing spaces never
        // reach the server.
        String nickName = AlterNameTv.getText().toString().trim();
        // Allowed lengths are 2 to 16 after trimming: "A" is rejected, "Bob" passes, and a
        // 17-character name is rejected.
        if (nickName.length()<2||nickName.length()>16){
            Toast.makeText(this,"请输入正确格式的昵称",Toast.LENGTH_SHORT).show();

        }else {
            //说明格式正确  请求服务器  更改昵称
            Request_Commit(AppSettings.getInstance().getString("gid"),nickName);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_user_name);
        // Must run after setContentView so the views can be found, and before initToolbar, which
        // writes to toolbarTv.
        ButterKnife.bind(this);

        initToolbar();
    }

    private void initToolbar() {

        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("修改昵称");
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

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen refills the field from the stored
        // "nickName" and replaces any unsaved edit.
        AlterNameTv.setText(AppSettings.getInstance().getString("nickName"));
    }

    /**
     * newName is final so the callback can store it once the server accepts it.
     */
    public   void Request_Commit(String gid, final String newName){
        Call<UpdateUserNameBean> call = ShopServices.getInstance().getUpdateNicknameApi().
                updateNickName(gid,newName);
        call.enqueue(new Callback<UpdateUserNameBean>() {
            @Override
            public void onResponse(Call<UpdateUserNameBean> call, Response<UpdateUserNameBean> response) {
                // A non-2xx reply or an empty body does nothing, so the screen stays open with the
                // field unchanged.
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        UpdateUserNameBean updateUserNameBean = response.body();
                        if (updateUserNameBean.isSuf()){

                            //修改成功
                            AppSettings.getInstance().putString("nickName",newName);
                            Toast.makeText(AlterUserNameActivity.this, "修改用户昵称成功", Toast.LENGTH_SHORT).show();
                            // The name is saved before finish, so this screen's onStart shows the
                            // new value the next time it opens.
                            finish();
                        }else {
                            Toast.makeText(AlterUserNameActivity.this, "修改用户昵称失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserNameBean> call, Throwable t) {
                Toast.makeText(AlterUserNameActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
