/*
 * Lists the user's delivery addresses and returns the chosen one to the caller as the "newAddBean"
 * extra with RESULT_OK. onCreate binds the views, creates allAddList and prepares the toolbar.
 * Each onPostResume then fetches the addresses for the phone number stored under "userTel", shows
 * the first newAdd entry in addressTV, refills allAddList and installs a new AddressAdapter over
 * it. The toolbar arrow, back, and a selection in the adapter all take the adapter's newAddress as
 * the result, or a placeholder bean if no response has arrived yet.
 */
package com.garrivan.lelanglife.ui;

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
import com.garrivan.lelanglife.adapter.AddressAdapter;
import com.garrivan.lelanglife.bean.AddressBean;
import com.garrivan.lelanglife.api2.MemberServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ChooseAddressActivity extends AppCompatActivity implements AddressAdapter.AddressChangeListener {

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    private ListView addressListView;
    /**
     * Stays null until the first successful response, and the exit paths use that to choose
     * between the adapter's newAddress and a placeholder.
     */
    private AddressAdapter addressAdapter;


    private Toolbar mytoolbar ;
    private AddressBean.NewAddBean newAddBean;
    /**
     * One list instance is reused for the whole activity. It is cleared and refilled on each load
     * and passed to the adapter and to ManageAddressActivity.
     */
    private ArrayList<AddressBean.AllAddBean> allAddList;
    private TextView addressTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);
        allAddList = new ArrayList<>();
        initToolbar();
        initView();

    }

    @OnClick({R.id.addAdressBT})
    void intentToAddressActivity(){
        startActivity(new Intent(ChooseAddressActivity.this, AddAddressActivity.class));
    }

    /**
     * Runs every time the screen comes back to the front, so addresses added or edited in the
     * activities started from here show up on return.
     */
    @Override
    protected void onPostResume() {
        initData();
        super.onPostResume();
    }

    // Loads the user's addresses and refreshes the current address and the list
    private void initData() {
        MemberServices.getInstance().getUserRecAddApi().getUserRecAdd(AppSettings.getInstance().getString("userTel")).enqueue(new Callback<AddressBean>() {
            @Override
            public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
                if (response.isSuccessful()) {
                    AddressBean body = response.body();
                    if (body!=null){
                        // Only the first newAdd entry is shown; a null or empty newAdd leaves
                        // addressTV as it was.
                        if (body.getNewAdd() != null && !body.getNewAdd().isEmpty()){
                            ChooseAddressActivity.this.newAddBean = body.getNewAdd().get(0);
                            addressTV.setText(newAddBean.getRecAddress());
                        }
                        // Clearing first keeps repeated resumes from stacking duplicate entries;
                        // if allAdd is null the list stays empty.
                        allAddList.clear();

                        if (body.getAllAdd() != null) {
                            allAddList.addAll(body.getAllAdd());
                        }

                        // A new adapter replaces the old one on every load, so addressAdapter
                        // always points at the adapter over the latest list.
                        addressAdapter = new AddressAdapter(ChooseAddressActivity.this , allAddList);
                        addressListView.setAdapter(addressAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressBean> call, Throwable t) {

            }
        });
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("选择收货地址");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same result logic as onBackPressed and changeAddress, except that the
                // placeholder's second field carries a different text.
                if (addressAdapter != null){
                    newAddBean = addressAdapter.newAddress;
                }else {
                    newAddBean = new AddressBean.NewAddBean("未知","请选择收获地址","xx","xx","xx","xx");
                }
                Intent data = new Intent();
                data.putExtra("newAddBean", newAddBean);
                setResult(RESULT_OK, data);

                finish();
            }
        });
    }

    private void initView() {
        addressListView = (ListView) findViewById(R.id.addressListView);
        addressTV = (TextView) findViewById(R.id.addressTV);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_chooseaddress_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_manageaddress:
                Intent intent = new Intent(ChooseAddressActivity.this, ManageAddressActivity.class);
                // Sends whatever the last load put in allAddList, which is an empty list before
                // the first response.
                intent.putParcelableArrayListExtra("allAddList", allAddList);
                startActivity(intent);
                break;
            default:
                break;
        }
        // The superclass result is returned even for the handled menu item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (addressAdapter != null){
            this.newAddBean = addressAdapter.newAddress;
        }else {
            this.newAddBean = new AddressBean.NewAddBean("未知","未知","xx","xx","xx","xx");
        }

        Intent data = new Intent();
        data.putExtra("newAddBean", newAddBean);
        setResult(RESULT_OK, data);

        // setResult must come before super.onBackPressed finishes the activity, or the caller
        // would not get the bean.
        super.onBackPressed();
    }

    @Override
    public void changeAddress(int position) {
        String recAddress = allAddList.get(position).getRecAddress();
        addressTV.setText(recAddress);
        if (addressAdapter != null){
            this.newAddBean = addressAdapter.newAddress;
        }else {
            this.newAddBean = new AddressBean.NewAddBean("未知","未知","xx","xx","xx","xx");
        }

        Intent data = new Intent();
        data.putExtra("newAddBean", newAddBean);
        setResult(RESULT_OK, data);
        finish();
    }
}
