/*
 * Builds a configurable home screen from area data cached by BjCustomsSpUtil. onViewLoad binds the
 * views and registers a receiver for three broadcast actions. onDataLoad then checks that the
 * cached data belongs to the signed-in user, clears WebView cookies and inflates one area view per
 * BJShowBean into llShow. Tapping the failure panel calls loadBjShowData, whose answer arrives as
 * a broadcast that saves the data and runs onDataLoad again. Grid item taps are routed by jump
 * type, and returning from the edit page refreshes area 0 and uploads its selected module codes.
 */
package com.huawei.espace.module.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.common.res.LocContext;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.bjcustoms.adapter.BjShowAdapter;
import com.huawei.espace.extend.bjcustoms.bean.BJModuleBean;
import com.huawei.espace.extend.bjcustoms.bean.BJShowBean;
import com.huawei.espace.extend.bjcustoms.ui.BJCustomsEditActivity;
import com.huawei.espace.extend.bjcustoms.util.BjCustomsSpUtil;
import com.huawei.espace.extend.bjcustoms.view.NoScrollGridView;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.module.WorkInterManager;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义主页面
 */

public class BjCustomsControl extends AbsControl {

    /**
     * Holds one inflated area view per BJShowBean, added in list order; refreshList later finds an
     * area by its child position here.
     */
    private LinearLayout llShow;
    /**
     * Resized by setSameSize to match llShow's measured width and height after every rebuild.
     */
    private LinearLayout llBottomImg;
    private WebView webViewCookie;

    /*
    * 布局载入状态
    * */
    private LinearLayout llError;
    /**
     * The tappable part of the failure panel; switchDataStyle disables it while loading, so a tap
     * cannot start a second request during a load.
     */
    private LinearLayout llClick;
    private ImageView ivError;
    private ProgressBar proLoading;
    private TextView tvMsg;

    /**
     * Set once from the clock when the control is created, and passed as the typeClass argument to
     * both WorkInterManager requests.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());
    /**
     * Created in onViewLoad and unregistered in onDestroy, so both must run on the same instance.
     */
    private BjCustomsReceiver bjCustomsReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.extend_fragment_bj;
    }

    @Override
    void onViewLoad() {
        bjCustomsReceiver = new BjCustomsReceiver();
        // The three actions are handled in BjCustomsReceiver: reload from cache, arrival of
        // fetched show data, and the upload result.
        ReceiverUtil.registerReceiver(getActivity(), new String[]{"com.dfht.bjCustoms.refresh",
                "com.dfht.bjCustoms.getShowData", "com.dfht.bjcustoms.upLoadData"}, bjCustomsReceiver);
        webViewCookie = mView.findViewById(R.id.webview_noVisible_bjCustoms);
        llShow = mView.findViewById(R.id.ll_show_bjCustoms);
        llBottomImg = mView.findViewById(R.id.ll_showBottom_bjCustoms);

        llError = mView.findViewById(R.id.ll_fail_extendFailView);
        llClick = mView.findViewById(R.id.ll_click_extendFailView);
        llClick.setOnClickListener(onClickListener);
        ivError = mView.findViewById(R.id.iv_fail_extendFailView);
        proLoading = mView.findViewById(R.id.pro_loading_extendFailView);
        tvMsg = mView.findViewById(R.id.tv_msg_extendFailView);
    }

    @Override
    void onDataLoad() {
        /*
        * 需要先校验数据成功后，才能生效
        *
        * 需要校验当前数据属于这个账号
        *
        * 展示前，需要清除cookie
        * */
        Map<String, String> bjShowData = BjCustomsSpUtil.getBjShowData(getActivity());
        // Null means nothing is cached yet; the error state enables llClick so a tap can trigger
        // loadBjShowData.
        if (bjShowData == null) {
            switchDataStyle(true, "暂未找到需要显示的数据，请点击界面刷新");
            return;
        }

        String ecNum = bjShowData.get("ecNumber");
        String myNum = ContactLogic.getIns().getMyContact().getEspaceNumber();
        // The cache is bound to the account that fetched it. If ecNumber is missing, equals(null)
        // is false and the mismatch message is shown.
        if (!myNum.equals(ecNum)) {
            switchDataStyle(true, "数据不一致，请点击界面刷新");
            return;
        }
        clearH5Cookie();
        // Shows the spinner state first; reLoadData hides the whole panel once the area views are
        // built.
        switchDataStyle(true, null);
        reLoadData(bjShowData.get("allShowData"));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Debounces repeated taps so a double tap does not send two requests.
            if (DeviceManager.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.ll_click_extendFailView:
                    // Switches to loading, which also disables llClick, then requests fresh data;
                    // the reply comes back through the getShowData broadcast.
                    switchDataStyle(true, null);
                    loadBjShowData();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewLoad.
        ReceiverUtil.unregisterReceiver(getActivity(), bjCustomsReceiver);
    }

    private void clearH5Cookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    private void reLoadData(String allShowDataString) {
        // Old areas are removed first, so a refresh replaces the areas instead of appending a
        // second copy.
        llShow.removeAllViews();
        Gson gsonT = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds BJShowBean objects rather
        // than maps.
        List<BJShowBean> allShowData = gsonT.fromJson(allShowDataString, new
                TypeToken<List<BJShowBean>>() {
                }.getType());
        for (int i = 0; i < allShowData.size(); i++) {
            llShow.addView(getAreaView(allShowData.get(i)));
        }
        setSameSize(llShow, llBottomImg);
        switchDataStyle(false, null);
    }

    private View getAreaView(BJShowBean showBean) {
        // Inflated with a null root and wrapped in a holder so every sub-view is looked up once.
        View view = View.inflate(getActivity(), R.layout.extend_item_bjcustoms_area, null);
        BJShowHolder holder = new BJShowHolder(view);
        if (TextUtils.isEmpty(showBean.getAreaName())) {
            holder.llAreaHeader.setVisibility(View.GONE);
        } else {
            holder.llAreaHeader.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(showBean.getAreaName());
        }
        // Only settingType 4001 shows the setting link; any other value hides it.
        if (showBean.getSettingType() == 4001) {
            holder.tvSetting.setVisibility(View.VISIBLE);
            holder.tvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DeviceManager.isFastClick()) {
                        return;
                    }
                    jumpToEditPage();
                }
            });
        } else {
            holder.tvSetting.setVisibility(View.GONE);
        }

        List<BJModuleBean> listsData = new ArrayList<>();//获取当前区域的显示数据，和全部数据
        // The whole bean is kept as JSON on the header tag, so switchExpandStyle can rebuild both
        // of its lists from the clicked view alone.
        holder.llAreaName.setTag(new Gson().toJson(showBean));
        // expandType 3000 has no toggle and always lists all data. 3001 starts collapsed with
        // showData and the icon unselected. Any other value starts expanded with allData and the
        // icon selected, and switchExpandStyle flips that selected state.
        if (showBean.getExpandType() == 3000) {
            holder.ivExpand.setVisibility(View.GONE);
            listsData.addAll(showBean.getAllData());
        } else {
            holder.ivExpand.setVisibility(View.VISIBLE);
            holder.llAreaName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchExpandStyle(v);
                }
            });
            if (showBean.getExpandType() == 3001) {
                listsData.addAll(showBean.getShowData());
                holder.ivExpand.setSelected(false);
            } else {
                listsData.addAll(showBean.getAllData());
                holder.ivExpand.setSelected(true);
            }
        }
        // Only area 0 gets the spacer views above and below it.
        if (showBean.getAreaIndex() == 0) {
            holder.viewDistanceT.setVisibility(View.VISIBLE);
            holder.viewDistanceB.setVisibility(View.VISIBLE);
        } else {
            holder.viewDistanceT.setVisibility(View.GONE);
            holder.viewDistanceB.setVisibility(View.GONE);
        }

        BjShowAdapter moduleCustomAdapter = new BjShowAdapter(listsData, getActivity());
        holder.nsgvShow.setNumColumns(4);
        holder.nsgvShow.setAdapter(moduleCustomAdapter);
        holder.nsgvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (DeviceManager.isFastClick()) {
                    return;
                }
                // While the user is away, no module opens; the toast is shown instead.
                if (PersonStatusUtil.isUserAway()) {
                    DialogUtil.showToast(LocContext.getContext(), "当前处于离线状态，请登陆后重试");
                    return;
                }
                TextView tvName = view.findViewById(R.id.tv_name_bgCustoms_item);
                // The module is read from the tag on the tapped item's name view rather than from
                // the position argument.
                BJModuleBean moduleBean = (BJModuleBean) tvName.getTag();
                int jumpType = moduleBean.getJumpType();
                // Only jumpType 2004 may have an empty URL, because it opens the local edit page.
                // For example, 2004 with no URL reaches jumpToEditPage, while 2001 with no URL
                // stops here with the toast.
                if (jumpType != 2004 && TextUtils.isEmpty(moduleBean.getJumpUrl())) {
                    DialogUtil.showToast(getActivity(), "当前功能未配置模块地址");
                    return;
                }

                // 2001 and 2002 open the URL and differ only in the boolean flag; 2003 uses the
                // URL as an intent action; 2000 only shows a toast; any other value does nothing.
                if (jumpType == 2000) {
                    DialogUtil.showToast(getActivity(), "当前功能未开启");
                } else if (jumpType == 2001) {
                    AndroidSystemUtil.startSecretUrlWithOutAnyOffice(getActivity(), moduleBean.getJumpUrl(), true);
                } else if (jumpType == 2002) {
                    AndroidSystemUtil.startSecretUrlWithOutAnyOffice(getActivity(), moduleBean
                            .getJumpUrl(), false);
                } else if (jumpType == 2003) {
                    Intent intent1 = new Intent();
                    intent1.setAction(moduleBean.getJumpUrl());
                    startActivity(intent1);
                } else if (jumpType == 2004) {
                    jumpToEditPage();
                }


            }
        });
        // Area 0 is drawn with white text and size flag 1 on a transparent background; every other
        // area uses black text and flag 0 on white.
        if (showBean.getAreaIndex() == 0) {
            moduleCustomAdapter.setTColorAndISize(getResources().getColor(com.huawei.R.color.white), 1);
            holder.llArea.setBackgroundColor(getResources().getColor(com.huawei.R.color.transparent));
        } else {
            moduleCustomAdapter.setTColorAndISize(getResources().getColor(com.huawei.R.color.black), 0);
            holder.llArea.setBackgroundColor(getResources().getColor(com.huawei.R.color.white));
        }

        // The divider line is hidden for areas 0 and 1 and shown for all later areas.
        if (showBean.getAreaIndex() == 0 || showBean.getAreaIndex() == 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void jumpToEditPage() {
        // Its callers check for fast clicks (a second check here would turn every tap away).
        Intent intent1 = new Intent();
        intent1.setClass(getActivity(), BJCustomsEditActivity.class);
        // Request code 10101 is the one onActivityResult checks for.
        startActivityForResult(intent1, 10101);
    }

    //切换区域的展开状态
    private void switchExpandStyle(View v) {
        if (DeviceManager.isFastClick()) {
            return;
        }
        // Rebuilt from the JSON tag set in getAreaView, which supplies both showData and allData.
        BJShowBean showBean = new Gson().fromJson(String.valueOf(v.getTag()), BJShowBean.class);
        View viewExpand = v.findViewById(R.id.iv_expand_bjCustoms_item);
        // The icon's state is flipped first, and the new state picks the list: selected shows
        // allData, unselected shows showData.
        viewExpand.setSelected(!viewExpand.isSelected());
        // Climbs three parents from the icon to reach the area layout that holds the grid, so this
        // depends on the nesting in the item layout.
        LinearLayout parent = (LinearLayout) viewExpand.getParent().getParent().getParent();
        NoScrollGridView nsgvShow = parent.findViewById(R.id.gv_module_bjCustoms_item);
        BjShowAdapter adapter = (BjShowAdapter) nsgvShow.getAdapter();
        adapter.refreshShowData(viewExpand.isSelected() ? showBean.getAllData() : showBean.getShowData());
    }

    private void setSameSize(final View originalView, final View newView) {

        originalView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {

            // removeOnGlobalLayoutListener needs API 16, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the sizes are copied once per setSameSize call
                // rather than on every later layout pass.
                originalView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int width = originalView.getWidth();
                int height = originalView.getHeight();

                // Replaces newView's params outright, so any params set on it in XML are dropped;
                // the LinearLayout params type assumes its parent is a LinearLayout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                        height);
                newView.setLayoutParams(layoutParams);
            }
        });
    }

    private void refreshList(int index, List<BJModuleBean> listsData) {
        // index is a child position in llShow, which matches an area only while areas are added in
        // list order.
        View childView = llShow.getChildAt(index);
        NoScrollGridView gvShow = childView.findViewById(R.id.gv_module_bjCustoms_item);
        BjShowAdapter adapter = (BjShowAdapter) gvShow.getAdapter();
        adapter.refreshShowData(listsData);
    }

    /*
    * 编辑页面返回后，刷新areaIndex为0的区域，并上传其展示信息
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the edit page's request code combined with result 10102 goes on; any other result
        // is ignored.
        if (requestCode != 10101 ||
                resultCode != 10102) {
            return;
        }
        // Reads the cache again, so the edit page's saved changes are used rather than the data
        // already shown.
        String allShowData = BjCustomsSpUtil.getBjShowData(getActivity()).get
                ("allShowData");
        List<BJModuleBean> listsData = new ArrayList<>();
        List<BJShowBean> allShowData1 = new Gson().fromJson(allShowData, new
                TypeToken<List<BJShowBean>>() {
                }.getType());
        // Stops at the first area whose areaIndex is 0 and refreshes only that grid.
        for (int i = 0; i < allShowData1.size(); i++) {
            BJShowBean showBean = allShowData1.get(i);
            if (showBean.getAreaIndex() != 0) {
                continue;
            }
            listsData.addAll(showBean.getAllData());//一定是0对应的常用列表数据
            refreshList(showBean.getAreaIndex(), showBean.getAllData());
            break;
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < listsData.size(); i++) {
            BJModuleBean moduleBean = listsData.get(i);
            // Only modules with editType 1005 contribute their code to the upload.
            if (moduleBean.getEditType() == 1005) {
                stringBuffer.append(moduleBean.getCode() + ";");
            }
        }
        // Appending "-" and then removing ";-" drops the trailing separator: codes A and B give
        // "A;B;-" and then "A;B". With no codes the result stays "-", because there is no ";-" to
        // remove.
        String customH5 = stringBuffer.append("-").toString().replace(";-", "");
        // The cached guid is sent as userguid.
        String guid = BjCustomsSpUtil.getBjShowData(getActivity()).get("guid");
        uploadBjEditData(guid, customH5);
    }

    /*
    * 刷新界面
    * */
    class BjCustomsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Applies the same ownership check as onDataLoad but fails silently, and neither
            // clears cookies nor shows the loading state.
            if (action.equals("com.dfht.bjCustoms.refresh")) {
                Map<String, String> bjShowData = BjCustomsSpUtil.getBjShowData(getActivity());
                if (bjShowData == null) {
                    return;
                }

                String ecNum = bjShowData.get("ecNumber");
                String myNum = ContactLogic.getIns().getMyContact().getEspaceNumber();
                if (!myNum.equals(ecNum)) {
                    return;
                }
                reLoadData(bjShowData.get("allShowData"));
            } else if (action.equals("com.dfht.bjCustoms.getShowData")) {
                InterDataSendBean dataSendBean = (InterDataSendBean) intent.getSerializableExtra("data");
                // Type 1001 takes the failure path and shows the retry message.
                if (dataSendBean.getType() == 1001) {
                    switchDataStyle(true, "获取数据失败，请点击重试");
                    return;
                }
                switchDataStyle(false, null);
                // Otherwise obj is read as a string, converted and saved. onDataLoad then reads it
                // back, so the account check still applies to fresh data.
                String showBean = (String) dataSendBean.getObj();
                BjCustomsSpUtil.saveBjShowData(getActivity(), BjCustomsSpUtil.transToShowBean
                        (showBean));
                onDataLoad();
            } else if (action.equals("com.dfht.bjcustoms.upLoadData")) {
                InterDataSendBean dataSendBean = (InterDataSendBean) intent.getSerializableExtra("data");
                if (dataSendBean.getType() == 1001) {
                    return;
                }
            }
        }
    }

    /*
    * 请求展示数据
     * */
    private void loadBjShowData() {
        PersonalContact myContact = ContactLogic.getIns().getMyContact();
        Map<String, String> params = new HashMap<>();
        // The user's own number is sent as loginname, the same value later compared against
        // ecNumber in the cache.
        params.put("loginname", myContact.getEspaceNumber());

        WorkInterManager.getBjAllShowData(getActivity(), typeClass, params);
    }

    private void uploadBjEditData(String guid, String customH5) {
        Map<String, String> params = new HashMap<>();
        params.put("userguid", guid);
        params.put("CustomH5", customH5);
        // HideH5 is always sent empty.
        params.put("HideH5", "");

        WorkInterManager.updateBjEditData(getActivity(), typeClass, params);
    }

    /*
   * 切换加载中、失败提示和正常显示状态
   * */
    private void switchDataStyle(final boolean visibility, final String msg) {
        // runOnUiThread posts from other threads and runs at once when already on the UI thread,
        // so this is callable from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Three states: true with no message shows loading with llClick disabled; true
                // with a message shows the error with retry enabled; false hides the panel and
                // shows the content.
                if (visibility) {
                    llError.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(msg)) {
                        llClick.setEnabled(false);
                        ivError.setVisibility(View.GONE);
                        proLoading.setVisibility(View.VISIBLE);
                        tvMsg.setText("正在加载数据，如果长时间未显示，请点击刷新");
                    } else {
                        llClick.setEnabled(true);
                        ivError.setVisibility(View.VISIBLE);
                        proLoading.setVisibility(View.GONE);
                        tvMsg.setText(msg);
                    }
                } else {
                    llClick.setEnabled(true);
                    llError.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Caches the view lookups of one inflated area item for getAreaView.
     */
    class BJShowHolder {
        LinearLayout llArea;
        LinearLayout llAreaHeader;
        LinearLayout llAreaName;
        TextView tvTitle;
        ImageView ivExpand;
        NoScrollGridView nsgvShow;
        View viewDistanceT;
        View viewDistanceB;
        View lineView;
        TextView tvSetting;

        public BJShowHolder(View view) {
            lineView = view.findViewById(R.id.view_line_bjCustoms_item);
            llArea = view.findViewById(R.id.ll_area_bjCustoms_item);
            llAreaHeader = view.findViewById(R.id.ll_areaHeader_bjCustoms_item);
            llAreaName = view.findViewById(R.id.ll_areaName_bjCustoms_item);
            tvTitle = view.findViewById(R.id.tv_areaName_bjCustoms_item);
            ivExpand = view.findViewById(R.id.iv_expand_bjCustoms_item);
            tvSetting = view.findViewById(R.id.tv_setting_bjCustoms_item);
            nsgvShow = view.findViewById(R.id.gv_module_bjCustoms_item);
            viewDistanceT = view.findViewById(R.id.view_distanceT_bjCustoms_item);
            viewDistanceB = view.findViewById(R.id.view_distanceB_bjCustoms_item);
        }
    }

}
