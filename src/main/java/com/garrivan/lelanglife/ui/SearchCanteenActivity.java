/*
 * Screen for searching canteens by food keyword. It reads the caller's longitude and latitude from
 * the intent, shows hot keywords from the server and locally stored search history as tag clouds,
 * and runs a keyword search when a tag or the toolbar search action is chosen. Each search path
 * records the keyword in the history store, reloads the history tags through Load_SQLITE and
 * starts an asynchronous request. That request's callback fills the shared result list and
 * switches between the hint, error and success layouts. The callbacks refill the same list objects
 * the adapters were given in initAdapter, so the adapters keep showing current data.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.CanteenSearchAdapter;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.bean.CannteenByFoodNameBean;
import com.garrivan.lelanglife.bean.KeyWordBean;
import com.garrivan.lelanglife.db.SearchHistoryDao;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchCanteenActivity extends AppCompatActivity {


    /**
     * Hot keyword beans from the server; filled in place by Request_KeyWord so the hot tag adapter
     * created in initAdapter keeps seeing the same list.
     */
    private ArrayList<KeyWordBean.DataBean> hotlist;
    /**
     * Mirrors the history store and is used for the contains check that chooses between
     * incrementCount and addHistory, so it must be reloaded after every store change.
     */
    private ArrayList<String> hislist;//历史记录list
    private TagFlowLayout Hot_flowlayout, His_flowlayout;//热门搜索、历史记录
    private Toolbar mytoolbar;
    private EditText SearchEv;//搜索界面的输入框
    private SearchHistoryDao dao_impl;//搜索历史记录数据库操作对象
    private Button clearAllBtn;//清除历史记录
    private LinearLayout hintLayout, errorLayout, SuccessLayout;//提示布局、错误布局、成功布局
    private ListView scanteen_listview;
    /**
     * Search results shown by searchcanteenadapter; replaced wholesale on a non-empty response and
     * left unchanged on an empty or failed one.
     */
    private ArrayList<CannteenByFoodNameBean> cbfoodlists;
    private CanteenSearchAdapter searchcanteenadapter;
    private double myself_lon,myself_lat;//定位经纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_canteen);
        // Created before initData because initData reads the stored histories from it.
        dao_impl = new SearchHistoryDao(SearchCanteenActivity.this);
        // Missing extras yield 0 for both coordinates, which are then sent unchanged with every
        // food-name search.
        myself_lon=getIntent().getDoubleExtra("longCode",0);
        myself_lat=getIntent().getDoubleExtra("latCode",0);

        // Order matters: initData must create the lists before initAdapter wraps them, and
        // initView and initToolbar must find the views before initAdapter and initListener use
        // them.
        initToolbar();
        initView();//初始化控件
        initData();//初始化数据
        initAdapter();//初始化适配器
        initListener();
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.Search_Cantenn_toolbar);
        // The title is cleared, and the search box is looked up inside the toolbar view rather
        // than the activity layout.
        mytoolbar.setTitle("");
        SearchEv = (EditText) mytoolbar.findViewById(R.id.search_cantenn_edit);
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow just closes this screen.
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        Hot_flowlayout = (TagFlowLayout) findViewById(R.id.Hot_flowlayout);
        His_flowlayout = (TagFlowLayout) findViewById(R.id.His_flowlayout);
        hintLayout = (LinearLayout) findViewById(R.id.hintLayout);
        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
        SuccessLayout = (LinearLayout) findViewById(R.id.SuccessLayout);
        scanteen_listview = (ListView) findViewById(R.id.scannteen_listview);
        clearAllBtn = (Button) findViewById(R.id.clearAllBtn);
    }

    private void initData() {
        hotlist = new ArrayList<>();
        hislist = new ArrayList<>();
        cbfoodlists=new ArrayList<>();
        hislist.addAll(dao_impl.getHistories());//查询历史记录数据加
        // The request is asynchronous, so hotlist stays empty until its callback runs, possibly
        // after initAdapter; that is why the callback notifies the hot tag adapter itself.
        Request_KeyWord();//请求搜索热搜数据
    }

    private void initAdapter() {
        searchcanteenadapter=new CanteenSearchAdapter(SearchCanteenActivity.this,cbfoodlists);
        scanteen_listview.setAdapter(searchcanteenadapter);//食堂列表适配器


        // Both tag adapters inflate a fresh TextView per tag from the same item layout, without
        // attaching it to the parent, and show the keyword text.
        Hot_flowlayout.setAdapter(new TagAdapter<KeyWordBean.DataBean>(hotlist) {
            @Override
            public View getView(FlowLayout parent, int position, KeyWordBean.DataBean kw) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_tv_item,
                        Hot_flowlayout, false);
                tv.setText(kw.getKeyWord());
                return tv;
            }
        });//热搜数据
        His_flowlayout.setAdapter(new TagAdapter<String>(hislist) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_tv_item,
                        His_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });//历史记录数据


    }

    private void initListener() {

        scanteen_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(SearchCanteenActivity.this,CanteenActivity.class);//跳转到食堂界面
                // The parent canteen id and name are added only when the top canteen id is
                // non-null and non-empty; the item's own canteen id is always sent as "stall".
                if (cbfoodlists.get(i).getTopcanteenGid()!=null&&!cbfoodlists.get(i).getTopcanteenGid().equals("")){
                    intent.putExtra("cgid",cbfoodlists.get(i).getTopcanteenGid());//食堂GID
                    intent.putExtra("cgname",cbfoodlists.get(i).getParentCanteenName());//食堂名称
                }
                intent.putExtra("stall",cbfoodlists.get(i).getCanteenGid());
                startActivity(intent);
            }
        });
        Hot_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                ToastUtil.show(SearchCanteenActivity.this, "点击了" + hotlist.get(i).getKeyWord());
                // A keyword already in the loaded history gets its count incremented; otherwise it
                // is stored as a new entry.
                if (hislist.contains(hotlist.get(i).getKeyWord())) {
                    dao_impl.incrementCount(hotlist.get(i).getKeyWord());
                } else {
                    dao_impl.addHistory(hotlist.get(i).getKeyWord());//不存在就新增
                }
                Load_SQLITE();//加载数据到历史记录
                Request_CanteenList(hotlist.get(i).getKeyWord());//请求搜索的数据
                return false;
            }
        });//热搜标签点击事件


        His_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                ToastUtil.show(SearchCanteenActivity.this, "点击了" + hislist.get(i));
                // A history tag comes from the store, so only its count is incremented.
                dao_impl.incrementCount(hislist.get(i));
                Request_CanteenList(hislist.get(i));//请求搜索的数据
                // Reloaded after the increment so the tags reflect the store; the search request
                // is already in flight by then.
                Load_SQLITE();
                return false;
            }
        });//搜索历史记录点击事件

        SearchEv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the search box only switches back to the hint layout; it does not clear
                // the results or the typed text.
                hint_Display();//点击搜索框时显示提示布局
            }
        });


        clearAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the whole history store; the reload then leaves no history tags.
                dao_impl.clearHistory();//删除数据库所有数据
                Load_SQLITE();//加载数据
            }
        });

    }


    //从数据库加载数据
    public void Load_SQLITE() {
        // Cleared and refilled in place because the history tag adapter holds this exact list;
        // notifyDataChanged then redraws the tags.
        hislist.clear();
        hislist.addAll(dao_impl.getHistories());//加载历史记录数据
        His_flowlayout.getAdapter().notifyDataChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbae_searchcanteen_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                ToastUtil.show(SearchCanteenActivity.this, "点击了搜索");
                // Blank or whitespace-only input is ignored, and the trimmed text is both stored
                // and searched, so "  rice " and "rice" are the same history entry.
                if (!SearchEv.getText().toString().trim().equals("")) {
                    if (hislist.contains(SearchEv.getText().toString().trim())) {
                        dao_impl.incrementCount(SearchEv.getText().toString().trim());
                    } else {
                        dao_impl.addHistory(SearchEv.getText().toString().trim());//不存在就新增
                    }
                    Load_SQLITE();//加载数据到历史记录
                    Request_CanteenList(SearchEv.getText().toString().trim());//请求搜索的数据
                    // The hint is hidden at once; the response later shows either the success or
                    // the error layout.
                    hintLayout.setVisibility(View.GONE);
                }
                break;
        }

        // Every item, the search one included, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public void Request_KeyWord() {
        AccountServices.getInstance().getHotKeyApi().queryHotKeywords().enqueue(new Callback<KeyWordBean>() {

            @Override
            public void onResponse(Call<KeyWordBean> call, Response<KeyWordBean> response) {
                // A non-2xx response or a null body leaves the hot tags as they were; only
                // onFailure shows the toast.
                if (response.isSuccessful()) {
                    KeyWordBean keyWordBean = response.body();
                    if (keyWordBean != null) {
                        hotlist.clear();
                        hotlist.addAll(keyWordBean.getData());
                        Hot_flowlayout.getAdapter().notifyDataChanged();//热搜标签加载数据
                    }
                }
            }

            @Override
            public void onFailure(Call<KeyWordBean> call, Throwable t) {
                Toast.makeText(SearchCanteenActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Request_CanteenList(String keyword) {

        // The school id comes from the app settings under "schoolGid"; the coordinates are the
        // ones read in onCreate.
        AccountServices.getInstance().getFoodNameSearchApi().queryByFoodName(keyword,AppSettings.getInstance().getString("schoolGid"),myself_lon,myself_lat).enqueue(new Callback<List<CannteenByFoodNameBean>>() {
            @Override
            public void onResponse(Call<List<CannteenByFoodNameBean>> call, Response<List<CannteenByFoodNameBean>> response) {
                // A non-2xx response changes no layout. An empty or null list shows the error
                // layout but keeps the earlier rows in cbfoodlists: a search with 3 results
                // followed by one with none leaves those 3 rows behind the visible error layout.
                if (response.isSuccessful()){
                    List<CannteenByFoodNameBean> cannteenByFoodNameBeen=response.body();
                    if (cannteenByFoodNameBeen!=null&&cannteenByFoodNameBeen.size()!=0){
                        cbfoodlists.clear();
                        cbfoodlists.addAll(cannteenByFoodNameBeen);
                        searchcanteenadapter.notifyDataSetChanged();
                        success_Display();
                    }else {
                        error_Display();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CannteenByFoodNameBean>> call, Throwable t) {
                error_Display();
            }
        });
    }

    /**
     * Each of the three display methods makes exactly one of the hint, error and success layouts
     * visible and hides the other two.
     */
    public void hint_Display() {
        hintLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        SuccessLayout.setVisibility(View.GONE);
    }

    public void success_Display() {
        SuccessLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        hintLayout.setVisibility(View.GONE);
    }

    public void error_Display() {
        SuccessLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);
    }


}
