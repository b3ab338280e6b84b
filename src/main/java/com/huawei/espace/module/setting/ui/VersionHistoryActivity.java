/*
 * Fetches the version history from the server and shows it as HTML. initializeData registers for
 * the query broadcast. Once the service connects, query sends the request and opens a progress
 * dialog. The reply comes back as a local broadcast and is handled through EventHandler. That
 * handling closes the dialog and either loads the content into the WebView or shows a toast.
 */
package com.huawei.espace.module.setting.ui;

import android.webkit.WebView;

import com.braralio.dfht.customs.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.os.EventHandler;
import com.huawei.data.ExecuteResult;
import com.huawei.data.QueryVersionHistoryResp;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mip.msg.QueryVersionHistory;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogCache;
import com.huawei.espace.widget.dialog.DialogUtil;

public class VersionHistoryActivity extends BaseActivity {
    /**
     * The single broadcast action registered, so onBroadcastReceive only sees replies to the
     * version-history query.
     */
    private static final String[] ACTIONS = {"com.huawei.espace.service.queryversionhistory",};
    private WebView webView;

    @Override
    public void clearData() {

    }

    @Override
    public void initializeData() {
        registerBroadcast(ACTIONS);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.version_history);
        setTitle(getString(com.huawei.R.string.version_history));
        webView = findViewById(R.id.history_version_content);
        webView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        webView.getSettings().setJavaScriptEnabled(true);//开启javascript
        webView.getSettings().setSavePassword(false);//禁止WebView保存密码

    }

    @Override
    public void onBroadcastReceive(final LocalBroadcast.ReceiveData data) {
        EventHandler.getIns().post(new Runnable() {
            @Override
            public void run() {
                handleResult(data);
            }
        });
    }

    /**
     * 处理查询结果
     */
    private void handleResult(LocalBroadcast.ReceiveData data) {
        if (null == data) {
            return;
        }
        // Closed for any non-null reply, success or failure, so the dialog opened by query does
        // not outlive the answer.
        DialogCache.getIns().close();
        // Result 1 is success; any other value shows the generic failure toast. A success whose
        // payload is not a QueryVersionHistoryResp is dropped after the dialog closes.
        if (data.result == 1) {
            if (!(data.data instanceof QueryVersionHistoryResp)) {
                return;
            }
            QueryVersionHistoryResp queryVersionHistoryResp = (QueryVersionHistoryResp) data.data;
            // With no content, the response's description is shown as a toast and the page stays
            // empty.
            if (queryVersionHistoryResp.getVersionContent() == null) {
                DialogUtil.showToast(VersionHistoryActivity.this, queryVersionHistoryResp.getDesc());
            } else {
                // The HTML string is loaded with a null base URL, as text/html decoded as UTF-8.
                webView.loadDataWithBaseURL(null, queryVersionHistoryResp.getVersionContent(), "text/html", "utf-8", null);
            }
        } else {
            DialogUtil.showToast(VersionHistoryActivity.this, com.huawei.R.string.forwardsetfailure);
        }
    }

    @Override
    public void onEspaceServiceConnected() {
        query();
    }

    /**
     * 发送查询消息
     */
    void query() {
        QueryVersionHistory reg = new QueryVersionHistory();
        CommonVariables cv = CommonVariables.getIns();
        reg.setUser(cv.getUserAccount());
        reg.setLa(DeviceManager.getCurLanaguageForServer());
        ExecuteResult result = getService().queryVersionHistory(reg);

        // The dialog is given the request's ExecuteResult; it is closed in handleResult when the
        // reply broadcast arrives.
        DialogUtil.showProcessDialog(this, getString(com.huawei.R.string.updating), result);
    }
}
