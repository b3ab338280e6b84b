/*
 * Browses a department tree in an expandable list, where top-level groups are departments or
 * employees and the children of a group are the contents of an expanded department. initData loads
 * the department named in the launching intent's "data" extra, or a fixed default id when that
 * extra is absent. Clicking a department group that has no children yet records its position in
 * selectPos and requests that department's contents. Each request shows a progress dialog and goes
 * through CustomsInterManager. The reply broadcast, matched on typeClass, hides the dialog and
 * then either shows the failure view or lets showListView fill the selected group or replace the
 * whole list.
 */
package com.huawei.espace.extend.customscontacts.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.customscontacts.adapter.NewCustomsContactsExpandAdapter;
import com.huawei.espace.extend.customscontacts.bean.CustomsShowBean;
import com.huawei.espace.extend.customscontacts.bean.NewCustomsDepartUserBean;
import com.huawei.espace.extend.customscontacts.model.CustomsInterManager;
import com.huawei.espace.extend.customscontacts.util.StrReplaceUtil;
import com.huawei.espace.extend.sign.view.SingleProgressDialog;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.qrcode.utils.NetworkUtils;
import com.huawei.espace.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCustomsContactsActivity extends BaseActivity {

    //上下文
    private Context context;
    //跳转过来的intent
    private Intent intent;
    //已选择的父节点
    private int selectPos = -1;
    //广播
    private CustomsReceiver customsReceiver;
    //标识
    private String typeClass = String.valueOf(System.currentTimeMillis());
    //跳转到自己界面传过来的部门id
    private String intentId = null;
    //默认加载的部门id
    private String initDepartId = "32e5c751-d33c-4ca0-84be-b394eddf8473";
    //显示进度的Dialog
    private SingleProgressDialog processDialog;
    //搜索布局
    private LinearLayout llSearch;
    //列表
    private ExpandableListView lvShow;
    //显示列表的适配器
    private NewCustomsContactsExpandAdapter expandAdapter;
    //显示的数据源
    private List<CustomsShowBean> showBeans;
    //失败View
    private LinearLayout llNoData;
    //显示失败的原因
    private TextView tvFail;

    @Override
    public void initializeData() {
        // The launching intent is kept for initData, and the dialog is built here so that it
        // exists before the first updateUI call.
        intent = getIntent();
        context = this;
        initSignDialog();
        customsReceiver = new CustomsReceiver();
        ReceiverUtil.registerReceiver(context, new String[]{"com.dfht.getDepartUserById"}, customsReceiver);
    }

    @Override
    public void initializeComposition() {
        // initView creates the views and showBeans before initList builds the adapter over that
        // list; initData runs last because it sends the first request.
        setContentView(R.layout.extend_aty_customs_contacts);
        initView();
        initList();
        initData();
    }

    @Override
    public void clearData() {
        ReceiverUtil.unregisterReceiver(context, customsReceiver);
        // Cancels requests keyed by the department-user action and dismisses the dialog if it is
        // still showing, so nothing is left in flight or on screen after teardown.
        ExOkHttpUtil.getInstance().cancelUrlRequest("com.dfht.getDepartUserById");
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        }
    }

    //初始化View
    private void initView() {
        llSearch = findViewById(R.id.ll_search_customsContacts);
        llSearch.setOnClickListener(onClickListener);
        lvShow = findViewById(R.id.lv_show_customsContacts);
        llNoData = findViewById(R.id.ll_fail_extendFailView);
        llNoData.setOnClickListener(onClickListener);
        tvFail = findViewById(R.id.tv_msg_extendFailView);
        showBeans = new ArrayList<>();
    }

    //初始化Data
    private void initData() {
        setTitle(getResources().getString(R.string.customsContacts));
        // A missing "data" extra means the screen was opened at the top level, so the default
        // department is loaded. intentId is kept so the failure view can retry the same
        // department.
        if (intent.getStringExtra("data") == null) {
            intentId = initDepartId;
        } else {
            intentId = intent.getStringExtra("data");
        }
        loadDepartUserData(intentId);
    }

    //点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_fail_extendFailView) {
                // Retries the screen's own department. selectPos is reset so that showListView()
                // replaces the whole list with the reply.
                selectPos = -1;
                loadDepartUserData(intentId);
            } else if (id == R.id.ll_search_customsContacts) {
                // Opening the search screen is blocked while offline or away, and isAway shows the
                // reason as a toast.
                if (isAway()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, CustomsContactsSearchActivity.class);
                startActivity(intent);
            }
        }
    };

    //初始化列表
    private void initList() {
        expandAdapter = new NewCustomsContactsExpandAdapter(context, showBeans);
        lvShow.setAdapter(expandAdapter);

        lvShow.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the group neither expands nor collapses.
                if (isAway()) {
                    return true;
                }
                // Type 1 rows are departments and type 2 rows are employees, as set in
                // transToShowBean.
                if (showBeans.get(groupPosition).getType() == 1) {
                    boolean isExpand = parent.isGroupExpanded(groupPosition);
                    // selectPos is recorded before any load so that the reply knows which group to
                    // fill.
                    selectPos = groupPosition;
                    int childCount = expandAdapter.getChildrenCount(groupPosition);
                    // Only a collapsed group with no children triggers a load. Returning true
                    // suppresses the default expand, which showListView performs once data
                    // arrives. Groups that are already loaded return false, and the list toggles
                    // them itself. A department whose reply was empty stays childless, so each
                    // click on it sends the request again.
                    if (!isExpand && childCount == 0) {
                        loadDepartUserData(showBeans.get(groupPosition).getChildId());
                        return true;
                    }
                    return false;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, CustomsContactsDetailActivity.class);
                    intent.putExtra("id", showBeans.get(groupPosition).getDepartId());
                    intent.putExtra("data", showBeans.get(groupPosition).getChildId());
                    startActivity(intent);
                }
                return true;
            }
        });

        lvShow.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
                                        int childPosition, long l) {
                if(isAway()){
                    return true;
                }
                // A child department is not expanded in place; it opens a new instance of this
                // screen rooted at that department's id.
                if (showBeans.get(groupPosition).getShowBeans().get(childPosition).getType() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(context, NewCustomsContactsActivity.class);
                    intent.putExtra("data", showBeans.get(groupPosition).getShowBeans().get(childPosition).getChildId());
                    startActivity(intent);
                } else {
                    // An employee child opens the detail screen with its department id as "id" and
                    // its user id as "data".
                    Intent intent = new Intent();
                    intent.setClass(context, CustomsContactsDetailActivity.class);
                    intent.putExtra("id", showBeans.get(groupPosition).getShowBeans().get(childPosition).getDepartId());
                    intent.putExtra("data", showBeans.get(groupPosition).getShowBeans().get(childPosition).getChildId());
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    //初始化加载的Dialog
    private void initSignDialog() {
        processDialog = new SingleProgressDialog(context);
        // Touches outside the dialog cannot close it, so it stays until updateUI(false) dismisses
        // it.
        processDialog.setCanceledOnTouchOutside(false);
        processDialog.addToCache(true);
    }

    //加载部门与人员数据
    private void loadDepartUserData(String departId) {
        // Here isAway only shows a toast, because this screen has no refresh animation to end.
        if (isAway()) {
            return;
        }
        // The dialog is shown on the main thread; the reply's updateUI(false) hides it.
        updateUI(true);
        Map<String, String> param = new HashMap<>();
        param.put("parentId", departId);
        param.put("account", ContactLogic.getIns().getMyContact().getEspaceNumber());
        // typeClass tags the request so that CustomsReceiver accepts only replies for this
        // instance.
        CustomsInterManager.getDepartUserById(context, typeClass, param);
    }

    private void updateUI(final boolean isLoad) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoad) {
                    processDialog.show();
                } else {
                    processDialog.dismiss();
                }
            }
        });
    }

    private void updateFailUI(final boolean showFail, final String failMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showFail) {
                    // The failure view replaces the list, and clicking it retries intentId.
                    lvShow.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    tvFail.setText(failMsg);
                } else {
                    lvShow.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    tvFail.setText("");
                }
            }
        });
    }

    //判断状态
    private boolean isAway() {
        if (!NetworkUtils.isConnectivityAvailable()) {
            DialogUtil.showToast(context, getResources().getString(com.huawei.R.string.connectnettimefail));
            return true;
        } else if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showToast(context, getResources().getString(R.string.curStatusIsAway));
            return true;
        }
        return false;
    }

    class CustomsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String typeClass = intent.getStringExtra("class");
            String action = intent.getAction();
            InterDataSendBean sendBean = (InterDataSendBean) intent.getSerializableExtra("data");
            // Replies whose class tag or action differ are ignored, which keeps several open
            // instances of this screen apart.
            if (typeClass.equals(NewCustomsContactsActivity.this.typeClass)
                    && action.equals("com.dfht.getDepartUserById")) {
                updateUI(false);
                // Type 1001 is a failure: its obj is the message shown in the failure view, and
                // the list stays hidden.
                if (sendBean.getType() == 1001) {
                    updateFailUI(true, (String) sendBean.getObj());
                } else {
                    // On success the failure view is hidden before the data is shown.
                    updateFailUI(false, "");
                    NewCustomsDepartUserBean bean = (NewCustomsDepartUserBean) sendBean.getObj();
                    showListView(bean);
                }
            }
        }
    }

    //回调转换显示数据
    private List<CustomsShowBean> transToShowBean(NewCustomsDepartUserBean bean) {
        List<CustomsShowBean> addShowBeans = new ArrayList<>();
        // The result stays empty when both lists are null or empty, and showListView then shows a
        // toast instead of changing the list.
        if ((bean.getDepartments() != null && bean.getDepartments().size() > 0)
                || (bean.getEmployees() != null && bean.getEmployees().size() > 0)) {
            if ((bean.getDepartments() != null && bean.getDepartments().size() > 0)) {
                // Departments are added before employees, so departments always come first in the
                // shown order.
                for (int i = 0; i < bean.getDepartments().size(); i++) {
                    // A department row gets type 1, its own id as child id, its parent id, its
                    // name, no path, and an empty child list that showListView fills later.
                    CustomsShowBean showBean = new CustomsShowBean(1,
                            bean.getDepartments().get(i).getDepartmentId(), bean.getDepartments().get(i).getParentId(),
                            bean.getDepartments().get(i).getDepartmentName(),
                            null, new ArrayList<CustomsShowBean>());
                    addShowBeans.add(showBean);
                }
            }
            if (bean.getEmployees() != null && bean.getEmployees().size() > 0) {
                for (int i = 0; i < bean.getEmployees().size(); i++) {
                    String path = bean.getEmployees().get(i).getALL_PATH_NAME();
                    // The full path and a backslash followed by the display name are passed to
                    // StrReplaceUtil.replaceStr, and its result is stored as the row's path text.
                    String str = "\\" + bean.getEmployees().get(i).getDISPLAY_NAME();
                    String strPath = StrReplaceUtil.replaceStr(path, str);
                    // An employee row uses USER_GUID as child id and PARENT_GUID as department id,
                    // which match the "data" and "id" extras the detail screen receives.
                    CustomsShowBean showBean = new CustomsShowBean(2,
                            bean.getEmployees().get(i).getUSER_GUID(), bean.getEmployees().get(i).getPARENT_GUID(),
                            bean.getEmployees().get(i).getDISPLAY_NAME(),
                            strPath, new ArrayList<CustomsShowBean>());
                    addShowBeans.add(showBean);
                }
            }
        }
        return addShowBeans;
    }

    private void showListView(NewCustomsDepartUserBean bean) {
        List<CustomsShowBean> addBeans = transToShowBean(bean);
        if (addBeans.size() > 0) {
            // selectPos above -1 means the reply belongs to the last clicked group: its children
            // are replaced and it is expanded. A retry from the failure view resets selectPos.
            // Before any group click, or after such a reset, the reply replaces the whole list.
            if (selectPos > -1) {
                showBeans.get(selectPos).setShowBeans(addBeans);
                expandAdapter.notifyDataSetChanged();
                lvShow.expandGroup(selectPos);
            } else {
                // Clearing before adding ensures that a top-level load or a retry fully replaces
                // the earlier list.
                showBeans.clear();
                showBeans.addAll(addBeans);
                expandAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty reply leaves the list unchanged and only shows a no-more-data toast.
            DialogUtil.showToast(context, getResources().getString(com.huawei.R.string.no_more_data));
        }
    }
}
