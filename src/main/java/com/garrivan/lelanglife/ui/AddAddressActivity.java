/*
 * Form screen for adding a delivery address: receiver name, phone, gender, a building chosen from
 * a spinner, and a room number. onCreate binds the views, sets up the toolbar, requests the
 * building list for the stored school gid, and then attaches the spinner and radio-group
 * listeners. The building response fills buildingList and the spinner, with a prompt row in front.
 * The spinner listener copies the chosen building's name and gid into buildCode and buildGid. The
 * save menu item checks the inputs and posts them with the stored userTel and schoolGid, closing
 * the screen when the server reports success.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.YC_ResultBean;
import com.garrivan.lelanglife.bean.daifan.BuildingBean;
import com.garrivan.lelanglife.convert.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class AddAddressActivity extends AppCompatActivity {

    @BindView(R.id.reciverNameET)
    EditText reciverNameET;
    @BindView(R.id.recTelET)
    EditText recTelET;
    @BindView(R.id.roomNumET)
    EditText roomNumET;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;

    @BindView(R.id.songcanSpinner_1)
    Spinner songcanSpinner_1;

    private Toolbar mytoolbar;
    private RadioGroup group;
    private ArrayList<BuildingBean> buildingList;
    private ArrayAdapter<String> buildingAdapter;
    /**
     * Both stay empty until a real building is picked; the save check uses an empty buildCode to
     * ask for a building.
     */
    String buildCode = "";
    String buildGid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        // Order matters: initToolbar uses the bound toolbarTv, and initEvent needs group, which
        // only initView looks up.
        initToolbar();
        initView();
        initEvent();
    }

    private void initEvent() {
        songcanSpinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the prompt, so spinner position i maps to buildingList index i-1, e.g.
                // position 2 reads building 1. Picking the prompt again keeps the last choice.
                if (i > 0){
                    buildCode = buildingList.get(i-1).getBuildingName();
                    buildGid = buildingList.get(i-1).getGid();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only shows the checked button's label; the gender code is read from the radio
                // buttons at save time.
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                ToastUtil.show(AddAddressActivity.this, rb.getText() + "");
            }
        });
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        // An empty title leaves toolbarTv as the only title text on the bar.
        mytoolbar.setTitle("");
        toolbarTv.setText("管理收货地址");
        setSupportActionBar(mytoolbar);
        // 给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 对左上角图标的点击事件
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initView() {
        group = (RadioGroup) findViewById(R.id.radioGroup);
        // The spinner stays empty until this asynchronous request answers.
        queryBuilding(AppSettings.getInstance().getString("schoolGid"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_add_address_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_keep:
                // 保存按钮
                AppSettings.getInstance().getString("token");

                String reciverTel = recTelET.getText().toString();
                String reciverName = reciverNameET.getText().toString();
                String gender = "";
                // When neither button is checked, gender falls back to "0", the same code as male,
                // so it is always "0" or "1".
                if (radioMale.isChecked()){
                    gender = "0";
                }else if (radioFemale.isChecked()){
                    gender = "1";
                }else {
                    gender = "0";
                }
                String roomCode = roomNumET.getText().toString();


                // The checks run in order and break at the first empty field, so only one prompt
                // shows and nothing is sent. The text is not trimmed, so spaces alone count as
                // filled.
                if (reciverTel.equals("")) {
                    Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (reciverName.equals("")){
                    Toast.makeText(this,"请输入姓名",Toast.LENGTH_SHORT).show();
                    break;
                }
                if (buildCode.equals("")) {
                    Toast.makeText(this, "请输入楼栋号", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (roomCode.equals("")){
                    Toast.makeText(this,"请输入宿舍门牌号",Toast.LENGTH_SHORT).show();
                    break;
                }

                // addRecAdd takes its arguments by position: logged-in phone, receiver phone,
                // gender code, receiver name, building name, room, building gid and school gid.
                MemberServices.getInstance().getRecAddApi().addRecAdd(AppSettings.getInstance().getString("userTel"),
                        reciverTel,gender,reciverName,buildCode,roomCode,buildGid,AppSettings.getInstance().getString("schoolGid"))
                        .enqueue(new Callback<YC_ResultBean>() {
                    @Override
                    public void onResponse(Call<YC_ResultBean> call, Response<YC_ResultBean> response) {
                        if (response.isSuccessful()){
                            YC_ResultBean restultBean = response.body();
                            // A body with isSuf false shows nothing and keeps the form open; only
                            // a null body shows the failure toast.
                            if (restultBean != null){
                                if (restultBean.isSuf()){
                                    Toast.makeText(AddAddressActivity.this,"添加收货地址成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }else {
                                Toast.makeText(AddAddressActivity.this,"添加收货地址失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // A network failure leaves the form as it was, with no message.
                    @Override
                    public void onFailure(Call<YC_ResultBean> call, Throwable t) {

                    }
                });

                break;
            default:
                break;
        }
        // Every case, save included, ends in the superclass call, so the return value comes from
        // there.
        return super.onOptionsItemSelected(item);
    }

    private void queryBuilding(String schoolGid) {
        PaymentServices.getInstance().getBuildingListApi().
                querySchoolBuildings(schoolGid).enqueue(new Callback<ArrayList<BuildingBean>>() {
            @Override
            public void onResponse(Call<ArrayList<BuildingBean>> call, Response<ArrayList<BuildingBean>> response) {
                if (response.isSuccessful()){
                    ArrayList<BuildingBean> list = response.body();
                    // Stored before the adapter is set, so the selection listener, which indexes
                    // this list, finds it filled once building rows exist.
                    buildingList = list;
                    if (list != null){
                        // One extra slot holds the prompt at index 0, and building k lands at
                        // index k+1, e.g. a 3-building list gives 4 rows.
                        String[] buildingSrting = new String[list.size()+1];
                        for (int i = 0;i<=list.size();i++){
                            if (i == 0){
                                buildingSrting[i] = "请选择地点";
                            }else{
                                buildingSrting[i] = list.get(i-1).getBuildingName();
                            }
                        }
                        buildingAdapter = new ArrayAdapter<String>(AddAddressActivity.this,R.layout.spinner_layout,buildingSrting);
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
