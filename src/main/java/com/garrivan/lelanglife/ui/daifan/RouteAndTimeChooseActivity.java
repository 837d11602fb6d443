/*
 * Lets the user choose a canteen, a building and a time slot, then submits those choices as a
 * plan. onCreate binds the views, sets up the toolbar and progress bar, starts an asynchronous
 * query for the school's route data and attaches the spinner listeners. The query callback fills
 * three lists and three spinners, each with a prompt at position 0 ahead of the real items. The
 * listeners turn each selection into a gid string and a 0/1 flag. confirmRoute sends the gids to
 * insertPlan and, on success, saves the returned plan gid and opens OrderChooseActivity.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.daifan.DaifanRouteInfoBean;
import com.garrivan.lelanglife.bean.daifan.RouteAndTimeResultBean;
import com.garrivan.lelanglife.convert.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RouteAndTimeChooseActivity extends AppCompatActivity
{
	@BindView(R.id.shitangSpinner_1)
	Spinner shitangSpinner_1;
	@BindView(R.id.songcanSpinner_1)
	Spinner songcanSpinner_1;
	@BindView(R.id.shijianSpinner_1)
	Spinner shijianSpinner_1;
	@BindView(R.id.toolbarTv)
	TextView toolbarTv;

	/**
	 * These three lists are assigned only in the route query callback. Spinner position i maps to
	 * list element i - 1, because position 0 is the prompt.
	 */
	private List<DaifanRouteInfoBean.CanTeenBOListBean> canteenList;

	private List<DaifanRouteInfoBean.DeliveryTimeBoListBean> timeList;

	private List<DaifanRouteInfoBean.SchoolBuildingBOListBean> buildingList;

	private android.support.v7.widget.Toolbar mytoolbar;
	private ProgressBar progressBar;

	private boolean timequantumData = false;
	/**
	 * Each flag is 1 while its spinner shows a real item and 0 while it shows the prompt.
	 * confirmRoute goes ahead when any of the three flags is 1.
	 */
	private int canteenSelected = 0;
	private int buildingSelected = 0;
	private int timeSelected = 0;
	private int spinnerNum = 2;
	private int songCanSpinnerNum = 2;
	private int shijianSpinnerNum= 2;

	private boolean shitangData, buildingData;
	private ArrayAdapter<String> shitangAdapter, buildingAdapter, timeQuantumAdapter;

	/**
	 * These hold the gids of the current selections and are sent as they are to insertPlan. Each
	 * is null until its listener first runs, and "" after its spinner returns to the prompt.
	 */
	private String canteenGids, shcoolBuildingGids, distTimes;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_and_time_choose2);
		// Binding must come before initToolbar, which writes to toolbarTv.
		ButterKnife.bind(this);
		initToolbar();
		// initView must run before initData, because initData shows progressBar.
		initView();
		initData();
		// The listeners read the three lists. The callback assigns each list before setting its
		// spinner's adapter, so a real item can only be chosen once its list is filled.
		initEvents();

	}

	private void initToolbar()
	{
		mytoolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);

		// The built-in title is cleared so that the text set on toolbarTv is what the toolbar
		// shows.
		mytoolbar.setTitle("");
		toolbarTv.setText("选择带饭路线");
		setSupportActionBar(mytoolbar);
		// getSupportActionBar is non-null here because setSupportActionBar was just called with
		// mytoolbar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// 主页（返回）按钮点击事件
		mytoolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The back arrow closes the screen without submitting anything.
				finish();
			}
		});
	}

	@OnClick(R.id.confirmBtn)
	void confirmRoute()
	{
		// The non-short-circuit | evaluates all three flags and passes if at least one is 1. For
		// example, with only a time slot chosen, canteenGids and shcoolBuildingGids are sent as
		// "", or as null if their listeners never ran.
		if (canteenSelected == 1 | buildingSelected == 1 | timeSelected == 1)
		{
			// Shows the three gids joined by underscores; with no building chosen this reads as
			// "canteenGid__timeGid".
			ToastUtil.show(RouteAndTimeChooseActivity.this,
					canteenGids + "_" + shcoolBuildingGids + "_" + distTimes);
			String userTel = AppSettings.getInstance().getString("userTel");
			String schoolGid = AppSettings.getInstance().getString("schoolGid");
			// The argument order is userTel, schoolGid, canteen gid, time gid, building gid, then
			// "0". Time comes before building here, which differs from the field order.
			PaymentServices.getInstance().getInsertPlanApi().insertPlan(userTel,
					schoolGid, canteenGids, distTimes, shcoolBuildingGids, "0").enqueue
					(new Callback<RouteAndTimeResultBean>()
				{
					@Override
					public void onResponse(Call<RouteAndTimeResultBean> call, Response<RouteAndTimeResultBean>
							response)
					{
						// An unsuccessful HTTP response falls through with no toast.
						if (response.isSuccessful())
						{
							RouteAndTimeResultBean result = response.body();
							if (result != null)
							{
								if (result.isSuf())
								{
									// On success the message field carries the new plan gid. It is
									// saved under "planGid" and isExistRoute is set to 1 before
									// the next screen opens. finish removes this screen, so back
									// does not return to it.
									AppSettings.getInstance().putString("planGid", result.getMessage());
									AppSettings.getInstance().putInt("isExistRoute", 1);
									Intent intent = new Intent(RouteAndTimeChooseActivity.this,
											OrderChooseActivity.class);
									startActivity(intent);
									finish();
								}
								else
								{
									// The three failure toasts differ only in their trailing dots:
									// one for a rejected plan, two for an empty body, three for a
									// failed call.
									Toast.makeText(RouteAndTimeChooseActivity.this, "生成带饭路线计划失败.",
											Toast.LENGTH_SHORT).show();
								}
							}
							else
							{
								Toast.makeText(RouteAndTimeChooseActivity.this, "生成带饭路线计划失败..",
										Toast.LENGTH_SHORT).show();
							}
						}

					}

					@Override
					public void onFailure(Call<RouteAndTimeResultBean> call, Throwable t)
					{
						Toast.makeText(RouteAndTimeChooseActivity.this, "生成带饭路线计划失败...",
								Toast.LENGTH_SHORT).show();
					}
				});
		}
		else
		{
			// When all three flags are 0, no request is sent.
			Toast.makeText(this, "您需要至少选择三项中的任意一项", Toast.LENGTH_SHORT).show();
		}
	}


	private void initView()
	{
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// bringToFront draws the progress bar above its sibling views while data loads.
		progressBar.bringToFront();
	}

	private void initEvents()
	{

		shitangSpinner_1.setOnItemSelectedListener
				(new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
					{
						// For example, i = 2 selects canteenList.get(1), the second canteen.
						if (i > 0)
						{
							canteenGids = canteenList.get(i - 1).getGid();
							canteenSelected = 1;
							ToastUtil.show(RouteAndTimeChooseActivity.this, "食堂Gid:" +
									canteenList.get(i - 1).getGid());
						}
						else
						{
							// Going back to the prompt clears the gid and the flag.
							canteenGids = "";
							canteenSelected = 0;
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView)
					{
						// onNothingSelected clears the gid but leaves canteenSelected unchanged.
						canteenGids = "";
					}
				});

		songcanSpinner_1.setOnItemSelectedListener
				(new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
					{
						if (i > 0)
						{
							shcoolBuildingGids = buildingList.get(i - 1).getGid();
                            buildingSelected = 1;
						}
						else
						{
							shcoolBuildingGids = "";
							buildingSelected = 0;
						}
						// The toast runs for both branches, so after a return to the prompt it
						// shows an empty gid.
						ToastUtil.show(RouteAndTimeChooseActivity.this, "建筑物Gid" + shcoolBuildingGids);
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView)
					{
                        shcoolBuildingGids = "";
					}
				});

		shijianSpinner_1.setOnItemSelectedListener
				(new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
					{
						if (i >0)
						{
                            // distTimes holds the slot's gid, not the start-end text shown in the
                            // spinner.
                            distTimes = timeList.get(i - 1).getGid();
                            timeSelected = 1;
						}
						else
						{
							distTimes = "";
							timeSelected = 0;
						}
						ToastUtil.show(RouteAndTimeChooseActivity.this, "时间Gid:" + distTimes);
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView)
					{
						distTimes = "";
					}
				});
	}

	private void initData()
	{
		progressBar.setVisibility(View.VISIBLE);
		// The school gid read from AppSettings scopes which canteens, buildings and time slots
		// come back.
		queryDaiFanRouteInfo(AppSettings.getInstance().getString("schoolGid"));
	}

	private void queryDaiFanRouteInfo(String schoolGid)
	{
		PaymentServices.getInstance().getPlanListApi().queryAllPlans(schoolGid).enqueue
				(new Callback<DaifanRouteInfoBean>()
				{
			@Override
			public void onResponse(Call<DaifanRouteInfoBean> call, Response<DaifanRouteInfoBean> response)
			{
				if (response.isSuccessful())
				{
					// A null body, or an unsuccessful response, leaves the spinners without
					// adapters.
					DaifanRouteInfoBean daifanBean = response.body();
                    if (daifanBean != null)
                    {
                        //处理食堂类型下拉列表
                        String[] shiTangChoice = new String[daifanBean.getCanTeenBOList().size() + 1];
                        canteenList = daifanBean.getCanTeenBOList();
                        for (int i = 0; i <= daifanBean.getCanTeenBOList().size(); i++)
                        {
                            if (i == 0)
                            {
                                shiTangChoice[i] = "请选择食堂";
                            }
                            else
                            {
                                shiTangChoice[i] = daifanBean.getCanTeenBOList().get(i - 1)
                                        .getCanteenName();
                            }
                        }
                        // spinner_layout styles the closed spinner, while the dropdown rows use
                        // the platform's simple_spinner_dropdown_item.
                        shitangAdapter = new ArrayAdapter<String>(RouteAndTimeChooseActivity.this,
                                R.layout.spinner_layout, shiTangChoice);
                        shitangAdapter.setDropDownViewResource(android.R.layout
                                .simple_spinner_dropdown_item);
                        shitangSpinner_1.setAdapter(shitangAdapter);


                        //处理宿舍类型下拉列表
                        String[] songCanChoice = new String[daifanBean.getSchoolBuildingBOList()
                                                    .size() + 1];
                        // The buildings follow the same prompt-plus-items shape as the canteens,
                        // with building names as the labels.
                        buildingList = daifanBean.getSchoolBuildingBOList();
                        //设置下拉列表第一项
                        for (int i = 0; i <= daifanBean.getSchoolBuildingBOList().size(); i++)
                        {
                            if (i == 0)
                            {
                                songCanChoice[i] = "请选择地点";
                            }
                            else
                            {
                                songCanChoice[i] = daifanBean.getSchoolBuildingBOList().get(i - 1)
                                        .getBuildingName();
                            }
                        }

                        buildingAdapter = new ArrayAdapter<String>(RouteAndTimeChooseActivity.this,
                                R.layout.spinner_layout, songCanChoice);
                        buildingAdapter.setDropDownViewResource(android.R.layout
                                .simple_spinner_dropdown_item);
                        songcanSpinner_1.setAdapter(buildingAdapter);


                        //处理时间段下拉列表
                        String[] timequantumChoice = new String[daifanBean.getDeliveryTimeBoList()
                                                        .size() + 1];
                        timeList = daifanBean.getDeliveryTimeBoList();
                        //设置下拉列表第一项
                        for (int i = 0; i <= daifanBean.getDeliveryTimeBoList().size(); i++)
                        {
                            if (i == 0)
                            {
                                timequantumChoice[i] = "请选择时间段";
                            }
                            else
                            {
                                // Each time entry reads as the slot's start and end joined by "-".
                                timequantumChoice[i] = daifanBean.getDeliveryTimeBoList().get(i - 1)
                                        .getTimeStart() + "-" + daifanBean.getDeliveryTimeBoList()
                                        .get(i - 1).getTimeEnd();

                            }
                        }

                        timeQuantumAdapter = new ArrayAdapter<String>(RouteAndTimeChooseActivity.this,
                                R.layout.spinner_layout, timequantumChoice);
                        timeQuantumAdapter.setDropDownViewResource(android.R.layout
                                .simple_spinner_dropdown_item);
                        shijianSpinner_1.setAdapter(timeQuantumAdapter);
                        // The progress bar is hidden here, after all three adapters are set, or on
                        // a failed request.
                        progressBar.setVisibility(View.GONE);
                    }
				}
			}

			@Override
			public void onFailure(Call<DaifanRouteInfoBean> call, Throwable t)
			{
				// A failed call shows a network-check toast, and the spinners stay without
				// adapters.
				Toast.makeText(RouteAndTimeChooseActivity.this, "请检查网络连接",
						Toast.LENGTH_SHORT).show();
				progressBar.setVisibility(View.GONE);
			}
		});
	}
}
