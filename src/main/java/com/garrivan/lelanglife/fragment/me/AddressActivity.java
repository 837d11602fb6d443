/*
 * Shows the user's delivery addresses and returns the chosen one to the caller. Each time the
 * screen resumes, loadAddresses asks MemberServices for the addresses of the phone number saved in
 * AppSettings under "userTel". It fills the top address text and the shared allAddresses list,
 * then puts a fresh AddressAdapter on the list view. The menu passes that same list to
 * ManageAddressActivity. Both the toolbar arrow and the back key put the adapter's newAddress, or
 * a placeholder when nothing has loaded, into the result intent under "newAddBean".
 */
package com.garrivan.lelanglife.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.me.AddressAdapter;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.bean.AddressBean;
import com.garrivan.lelanglife.ui.AddAddressActivity;
import com.garrivan.lelanglife.ui.ManageAddressActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class AddressActivity extends AppCompatActivity {

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;

    //初始化总地址信息列表
    private ArrayList<AddressBean.AllAddBean> allAddresses;

    private ListView addressListView;

    private TextView addressText;

    //定义地址的适配器
    private AddressAdapter adapter;

    private Toolbar toolbar;

    /**
     * This is the address placed in the result intent. Loading sets it from the first newAdd
     * entry, and leaving the screen overwrites it from the adapter.
     */
    private AddressBean.NewAddBean selectedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Binding must come before initToolbar, which writes to toolbarTv.
        ButterKnife.bind(this);

        // The list is created once here and afterwards only cleared and refilled, so each adapter
        // and the ManageAddressActivity intent get this same list object.
        allAddresses = new ArrayList<>();

        initToolbar();
        initViews();

    }

    @OnClick(R.id.addAdressBT)
    void intentToAddressActivity(){
        startActivity(new Intent(AddressActivity.this, AddAddressActivity.class));
    }

    @Override
    protected void onPostResume() {
        // Reloading here rather than in onCreate means addresses added in AddAddressActivity show
        // up when the user returns to this screen.
        loadAddresses();
        super.onPostResume();
    }

    private void loadAddresses() {
        MemberServices
                .getInstance()
                .getUserRecAddApi()
                .getUserRecAdd(AppSettings.getInstance().getString("userTel"))
                .enqueue(new Callback<AddressBean>() {
                    @Override
                    public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {

                        if(response.isSuccessful()){
                            AddressBean addressBean = response.body();

                            if(addressBean != null){

                                //默认列表的加载.
                                if(addressBean.getNewAdd()!=null && !addressBean.getNewAdd().isEmpty()){
                                    // The address shown at the top is the first entry of the
                                    // newAdd list. When that list is null or empty, the previous
                                    // text stays.
                                    selectedAddress = addressBean.getNewAdd().get(0);
                                    addressText.setText(selectedAddress.getRecAddress());
                                }

                                // The list is cleared before refilling so that repeated resumes do
                                // not stack copies; if allAdd is null, the list ends up empty.
                                allAddresses.clear();

                                if(addressBean.getAllAdd()!=null){
                                    allAddresses.addAll(addressBean.getAllAdd());
                                }

                                // A new adapter is set on every successful load, so
                                // adapter.newAddress, read on exit, comes from the latest one.
                                adapter = new AddressAdapter(AddressActivity.this, allAddresses);
                                addressListView.setAdapter(adapter);



                            }


                        }

                    }

                    // Network failures are ignored, and the list and the top text keep their
                    // earlier contents.
                    @Override
                    public void onFailure(Call<AddressBean> call, Throwable throwable) {
                    }
                })
        ;
    }


    private void initToolbar() {
        //初始化toolbar的标题和导航
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbarTv.setText("我的地址");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // adapter stays null until the first successful load, so the placeholder covers
                // leaving before the reply arrives or after a failed request.
                if(adapter!=null){
                    selectedAddress = adapter.newAddress;
                }else{
                    selectedAddress = new AddressBean.NewAddBean("未知","未知","xx","xx","xx","xx");
                }

                Intent intent = new Intent();
                intent.putExtra("newAddBean",selectedAddress);
                // The caller reads the address from "newAddBean". RESULT_OK is sent even when the
                // value is the placeholder.
                setResult(RESULT_OK, intent);
                finish();


            }
        });
    }

    private void initViews() {
        //初始化布局中的控件
        addressListView = (ListView) findViewById(R.id.addressListView);
        addressText = (TextView) findViewById(R.id.addressTV);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //在toolbar中显示菜单
        getMenuInflater().inflate(R.menu.toolbar_chooseaddress_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //给toolbar里的menu监听事件
        switch (item.getItemId()) {
            case R.id.menu_manageaddress:
                // 管理地址页面的跳转
                Intent intent = new Intent(AddressActivity.this, ManageAddressActivity.class);
                // This passes the list as last loaded; before the first reply it is empty.
                intent.putParcelableArrayListExtra("allAddList", allAddresses);
                startActivity(intent);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {


        // This is the same selection as the toolbar arrow. The result must be set before
        // super.onBackPressed finishes the activity.
        if(adapter!=null){
            selectedAddress = adapter.newAddress;
        }else{
            selectedAddress = new AddressBean.NewAddBean("未知","未知","xx","xx","xx","xx");
        }

        Intent intent = new Intent();
        intent.putExtra("newAddBean",selectedAddress);
        setResult(RESULT_OK, intent);


        super.onBackPressed();

    }
}
