/*
 * Hosts the app's main tabbed screen. onCreate registers a receiver that jumps to tab 3, builds
 * one tab per MainTab value and selects the tab given in the "page" extra, then reads the
 * installed version name and asks the server for the current one. When the two version strings
 * differ, a dialog offers a download, which goes through the system download manager or, if that
 * is disabled, opens its settings page. The fragments switch tabs through the two changeFragment
 * callbacks. For result code 101, onActivityResult sends a scanned code to the food distribution
 * service, which on success opens TakeOrderByFeelIngActivity and closes this screen.
 */
package com.garrivan.lelanglife.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.garrivan.lelanglife.ActivityStack;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.AddressBean;
import com.garrivan.lelanglife.bean.AppVersionBean;
import com.garrivan.lelanglife.bean.QuerySchoolByGidBean;
import com.garrivan.lelanglife.bean.dingdan.TakeOrderBean;
import com.garrivan.lelanglife.bean.me.UserInfoBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.download.ApkDownloader;
import com.garrivan.lelanglife.fragment.HomeFragment;
import com.garrivan.lelanglife.fragment.MyOrderFragment;
import com.garrivan.lelanglife.ui.order.TakeOrderByFeelIngActivity;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class MainActivity extends AppCompatActivity implements HomeFragment.FragmentSwitcher , MyOrderFragment.FragmentSwitchListener{

    FragmentTabHost tabHost;
    /**
     * Kept in a field because the button listeners are created before the dialog exists and must
     * dismiss it when clicked.
     */
    MaterialDialog mMaterialDialog;
	/**
	 * Download address from the latest version response, read by the positive button only when it
	 * is clicked.
	 */
	private String appUrl;

	/**
	 * Tab index from the "page" extra, 0 when absent; it is selected after the tabs are built and
	 * again on every activity result, and the changeFragment callbacks do not update it.
	 */
	public int page;
	public String schoolGid;
	public String schoolName;
	
	/**
	 * Installed version name, compared by plain string equality with the server's version id.
	 */
	String versionName;

	/**
	 * Fires for the change-tab action registered in onCreate and always selects the tab at index
	 * 3, whatever the intent carries.
	 */
	private BroadcastReceiver changeTabReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			tabHost.setCurrentTab(3);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Paired with finishActivity in onDestroy.
		ActivityStack.getInstance().push(this);
		page = getIntent().getIntExtra("page", 0);
		// Registered once per onCreate and unregistered in onDestroy, so the receiver lives
		// exactly as long as this activity.
		registerReceiver(changeTabReceiver, new IntentFilter("com.chenxi.main.changeTab"));
		initView();
		// Read before the version query because the response callback compares against this field;
		// it is also stored under "versionName" for other screens.
		versionName = getAppVersionName(MainActivity.this);
		AppSettings.getInstance().putString("versionName", versionName);
		queryNewVersion();
		
	}


	private void queryNewVersion() {
		// Retrofit delivers this callback on the main thread, so the dialog can be built directly
		// in onResponse.
		CommerceServices.getInstance().getAppVersionApi().
		findVersion("1").
		enqueue(new Callback<AppVersionBean>() {
			@Override
			public void onResponse(Call<AppVersionBean> call,
					Response<AppVersionBean> response) {
				if(response.isSuccessful()){
					AppVersionBean versionResult = response.body();
					if(versionResult != null){
						ToastUtil.show(MainActivity.this, "" + versionResult.getVersionGid());
						// Any difference counts as new: local "1.3" against server "1.4" prompts,
						// and so does "1.3" against "1.3.0", since there is no ordering
						// comparison.
						if(!versionName.equals(versionResult.getVersionGid())){
							appUrl = versionResult.getDownloadAdd();
							String memo = versionResult.getDownloadMemo();
							
							
							// Reads appUrl at click time, so it uses the address from the most
							// recent response.
							View.OnClickListener positive = new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									mMaterialDialog.dismiss();
									download(appUrl);
								}
							};
							View.OnClickListener negative = new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									mMaterialDialog.dismiss();
								}
							};
							// The title and message given here are replaced after show by an empty
							// title and the memo from the response.
							mMaterialDialog = new MaterialDialog(MainActivity.this)
							.setTitle("MaterialDialog")
							.setMessage("Hello world!")
							.setPositiveButton("", positive)
							.setNegativeButton("", negative);
							mMaterialDialog.show();
							mMaterialDialog.setTitle("");
							mMaterialDialog.show();
							mMaterialDialog.setMessage(memo);
							// The dialog hides a button with an empty label and sets no listener on it; a flat one draws nothing.
							mMaterialDialog.getPositiveButton().setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.mainColor));
							mMaterialDialog.getNegativeButton().setBackgroundColor(0xFFBDBDBD);
							mMaterialDialog.getPositiveButton().setVisibility(View.VISIBLE);
							mMaterialDialog.getPositiveButton().setOnClickListener(positive);
							mMaterialDialog.getNegativeButton().setVisibility(View.VISIBLE);
							mMaterialDialog.getNegativeButton().setOnClickListener(negative);
						}
						
					}
					
				}
			}
			
			// A failed check is ignored, so no dialog appears and the screen works as usual.
			@Override
			public void onFailure(Call<AppVersionBean> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Opens the system app details page for the downloads provider, and only if some activity can
	 * handle it, so startActivity cannot throw ActivityNotFoundException here.
	 */
	private void showDownloadSetting() {
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:"
                + "com.android.providers.downloads"));
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }
	
	 /**
	  * True when at least one activity matches the intent with MATCH_DEFAULT_ONLY.
	  */
	 private boolean intentAvailable(Intent intent) {
	        PackageManager packageManager = getPackageManager();
	        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
	                PackageManager.MATCH_DEFAULT_ONLY);
	        return list.size() > 0;
	    }
	 
	// The system download manager must not be disabled
	private boolean canDownloadState() {
        // getApplicationEnabledSetting throws when the package is not installed; that is caught
        // below and yields false.
        try {
            int state = this.getPackageManager().getApplicationEnabledSetting(
                    "com.android.providers.downloads");
            // Only these three disabled states return false; COMPONENT_ENABLED_STATE_DEFAULT and
            // ENABLED both return true.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
	/**
	 * With the download manager disabled, the user gets a toast and the settings page and nothing
	 * is downloaded; otherwise the URL and the app name go to ApkDownloader.
	 */
	public void download(String url){
		if(!canDownloadState()){
    		Toast.makeText(MainActivity.this, "下载服务不可用,请您启用", Toast.LENGTH_SHORT).show();
    		showDownloadSetting();
    		
    	}else{
    		ApkDownloader.download(MainActivity.this,
                    url,
                    getResources().getString(R.string.app_name));
    	}
		
	}
	
	 /**
	  * Looks up this app's package by its fixed name. An empty or null version name returns "1.3"
	  * early without a toast, and a failed lookup leaves "" as the result.
	  */
	 private String getAppVersionName(Context context){
		 String versionName = "";
		 try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo("com.garrivan.lelanglife", 0);
			versionName = pi.versionName;
			
			try {
				if(TextUtils.isEmpty(versionName)){
					return "1.3";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} catch (Exception e) { e.printStackTrace();
		}
		 
		 ToastUtil.show(context, "本地当前版本"+ versionName); 
		 return versionName;
		 }

	

	private void initView() {

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // Uses R.id.content as the container for the tab fragments; setup must run before any
        // addTab call.
        tabHost.setup(this, getSupportFragmentManager(), R.id.content);
        initTabs();

	}

	private void initTabs() {

        // Tabs are added in enum declaration order, so indices such as page and the receiver's 3
        // refer to positions in MainTab.
        MainTab[] tabs = MainTab.values();
        final int size = tabs.length;
        for (int i = 0; i < size; i++) {
            MainTab mainTab = tabs[i];
            // The tag is the localized string of the tab's name resource.
            TabHost.TabSpec tab = tabHost.newTabSpec(getString(mainTab.getResName()));

            View indicator = LayoutInflater.from(this).inflate(R.layout.tab_indication, null);
            TextView title = (TextView) indicator.findViewById(R.id.tab_title);

            title.setText(mainTab.getResName());
            
            Drawable drawable = ContextCompat.getDrawable(this, mainTab.getResIcon());
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon gets a
            // fixed 69 by 69 box (1 to 70) and sits above the title.
            drawable.setBounds(1, 1, 70, 70);
            title.setCompoundDrawables (null, drawable, null, null);
            tab.setIndicator(indicator);
            tabHost.addTab(tab, mainTab.getClz(), null);
            tabHost.getTabWidget().setDividerDrawable(null);
        }
        
        // TabHost ignores an index outside 0 to tab count minus 1, so a bad "page" extra leaves
        // the first added tab showing.
        tabHost.setCurrentTab(page);

    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Restores the stored tab for every result, whatever the result code.
		tabHost.setCurrentTab(page);
		
		switch (resultCode) {

		case Activity.RESULT_OK:
			Bundle bundle = data.getExtras();
			AddressBean.NewAddBean newAddBean = bundle
					.getParcelable("newAddBean");
			if (newAddBean != null) {
				String recAddressStr = newAddBean.getRecAddress();
			}

			break;
		case 101:
            Bundle bundle_ = data.getExtras();
            String result = bundle_.getString("result");
            // Codes shorter than five characters are dropped. For "12345987", the table id is
            // "12345" and the order gid is "987"; a code of exactly five characters sends an empty
            // order gid.
            if (result.length() < 5) {
                break;
            }
            ToastUtil.show(this, result.substring(0,5)+"_"+result.substring(5,result.length()));
            
            // The scanned code holds the table id in its first five characters
            scanCodeTakeFood(result.substring(5,result.length()), AppSettings.getInstance().getString("userTel"), result.substring(0,5));
            break;
		}
		
		
	}

	/**
	 * Both listener callbacks select the requested tab without touching the page field.
	 */
	@Override
	public void changeFragment(int page) {
		tabHost.setCurrentTab(page);
	}

	@Override
	public void changeFragment1(int page) {
		tabHost.setCurrentTab(page);
	}
	

	@Override
	public void onStart() {
		super.onStart();

		 

	}

	@Override
	protected void onDestroy() {
		// Unregistering here balances the registerReceiver in onCreate.
		unregisterReceiver(changeTabReceiver);
		ActivityStack.getInstance().finishActivity(this);
		super.onDestroy();
	}

	
	
	public void Request_UserInfo(String userId) {
		
		ShopServices.getInstance()
		.getUserInfoApi()
		.queryUserByToken(userId)
		.enqueue(new Callback<UserInfoBean>() {
			@Override
			public void onResponse(Call<UserInfoBean> call,
					Response<UserInfoBean> response) {
				if(response.isSuccessful()){
					UserInfoBean userInfoResult = response.body();
					if(userInfoResult!=null){
						
						
					}
				}
			}
			@Override
			public void onFailure(Call<UserInfoBean> call, Throwable t) {
				Toast.makeText(MainActivity.this, "", Toast.LENGTH_SHORT).show();
			}
		});
	}


	
	
	/**
	 * On a successful, non-empty response the school name is stored under "userSchoolName";
	 * failures leave the stored value unchanged.
	 */
	public void Request_SchoolName(String schoolAdmGid) {
		ShopServices.getInstance()
				.getSchoolByGidApi()
				.querySchoolByGid(schoolAdmGid)
				.enqueue(new Callback<QuerySchoolByGidBean>() {
					@Override
					public void onResponse(Call<QuerySchoolByGidBean> call,
							Response<QuerySchoolByGidBean> response) {
						if(response.isSuccessful()){
							QuerySchoolByGidBean data = response.body();
							if(data!=null){
								AppSettings.getInstance().putString("userSchoolName", data.getSchoolName());
							}
							
						}
						
					}
					@Override
					public void onFailure(Call<QuerySchoolByGidBean> call, Throwable t) {
						
					}
		});
	}
	
	/**
	 * The user id passed from onActivityResult is the phone number stored under "userTel" at
	 * login.
	 */
	public void scanCodeTakeFood(String orderGid,String user_id,String tableId){
		ShopServices.getInstance().getFoodDistributionApi()
        .distributeFood(orderGid,user_id,tableId)
        .enqueue(new Callback<TakeOrderBean>() {
			
			@Override
			public void onResponse(
					Call<TakeOrderBean> call,
					Response<TakeOrderBean> response) {
				if(response.isSuccessful()){
					TakeOrderBean result = response.body();
					if(result!=null){
						if(result.isSuf()){
							Toast.makeText(MainActivity.this, "", Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(MainActivity.this, TakeOrderByFeelIngActivity.class);
							// The whole response bean travels as the "TakeBean" extra, so
							// TakeOrderBean must be Serializable or Parcelable for this putExtra
							// overload to compile.
							intent.putExtra("TakeBean", result);
							startActivity(intent);
							// Finishing after the start removes this screen from the back stack.
							finish();
						}else{
							Toast.makeText(MainActivity.this, "", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(MainActivity.this, "", Toast.LENGTH_SHORT).show();
					}
				}
			}
			
			@Override
			public void onFailure(
					Call<TakeOrderBean> call,
					Throwable t) {
			}
		});
	}
	
}
