/*
 * Screen for editing an existing delivery address, which arrives as a parcelable extra under
 * "needUpAdd". onCreate binds the views, sets up the toolbar and reads that address. It then
 * attaches the spinner listener and pre-fills name, sex and phone while starting an asynchronous
 * building query for the school gid stored in AppSettings. When the building list arrives, the
 * spinner shows a prompt entry followed by the building names. Picking a building stores its name
 * and gid in buildCode and buildGid, which the save menu item checks and then sends with the other
 * fields to updateRecAdd.
 */
package com.garrivan.lelanglife.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.AddressBean;
import com.garrivan.lelanglife.bean.YC_ResultBean;
import com.garrivan.lelanglife.bean.daifan.BuildingBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class UpdateAddressActivity extends AppCompatActivity {

    private Toolbar mytoolbar;
    private AddressBean.AllAddBean needUpAdd;
    private EditText reciverNameET;
    private RadioButton radioMale,radioFemale;
    private EditText recTelET;
    private EditText roomNumET;
    private ArrayList<BuildingBean> buildingList;
    private ArrayAdapter<String> buildingAdapter;
    @BindView(R.id.songcanSpinner_1)
    Spinner songcanSpinner_1;
    /**
     * buildCode holds the chosen building's name. An empty value means no building has been
     * picked, and saving is refused while it stays empty.
     */
    String buildCode = "";
    String buildGid = "";
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
         // Must run before initToolbar, because toolbarTv is only assigned by this binding.
         ButterKnife.bind(this);
        initToolbar();
        // Read before initData, which dereferences it directly.
        needUpAdd = getIntent().getParcelableExtra("needUpAdd");
        initView();
        initData();
    }

    private void initView() {
        reciverNameET = (EditText) findViewById(R.id.reciverNameET);
        radioMale = (RadioButton) findViewById(R.id.radioMale);
        radioFemale = (RadioButton) findViewById(R.id.radioFemale);
        recTelET = (EditText) findViewById(R.id.recTelET);
        roomNumET = (EditText) findViewById(R.id.roomNumET);
        songcanSpinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the placeholder entry
                if (position > 0) {
                    // The spinner has one extra entry at the top, so position minus one is the
                    // list index; for example, position 3 reads buildingList.get(2). Selecting the
                    // prompt leaves the previous buildCode and buildGid unchanged.
                    buildCode = buildingList.get(position - 1).getBuildingName();
                    buildGid = buildingList.get(position - 1).getGid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        // The empty title leaves toolbarTv as the only visible title text.
        mytoolbar.setTitle("");
        toolbarTv.setText("修改收货地址");
        setSupportActionBar(mytoolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has been called
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // The query is asynchronous, so the text fields below are filled at once, while the
        // spinner stays empty until the response arrives.
        queryBuilding(AppSettings.getInstance().getString("schoolGid"));
        reciverNameET.setText(needUpAdd.getReciverName());
        // "0" checks male and "1" checks female. Any other value leaves both radio buttons
        // unchecked.
        if(needUpAdd.getRecSex().equals("0")){
            radioMale.setChecked(true);

        }else if(needUpAdd.getRecSex().equals("1")){
            radioFemale.setChecked(true);
        }
        recTelET.setText(needUpAdd.getRecTel());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_add_address_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.menu_keep:
                String gid = needUpAdd.getGid();
                String token = AppSettings.getInstance().getString("token");
                String contactTel = recTelET.getText().toString();
                String recipient = reciverNameET.getText().toString();
                // Stays "0" when neither radio button is checked.
                String recSex = "0";
                if(radioMale.isChecked()){
                    recSex = "0";
                }else if(radioFemale.isChecked()){
                    recSex = "1";
                }
                String room = roomNumET.getText().toString();
                // Fields are checked in this order, and only the first empty one produces a toast;
                // nothing is sent until every check passes.
                if(contactTel.equals("")){
                    Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                }else if(recipient.equals("")){
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                }else if(buildCode.equals("")){
                    Toast.makeText(this,"请输入楼栋号", Toast.LENGTH_SHORT).show();
                }else if(room.equals("")){
                    Toast.makeText(this, "请输入宿舍门牌号", Toast.LENGTH_SHORT).show();
                }else{
                    // Arguments are positional, so their order must match the updateRecAdd
                    // parameters. gid identifies the address being edited.
                    MemberServices.getInstance().getUpdateRecAddApi().updateRecAdd(gid,
                            AppSettings.getInstance().getString("userTel"),
                            contactTel,
                            recSex,
                            recipient,
                            buildCode,
                            room,
                            buildGid,
                            AppSettings.getInstance().getString("schoolGid")).enqueue(new Callback<YC_ResultBean>() {
                        @Override
                        public void onResponse(Call<YC_ResultBean> call, Response<YC_ResultBean> response) {
                            // A success toast and finish happen only for an HTTP success with a
                            // non-null body whose isSuf is true. A null body shows the failure
                            // toast. Any other outcome leaves the screen open without a message.
                            if(response.isSuccessful()){
                                YC_ResultBean result = response.body();
                                if(result != null){
                                    if(result.isSuf()){
                                        Toast.makeText(UpdateAddressActivity.this,
                                        "修改收货地址成功",
                                        Toast.LENGTH_SHORT)
                                                .show();
                                        finish();
                                    }
                                }else{
                                    Toast.makeText(UpdateAddressActivity.this,
                                            "修改收货地址失败",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<YC_ResultBean> call, Throwable t) {

                        }
                    });
                }
                break;
            default:
                break;
        }

        // The superclass result is returned for every item, menu_keep included.
        return super.onOptionsItemSelected(item);
    }


    private void queryBuilding(String gid) {
        PaymentServices.getInstance().getBuildingListApi().querySchoolBuildings(gid).enqueue(new Callback<ArrayList<BuildingBean>>() {
            @Override
            public void onResponse(Call<ArrayList<BuildingBean>> call, Response<ArrayList<BuildingBean>> response) {
                if (response.isSuccessful()) {
                    ArrayList<BuildingBean> result = response.body();
                    // Assigned before the null check, because the spinner listener reads this list
                    // to map positions back to buildings.
                    buildingList = result;
                    if (result != null) {
                        // The array holds one more element than the list, with the prompt at index
                        // 0 and each building shifted up by one. For example, 3 buildings give 4
                        // entries, which is why the loop runs while i <= size.
                        String[] buildings = new String[buildingList.size()+1];
                        for (int i = 0; i <= buildingList.size(); i++) {
                            if (i == 0) {
                                buildings[i] = "请选择地点";
                            } else {
                                buildings[i] = buildingList.get(i - 1).getBuildingName();
                            }
                        }
                        // spinner_layout draws the closed spinner, while the dropdown rows use the
                        // platform layout set on the next line.
                        buildingAdapter = new ArrayAdapter<String>(UpdateAddressActivity.this, R.layout.spinner_layout, buildings);
                        buildingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        songcanSpinner_1.setAdapter(buildingAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BuildingBean>> call, Throwable t) {

            }
        });
    }
}
