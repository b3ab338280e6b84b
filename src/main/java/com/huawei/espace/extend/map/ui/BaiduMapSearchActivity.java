/*
 * Searches places by keyword through the Baidu POI search API and lists them page by page, and
 * tapping a result opens BaiduMapActivity with that entry. The search button clears earlier
 * results and schedules a TAG_SEARCH message 300 ms later. The handler then calls startSearch with
 * the current text, which creates a PoiSearch lazily and asks for page pageNum of 10 results in
 * the city given by the intent's "name" extra. onGetPoiResult appends the results to poiList,
 * refreshes the adapter and advances pageNum, so a load-more pull repeats the same keyword for the
 * next page. Emptying the text box resets the list and paging, and clearData cancels pending
 * messages and destroys the search.
 */
package com.huawei.espace.extend.map.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.map.adapter.MapSearchAdapter;
import com.huawei.espace.extend.sign.view.SingleProgressDialog;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.chat.logic.map.PoiEntity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度 地图查询地址
 */

public class BaiduMapSearchActivity extends BaseActivity {
    /**
     * The what code of the delayed message that triggers startSearch. Both the search button and
     * load-more post it with a 300 ms delay.
     */
    private static final int TAG_SEARCH = 101;

    private Context context;

    private SmartRefreshLayout smartMapSearch; // 加载更多
    private EditText etSearch;
    private ImageView ivClearSearch;
    private TextView tvSearch;
    private ListView lvShow;

    private SingleProgressDialog progressDialog;

    private MapSearchAdapter searchAdapter;
    /**
     * Backing list shared with searchAdapter and the item-click handler. It is cleared only on a
     * new search or when the text becomes empty, so later pages are appended after earlier ones.
     */
    private List<PoiEntity> poiList;
    /**
     * Page counter starting at 0, the first page. It resets to 0 for each new query and advances
     * only after a page returns results.
     */
    private int pageNum = 0; // 当前页

    /* 数据请求 */
    // 通过poi检索，实现搜索返回结果的监听。通过PoiSearch对象发起搜索请求后，搜索结果会通过以下方法，在OnGetPoiSearchResultListener的onGetPoiResult通知监听结果
    private PoiSearch poiSearch;
    /**
     * City passed to every query. It stays empty unless the intent carries a non-null "name"
     * extra.
     */
    private String curCity = "";

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.iv_clear_mapSearch: // 清除文本框
                    etSearch.setText("");
                    pageNum = 0;
                    break;
                case R.id.tv_search_mapSearch: // 点击搜索
                    // A pending message from an earlier tap or load-more is dropped, so only one
                    // search is scheduled for the new query.
                    if (handler.hasMessages(TAG_SEARCH)) {
                        handler.removeMessages(TAG_SEARCH);
                    }
                    // Old results, paging and the previous request are cleared first, so the new
                    // query's results are not appended to the previous ones.
                    poiList.clear();
                    pageNum = 0;
                    // startSearch will create a fresh PoiSearch for the new query.
                    // updateLoadDataUI(false) closes any progress dialog the old request left
                    // showing.
                    if (poiSearch != null) {
                        poiSearch.destroy();
                        poiSearch = null;
                        updateLoadDataUI(false);
                    }
                    // Blank or whitespace-only text sends no request: the empty list is shown, the
                    // clear icon is hidden and load-more is disabled.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                        searchAdapter.refreshData(poiList);

                        ivClearSearch.setVisibility(View.INVISIBLE);
                        smartMapSearch.setEnableLoadMore(false);
                    } else {
                        ivClearSearch.setVisibility(View.VISIBLE);

                        handler.sendEmptyMessageDelayed(TAG_SEARCH, 300);
                    }
                    break;
            }
        }
    };

    private OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The progress dialog and the load-more footer are closed first, whatever the outcome.
            updateLoadDataUI(false);

            // There are three outcomes: a page with results is appended, an empty page or
            // RESULT_NOT_FOUND shows the no-more-data toast, and any other error shows a retry
            // toast.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                    // 获取名称、地址、纬度、经度
                    for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                        PoiInfo poiInfo = poiResult.getAllPoi().get(i);
                        // Empty names and addresses are replaced by the defaults from
                        // setTitleNoData and setAddressNoData.
                        poiList.add(new PoiEntity(
                                setTitleNoData(poiInfo.getName()), setAddressNoData(poiInfo.getAddress()),
                                poiInfo.getLocation().latitude, poiInfo.getLocation().longitude, poiInfo.getCity())
                        );
                    }
                    searchAdapter.refreshData(poiList);
                    // pageNum advances only when a page brings results. After pages 0 and 1
                    // succeed it is 2, so the next load-more asks for page 2. After an error, a
                    // retry asks for the same page again.
                    pageNum++;
                } else {
                    DialogUtil.showToast(context, "暂无更多数据");
                }
            } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                // 没有查询到数据
                DialogUtil.showToast(context, "暂无更多数据");
            } else {
                DialogUtil.showToast(context, "查询信息失败，请稍后重试");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {}

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {}

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {}
    };

    /**
     * The text is read when the message fires, so the search uses whatever is in the box after the
     * 300 ms delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_SEARCH:
                    startSearch(etSearch.getText().toString().trim());
                    break;
            }
        }
    };

    @Override
    public void initializeData() {
        context = this;
        Intent intent = getIntent();
        // curCity keeps its empty default when the extra is absent.
        if (intent.getStringExtra("name") != null){
            curCity = intent.getStringExtra("name");
        }

        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_mapsearchnew_baidu);
        setTitle("位置查询");

        // initView must run first, because initList uses smartMapSearch, lvShow and poiList, which
        // initView assigns.
        initView();
        initData();
    }

    @Override
    public void clearData() {
        // Stops any scheduled search from firing after teardown, then releases the PoiSearch if
        // one exists.
        if (handler.hasMessages(TAG_SEARCH)) {
            handler.removeMessages(TAG_SEARCH);
        }
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
    }

    /************************* 初始化控件 ***********************/

    private void initView() {
        etSearch = findViewById(R.id.et_input_mapSearch);
        ivClearSearch = findViewById(R.id.iv_clear_mapSearch);
        ivClearSearch.setOnClickListener(onClickListener);

        tvSearch = findViewById(R.id.tv_search_mapSearch);
        tvSearch.setOnClickListener(onClickListener);

        smartMapSearch = findViewById(R.id.smart_mapSearch);
        lvShow = findViewById(R.id.lv_show_mapSearch);

        // Created before initList so the adapter and the result listener share this one list.
        poiList = new ArrayList<>();

        // 文本框监控
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deleting all text clears the results and paging at once, without waiting for the
                // search button.
                if(TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    if (handler.hasMessages(TAG_SEARCH)) {
                        handler.removeMessages(TAG_SEARCH);
                    }
                    poiList.clear();
                    pageNum = 0;
                    searchAdapter.refreshData(poiList);

                    ivClearSearch.setVisibility(View.INVISIBLE);
                    smartMapSearch.setEnableLoadMore(false);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        // On any focus change the cursor moves to the end of the text. The clear icon shows only
        // while the box has focus and holds non-blank text.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setSelection(editText.getText().toString().length());
                }

                switch (view.getId()) {
                    case R.id.et_input_mapSearch:
                        if (b && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            ivClearSearch.setVisibility(View.VISIBLE);
                        } else {
                            ivClearSearch.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        initList();
        initDialog();
    }

    private void initDialog() {
        progressDialog = new SingleProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    private void initList() {
        // Pull-to-refresh is off, and more pages load only on an explicit pull, because auto
        // load-more is disabled.
        smartMapSearch.setEnableRefresh(false);
        smartMapSearch.setEnableLoadMore(true);
        smartMapSearch.setEnableAutoLoadMore(false);
        smartMapSearch.setRefreshFooter(new ClassicsFooter(context));
        smartMapSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page using the pageNum left by the last successful result.
                handler.sendEmptyMessageDelayed(TAG_SEARCH, 300);
            }
        });

        searchAdapter = new MapSearchAdapter(poiList, context);
        lvShow.setAdapter(searchAdapter);
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent();
                intent.setClass(context, BaiduMapActivity.class);
                // The entry at the clicked position is sent under the "data" extra as a
                // Serializable.
                intent.putExtra("data", (Serializable) poiList.get(i));
                startActivity(intent);
            }
        });
    }

    /************************* 数据处理 ***********************/

    /**
     * 通过城市检索关键字获取POI
     * @param searchKey 关键字
     */
    private void startSearch(String searchKey) {
        // Shows the progress dialog and re-enables load-more before each request, including
        // requests for later pages.
        updateLoadDataUI(true);

        // One PoiSearch is made on first use and reused; a new query and clearData destroy it.
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            // 设置搜索结果触发
            poiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        }
        // 检索参数
        PoiCitySearchOption nearbySearchOption = new PoiCitySearchOption();
        // cityLimit(false) is set alongside curCity. pageNum picks which 10-result page to fetch,
        // with 0 as the first.
        nearbySearchOption.city(curCity);
        nearbySearchOption.cityLimit(false);
        nearbySearchOption.keyword(searchKey);
        nearbySearchOption.pageNum(pageNum);
        nearbySearchOption.pageCapacity(10);
        nearbySearchOption.scope(2);
        // 城市内搜索
        poiSearch.searchInCity(nearbySearchOption);
    }

    /**
     * 根据数据请求状态更新UI
     */
    private void updateLoadDataUI(final boolean isLoad) {

        // Runs inside runOnUiThread, so callers on any thread, including the result listener,
        // touch the dialog and layout only on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoad) {
                    progressDialog.show();

                    smartMapSearch.setEnableLoadMore(true);
                } else {
                    progressDialog.dismiss();
                    // finishLoadMore ends the footer's loading state after each response.
                    smartMapSearch.finishLoadMore();
                }
            }
        });
    }

    /************************* 其他功能 ***********************/
    /**
     * 名称字段为空时返回默认名称
     * @param title 名称
     */
    private String setTitleNoData(String title) {
        // TextUtils.isEmpty treats null and "" alike, so both get the default name.
        if (TextUtils.isEmpty(title)) {
            title = "[位置]";
        }

        return title;
    }

    /**
     * 地址字段为空时返回默认地址
     * @param address 地址
     */
    private String setAddressNoData(String address) {
        // A null or empty address is replaced the same way.
        if (TextUtils.isEmpty(address)) {
            address = "位置信息不详";
        }

        return address;
    }

}
