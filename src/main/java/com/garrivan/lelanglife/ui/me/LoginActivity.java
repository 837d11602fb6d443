/*
 * Runs the login screen: it checks that an account and a password were typed and that the account
 * is a valid phone number, and links to password retrieval and registration. onCreate binds views,
 * sets the toolbar, and stores the "choiceSchool" extra that Request_SchoolName later reads.
 * Request_SchoolName looks up a school by id and caches its name in AppSettings, opening
 * MainActivity first when choiceSchool is nonzero and then closing. With no id it shows a dialog
 * that leads to school selection. Request_UserInfo queries user data by token and toasts on a
 * network failure.
 */
package com.garrivan.lelanglife.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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
import com.garrivan.lelanglife.bean.QuerySchoolByGidBean;
import com.garrivan.lelanglife.bean.me.UserInfoBean;
import com.garrivan.lelanglife.convert.PhoneNumberValidator;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.ChoiceSchoolActivity;
import com.garrivan.lelanglife.ui.MainActivity;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import me.drakeet.materialdialog.MaterialDialog;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.userIdEd)
    EditText userIdEd;
    @BindView(R.id.passworldEt)
    EditText passworldEt;
    /**
     * Created in Request_SchoolName and read from its own button listener to dismiss itself, so it
     * is assigned before the dialog is shown.
     */
    private MaterialDialog mMaterialDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.Login_btn)
    public void Login_Btn(View v) {
        AppSettings.getInstance().getString("token");
        // Both fields are trimmed, so input of only spaces counts as empty; the phone-number check
        // runs only when both are non-empty.
        if ("".equals(userIdEd.getText().toString().trim()) || "".equals(passworldEt.getText().toString().trim())) {
            Toast.makeText(this, "账号或密码不能为NULL", Toast.LENGTH_SHORT).show();
        } else {
            // The account is trimmed again before validation, so surrounding spaces never decide
            // whether the number passes.
            if (!PhoneNumberValidator.isValid(userIdEd.getText().toString().trim())) {
                Toast.makeText(this, "您输入的手机号不正确", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.RetrieveTv)
    void RetrieveTv() {
        Intent intent = new Intent(LoginActivity.this, RetrieveActivity.class);
        startActivity(intent);
    }

    /**
     * 0 when the extra is absent; any nonzero value makes a successful school lookup open
     * MainActivity before this screen closes.
     */
    private int IschoiceSchool = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initToolbar();
        IschoiceSchool = getIntent().getIntExtra("choiceSchool", 0);
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("登录");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the register item from toolbar_resgis_menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.toolbar_resgis_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Register opens RegisterActivity and closes this screen, so going back does not return to
        // login; every item, register included, still returns the superclass result.
        switch (item.getItemId()) {

            case R.id.menu_register:
                ToastUtil.show(LoginActivity.this, "点击了注册");
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both request methods are public and take the token or school id as arguments; neither reads
     * the input fields.
     */
    public void Request_UserInfo(String token) {
        ShopServices.getInstance().getUserInfoApi()
                .queryUserByToken(token)
                .enqueue(new Callback<UserInfoBean>() {
                    @Override
                    public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoBean> call, Throwable t) {
                        t.getMessage();
                        Toast.makeText(LoginActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void Request_SchoolName(String gid) {

        // A null or empty id takes the dialog branch; only a non-empty id triggers a network
        // lookup.
        if (gid != null && !gid.equals("")) {
            ShopServices.getInstance().getSchoolByGidApi()
                    .querySchoolByGid(gid)
                    .enqueue(new Callback<QuerySchoolByGidBean>() {
                        @Override
                        public void onResponse(Call<QuerySchoolByGidBean> call, Response<QuerySchoolByGidBean> response) {
                            if (response.isSuccessful()) {
                                QuerySchoolByGidBean qsgb = response.body();
                                if (qsgb != null) {
                                    // The name is cached under "userSchoolName" before any
                                    // navigation; a null body skips caching and leaves this screen
                                    // open.
                                    AppSettings.getInstance().putString("userSchoolName", qsgb.getSchoolName());

                                    // After a successful lookup this screen finishes either way;
                                    // MainActivity is opened only for a nonzero choiceSchool.
                                    if (IschoiceSchool != 0) {
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    }

                                    LoginActivity.this.finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<QuerySchoolByGidBean> call, Throwable t) {


                        }
                    });
        } else {
            // The positive button dismisses the dialog and opens ChoiceSchoolActivity without
            // closing this screen.
            mMaterialDialog = new MaterialDialog(this)
                    .setTitle("MaterialDialog")
                    .setMessage("Hello world!")
                    .setPositiveButton("前往", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                            Intent intent = new Intent(LoginActivity.this, ChoiceSchoolActivity.class);
                            startActivity(intent);
                        }
                    });
            mMaterialDialog.show();
            mMaterialDialog.setTitle("温馨提示");
            mMaterialDialog.show();
            mMaterialDialog.setMessage("请您绑定学校信息");
        }
    }
}
