/*
 * Searches people by name or phone number and shows the results page by page in a pull-to-refresh
 * list. Tapping search stores the trimmed input and starts the refresh layout. Its refresh
 * callback clears the list and resets to page 1, while load-more keeps the current page, and both
 * call loadPeopleData, which locks the input and sends the request through CustomsInterManager.
 * The reply comes back as a broadcast matched on this screen's typeClass; it unlocks the input,
 * ends the animation chosen by isRefresh, and appends the results. pageNum advances only when a
 * page had rows, and tapping a row opens the detail screen for that person.
 */
package com.huawei.espace.extend.customscontacts.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.customscontacts.adapter.CustomsContactsSearchAdapter;
import com.huawei.espace.extend.customscontacts.bean.CustomsPersonBean;
import com.huawei.espace.extend.customscontacts.model.CustomsInterManager;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.qrcode.utils.NetworkUtils;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.utils.SoftInputUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomsContactsSearchActivity extends BaseActivity {
    //基础页面
    public static final int BASE_PAGEINDEX = 1;
    //接收分页数
    private int pageNum = BASE_PAGEINDEX;
    //每页加载的条数
    private int pageSize = 10;
    //标识
    private String typeClass = String.valueOf(System.currentTimeMillis());
    //搜索的数据
    private String inputData = "";
    //是否刷新
    private boolean isRefresh = true;
    //上下文
    private Context context;
    //搜索广播
    private SearchReceiver searchReceiver;
    //搜索输入框
    private EditText etSearch;
    //搜索按钮
    private TextView tvSearch;
    //显示列表的SmartLayout
    private SmartRefreshLayout smartLayout;
    //显示列表的ListView
    private ListView lvShow;
    //详情数据
    private List<CustomsPersonBean> detailBeans;
    //显示适配器
    private CustomsContactsSearchAdapter searchAdapter;

    @Override
    public void initializeData() {
        // The receiver is created and registered for the search-reply action here, and clearData
        // unregisters this same instance.
        context = this;
        searchReceiver = new SearchReceiver();
        ReceiverUtil.registerReceiver(context, new String[]{"com.dfht.searchPerson"}, searchReceiver);
    }

    @Override
    public void initializeComposition() {
        // initView must run before initData, because initList uses the refresh layout, the list
        // view and detailBeans that initView creates.
        setContentView(R.layout.extend_aty_customs_search);
        initView();
        initData();
    }

    @Override
    public void clearData() {
        ReceiverUtil.unregisterReceiver(context, searchReceiver);
    }

    //初始化View
    private void initView() {
        etSearch = findViewById(R.id.et_input_search);
        etSearch.setHint(getResources().getString(R.string.inputNamePhoneNumToSearch));
        tvSearch = findViewById(R.id.tv_search_search);
        tvSearch.setOnClickListener(onClickListener);
        smartLayout = findViewById(R.id.smart_layout_customsSearch);
        lvShow = findViewById(R.id.lv_show_customsSearch);
        detailBeans = new ArrayList<>();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptying the box resets state: inputData, the list and pageNum go back to
                // their start values. Editing to other non-empty text keeps the old inputData
                // until search is tapped again.
                String str = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    inputData = str;
                    clearListData();
                    pageNum = BASE_PAGEINDEX;
                }
            }
        });
    }

    //初始化Data
    private void initData() {
        setTitle("人员查询");
        initList();
    }

    //加载人员数据
    private void loadPeopleData(String search) {
        // When offline or away, isAway shows a toast and ends the running refresh or load-more
        // animation, and no request is sent.
        if (isAway()) {
            return;
        }
        // The input stays locked until the reply broadcast unlocks it, so the search term cannot
        // change while a request is in flight.
        updateUI(true);
        Map<String, String> param = new HashMap<>();
        param.put("searchName", search);
        // pageNum is 1-based: after two pages with rows it is 3, so the next load-more sends
        // PageIndex 3 with PageSize 10.
        param.put("PageIndex", String.valueOf(pageNum));
        param.put("PageSize", String.valueOf(pageSize));
        param.put("account", ContactLogic.getIns().getMyContact().getEspaceNumber());
        // typeClass is built from the creation time in milliseconds and tags the request, so
        // SearchReceiver can drop replies that belong to other screens.
        CustomsInterManager.searchPersonData(context, typeClass, param);
    }

    private void updateUI(final boolean isLoad) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoad) {
                    etSearch.setEnabled(false);
                    tvSearch.setEnabled(false);
                } else {
                    etSearch.setEnabled(true);
                    tvSearch.setEnabled(true);
                }
            }
        });
    }

    private void refreshOrLoadFinish() {
        // isRefresh is set by whichever callback started the last request, so the matching
        // animation is the one ended.
        if (isRefresh) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
    }

    //初始化列表
    private void initList() {
        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        smartLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(context);
        smartLayout.setRefreshFooter(footer);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 with an empty list; the search button's
                // autoRefresh also arrives here.
                isRefresh = true;
                clearListData();
                pageNum = BASE_PAGEINDEX;
                loadPeopleData(inputData);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageNum, which the receiver already advanced after the last page
                // that had rows.
                isRefresh = false;
                loadPeopleData(inputData);
            }
        });

        searchAdapter = new CustomsContactsSearchAdapter(detailBeans, context);
        lvShow.setAdapter(searchAdapter);
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(context, CustomsContactsDetailActivity.class);
                // Positions index straight into detailBeans because the adapter shows that same
                // list. The parent id is sent as "id" and the user id as "data".
                intent.putExtra("id", detailBeans.get(position).getPARENT_GUID());
                intent.putExtra("data", detailBeans.get(position).getUSER_GUID());
                startActivity(intent);
            }
        });
    }

    //清空列表数据
    private void clearListData() {
        detailBeans.clear();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true and ends the refresh or load-more animation when there is no network or the
     * user's status is away, each case with its own toast.
     */
    private boolean isAway() {
        if (!NetworkUtils.isConnectivityAvailable()) {
            DialogUtil.showToast(context, getResources().getString(com.huawei.R.string.connectnettimefail));
            refreshOrLoadFinish();
            return true;
        } else if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showToast(context, getResources().getString(R.string.curStatusIsAway));
            refreshOrLoadFinish();
            return true;
        }
        return false;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_search_search) {
                String search = etSearch.getText().toString().trim();
                // An empty term only hides the keyboard and shows a hint, and no request is sent.
                if (TextUtils.isEmpty(search)) {
                    SoftInputUtil.hideSoftInput(context);
                    DialogUtil.showToast(context, getResources().getString(R.string.tips_inputSearchContent));
                } else {
                    inputData = etSearch.getText().toString().trim();
                    // autoRefresh leads into onRefresh, which clears the list and loads page 1 for
                    // the new inputData.
                    smartLayout.autoRefresh();
                }
            }
        }
    };

    class SearchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String typeClass = intent.getStringExtra("class");
            InterDataSendBean sendBean = (InterDataSendBean) intent.getSerializableExtra("data");
            // Both the class tag and the action must match, so replies meant for another
            // instance's typeClass are ignored.
            if (typeClass.equals(CustomsContactsSearchActivity.this.typeClass)
                    && action.equals("com.dfht.searchPerson")) {
                // The input is unlocked and the animation ended before the outcome is checked, so
                // a failed reply still leaves the screen usable.
                updateUI(false);
                refreshOrLoadFinish();
                // Type 1001 marks a failure, and its obj is the message text to toast. Any other
                // type carries the list of people.
                if (sendBean.getType() == 1001) {
                    DialogUtil.showToast(context, String.valueOf(sendBean.getObj()));
                } else {
                    List<CustomsPersonBean> list = (List<CustomsPersonBean>) sendBean.getObj();
                    detailBeans.addAll(list);
                    searchAdapter.notifyDataSetChanged();
                    // An empty page shows a no-more-data toast and leaves pageNum unchanged, so
                    // the next load-more asks for that same page again.
                    if (list.size() == 0) {
                        DialogUtil.showToast(context, getResources().getString(R.string.tips_noMoreData));
                    } else {
                        pageNum++;
                    }
                }
            }
        }
    }

}
