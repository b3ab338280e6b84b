/*
 * Shows one HB task type as a paged, pull-to-refresh list with a keyword search. Pages are
 * requested through HBInterManager.getUserTasksList and their results arrive in ChangeReceiver.
 * onLazyViewLoad binds the views and builds the typeClass tag, onViewCreated registers the
 * receiver, and onLazyDataLoad wires the list and starts the first refresh. Refresh and load-more
 * both disable search and request the page at startPoint; the receiver closes the spinners,
 * re-enables search, then appends a page and advances startPoint or shows a failure view or toast.
 */
package com.huawei.espace.extend.hb.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.hb.adapter.HBListAdapter;
import com.huawei.espace.extend.hb.base.HBBaseFragment;
import com.huawei.espace.extend.hb.bean.HBListBean;
import com.huawei.espace.extend.hb.module.HBInterManager;
import com.huawei.espace.extend.util.ReceiverUtil;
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

/**
 * HB 任务分段列表页面
 */

public class HBChangeFragment extends HBBaseFragment {

    private Context context;
    /**
     * Tag for this fragment's requests, made of the task type argument plus the creation time in
     * milliseconds, so two fragments showing the same type ignore each other's results.
     */
    private String typeClass;
    private ChangeReceiver changeReceiver;

    private SmartRefreshLayout smartLayout;
    private HBListAdapter listAdapter;
    private ListView lvShow;
    private RelativeLayout rlStatus;
    private EditText etInput;
    private TextView tvSearch;

    /**
     * Backing list shared with HBListAdapter; it is changed in place and followed by
     * notifyDataSetChanged, and replacing it would detach it from the adapter.
     */
    private List<HBListBean.UserTasksListBean.ItemBean> hbListBeans;
    /**
     * Page size sent as maximumRows; startPoint is the row offset of the next page and grows by
     * this amount after each non-empty page.
     */
    private int searchCount = 10;
    private int startPoint = 0;

    /**
     * Holds only the search keyword under the key data; loadListData reads it when building each
     * request.
     */
    private Map<String, String> typeMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.extend_fragment_hb_change;
    }

    @Override
    protected void onViewDestroy() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverUtil.unregisterReceiver(context, changeReceiver);
    }

    @Override
    protected void onLazyViewLoad() {
        context = getActivity();
        // Requires the data argument; the millisecond suffix keeps this tag distinct from other
        // fragments created for the same type.
        typeClass = getArguments().getString("data") + String.valueOf(System.currentTimeMillis());

        smartLayout = mView.findViewById(R.id.smart_layout_hb_fragment);
        lvShow = mView.findViewById(R.id.lv_show_hb_fragment);
        rlStatus = mView.findViewById(R.id.rl_status_hb_fragment);
        etInput = mView.findViewById(R.id.et_input_search);
        tvSearch = mView.findViewById(R.id.tv_search_search);
        tvSearch.setOnClickListener(onClickListener);

        hbListBeans = new ArrayList<>();
    }

    @Override
    protected void onLazyDataLoad() {
        initList();
        smartLayout.autoRefresh();
    }

    @Override
    protected void onViewCreated() {
        // An existing receiver is unregistered first, so running this method again does not
        // register the same receiver twice and handle every result twice.
        if (changeReceiver != null) {
            ReceiverUtil.unregisterReceiver(context, changeReceiver);
        } else {
            changeReceiver = new ChangeReceiver();
        }
        ReceiverUtil.registerReceiver(context, new String[]{"com.dfht.hb.getUserTasksList"}, changeReceiver);
        SoftInputUtil.hideSoftInput(context, etInput);
    }

    class ChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String typeFlag = intent.getStringExtra("class");
            InterDataSendBean interDataSendBean = (InterDataSendBean) intent
                    .getSerializableExtra("data");
            // Only task-list results that carry this fragment's own typeClass are handled; all
            // others are ignored.
            if (action.equals("com.dfht.hb.getUserTasksList") && typeFlag.equals(typeClass)) {
                closeRefreshOrLoad();
                // Switching back to the list view first removes any earlier failure view before
                // this result decides what to show.
                updateStatusViewUI(null);
                openOrCloseSearch(true);
                if (interDataSendBean.getType() == 1001) {
                    // On the first page (startPoint 0) a failure replaces the whole list with a
                    // tappable failure view; on later pages the list stays and a toast shows the
                    // message.
                    if (startPoint == 0) {
                        updateStatusViewUI(showEmptyView(String.valueOf(interDataSendBean.getObj())));
                    } else {
                        DialogUtil.showToast(context, String.valueOf(interDataSendBean.getObj()));
                    }
                    return;
                }

                // The type 1000 payload is the HBListBean sent by HBInterManager.
                HBListBean hbListBean = (HBListBean) interDataSendBean.getObj();
                if (hbListBean.getUserTasksList().getItem().size() > 0) {
                    if (startPoint == 0) {
                        // Old rows are cleared only when replacement rows arrived; an empty first
                        // page is shown through the status view instead.
                        hbListBeans.clear();
                    }
                    hbListBeans.addAll(hbListBean.getUserTasksList().getItem());
                    listAdapter.notifyDataSetChanged();
                    // The offset moves by the page size, not by the rows received: from 0, a page
                    // of 10 rows makes it 10, and a following page of 3 rows makes it 20.
                    startPoint = startPoint + searchCount;
                } else {
                    // No rows on the first page shows the no-more-data view; on later pages it is
                    // only a toast and startPoint stays, so the next load-more asks for the same
                    // offset again.
                    if (startPoint == 0) {
                        updateStatusViewUI(showEmptyView(context.getResources().getString(R.string.tips_noMoreData)));
                    } else {
                        DialogUtil.showToast(context, context.getResources().getString(R.string.tips_noMoreData));
                    }
                }
            }
        }
    }

    private void initList() {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        smartLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        smartLayout.setRefreshFooter(classicsFooter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Search is disabled while a request is in flight so the keyword cannot change
                // mid-page; the receiver re-enables it.
                openOrCloseSearch(false);
                loadListData(startPoint);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts paging at row 0; the receiver then clears the old rows when the
                // new first page arrives.
                startPoint = 0;
                openOrCloseSearch(false);
                loadListData(startPoint);

            }
        });

        listAdapter = new HBListAdapter(hbListBeans, context);
        lvShow.setAdapter(listAdapter);
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentDetail = new Intent();
                intentDetail.setClass(context, HBDetailActivity.class);
                // The detail screen gets the tapped row's resource ID and application name.
                intentDetail.putExtra("id", hbListBeans.get(position).getResourceID());
                intentDetail.putExtra("name", hbListBeans.get(position).getApplicationName());
                startActivity(intentDetail);
            }
        });
    }

    /**
     * 请求分段列表数据
     */
    private void loadListData(int index) {
        // This local map shadows the typeMap field; the field only supplies the search keyword
        // below.
        Map<String, String> typeMap = new HashMap<>();
        typeMap.put("loginName", "1234567");
        typeMap.put("type", getArguments().getString("data"));
        typeMap.put("startRowIndex", String.valueOf(index));
        typeMap.put("maximumRows", String.valueOf(searchCount));
        // A missing keyword becomes an empty taskTitle.
        typeMap.put("taskTitle", String.valueOf(this.typeMap.get("data") == null ? "" : this.typeMap.get("data")));
        HBInterManager.getUserTasksList(context, typeClass, typeMap);
    }

    /**
     * 展示失败页面
     */
    private View showEmptyView(String view) {
        View emptyView = View.inflate(context, R.layout.extend_view_fail, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout llMsg = emptyView.findViewById(R.id.ll_fail_extendFailView);
        llMsg.setVisibility(View.VISIBLE);
        ImageView mImageView = emptyView.findViewById(R.id.iv_fail_extendFailView);
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setImageResource(R.drawable.extend_ic_fail);
        TextView mTextView = emptyView.findViewById(R.id.tv_msg_extendFailView);
        mTextView.setText(view);
        // Tapping the failure view retries by triggering the same refresh as a pull-down.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartLayout.autoRefresh();
            }
        });
        return emptyView;
    }

    /**
     * 更新状态页面的UI
     */
    private void updateStatusViewUI(final View view) {
        // Changes are posted through the activity's runOnUiThread; a non-null view is shown in
        // rlStatus in place of the list, while null hides rlStatus and shows the list.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlStatus.removeAllViews();
                if (view == null) {
                    rlStatus.setVisibility(View.GONE);
                    lvShow.setVisibility(View.VISIBLE);
                } else {
                    lvShow.setVisibility(View.GONE);
                    rlStatus.setVisibility(View.VISIBLE);
                    rlStatus.addView(view);
                }
            }
        });
    }

    /**
     * 关闭刷新或者加载更多
     */
    private void closeRefreshOrLoad() {
        // Both are finished because the receiver does not know whether the result came from a
        // refresh or a load-more.
        smartLayout.finishRefresh(true);
        smartLayout.finishLoadMore(true);
    }

    private void openOrCloseSearch(boolean enable) {
        if (enable) {
            SoftInputUtil.hideSoftInput(context, etInput);
            etInput.setEnabled(true);
            tvSearch.setEnabled(true);
        } else {
            etInput.setEnabled(false);
            tvSearch.setEnabled(false);
        }

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_search_search) {
                // The keyword is replaced rather than added to, and trimmed; autoRefresh then runs
                // onRefresh, so a search starts again from row 0.
                typeMap.clear();
                typeMap.put("data", etInput.getText().toString().trim());
                smartLayout.autoRefresh();
            }
        }
    };
}
