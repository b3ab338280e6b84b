/*
 * Shows the details of one item whose id and name come from the launching intent, and lets the
 * user open its attached files. Requests go out through HBInterManager tagged with this screen's
 * typeClass, and answers come back as broadcasts to DetailReceiver, which drops any broadcast
 * carrying a different tag. A detail answer fills a shared list that the list adapter renders. A
 * file answer asks for storage permission, then decrypts and writes the content to external
 * storage and opens it with a viewer. A status view in rlStatus covers the data area while loading
 * or after a failure.
 */
package com.huawei.espace.extend.hb.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.hb.adapter.HBDetailAdapter;
import com.huawei.espace.extend.hb.bean.HBDetailBean;
import com.huawei.espace.extend.hb.bean.HBDetailShowBean;
import com.huawei.espace.extend.hb.bean.HBResourceBean;
import com.huawei.espace.extend.hb.module.HBInterManager;
import com.huawei.espace.extend.util.Base64FileUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.NoScrollListView;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.utils.permission.NewPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBDetailActivity extends BaseActivity {

    private Context context;
    private Intent intent;
    /**
     * A per-instance tag built from the creation time in milliseconds; it is sent with every
     * request and compared with the "class" extra of each broadcast, so answers meant for another
     * tag are ignored.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());
    private DetailReceiver detailReceiver;
    private TextView tvTitle;
    private NoScrollListView lvShow;
    private HBDetailAdapter detailAdapter;
    private List<HBDetailShowBean> showBeans;
    private LinearLayout llData;
    private RelativeLayout rlStatus;

    /**
     * Registers the receiver for both answer actions; clearData must unregister this same
     * instance.
     */
    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();

        detailReceiver = new DetailReceiver();
        ReceiverUtil.registerReceiver(context,
                new String[]{"com.dfht.hb.resourceMaterialDetail",
                        "com.dfht.hb.resourceDetail"}, detailReceiver);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_hb_detail);
        initView();

        initData();
    }

    /**
     * Pairs with the registration in initializeData.
     */
    @Override
    public void clearData() {
        ReceiverUtil.unregisterReceiver(context, detailReceiver);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title_hbDetail);
        lvShow = findViewById(R.id.lv_show_hbDetail);
        llData = findViewById(R.id.ll_data_hbDetail);
        rlStatus = findViewById(R.id.rl_status_hbDetail);

        // The adapter is built on this same list object in initList, so later addAll calls plus
        // notifyDataSetChanged update the rows on screen.
        showBeans = new ArrayList<>();
    }

    /**
     * Uses context and intent, which initializeData assigns, and runs initList before loading so
     * the adapter exists when data arrives.
     */
    private void initData() {
        setTitle(context.getResources().getString(R.string.title_officeDetail));

        initList();

        // Both extras are needed for the request; if either is missing the failure view is shown,
        // and its retry click would resend with the same extras.
        if (intent.getStringExtra("id") == null
                || intent.getStringExtra("name") == null) {
            updateUI(showStatusView(false, "数据传输错误，请稍后重试"));
        } else {
            loadHBDetailData(intent.getStringExtra("id"), intent.getStringExtra("name"));
        }
    }

    private void initList() {
        detailAdapter = new HBDetailAdapter(showBeans, context);
        lvShow.setAdapter(detailAdapter);

        detailAdapter.setFileClickListener(new HBDetailAdapter.HBDetailFileClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The adapter is expected to tag the clicked view with its FileData row; position
                // is not used.
                HBDetailShowBean.FileData fileData = (HBDetailShowBean.FileData) v.getTag();
                loadHBResourceData(fileData.getFileId(), fileData.getFileName());
            }
        });
    }

    /**
     * Flattens the detail into display rows: ten key/value rows, then divider, main-document file,
     * divider, attachment file, which gives 14 rows. Only one file item is read from each of the
     * file list and the attachment list.
     */
    private List<HBDetailShowBean> transToHBShowList(HBDetailBean detailBean) {
        List<HBDetailShowBean> showBeans = new ArrayList<>();

        HBDetailBean.BaseInfoBean baseInfo = detailBean.getBaseInfo();

        // display types: 1 = key/value row, 2 = divider, 3 = file entry
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("代\t\t\t\t字：", baseInfo.getSN())));
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("缓\t\t\t\t急：", baseInfo.getEmergency())));
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("主办单位：", baseInfo.getZBDept())));
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("协办部门：", baseInfo.getXBDept())));
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("阅知单位：", baseInfo.getYZDept())));
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("办理时限：", baseInfo.getExpireTime())));
        // Only the string "0" selects the first label; any other value, null included, selects the
        // second.
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("内网公布：", "0".equals(baseInfo.getIsPublished()) ? "否" : "是")));
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("登记部门：", baseInfo.getDraftDeptDisplayName())));
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("登\t记\t人：", baseInfo.getDraftUserDisplayName())));
        showBeans.add(new HBDetailShowBean(1, new HBDetailShowBean.KVData("联系电话：", baseInfo.getDraftTel())));

        HBDetailBean.BaseInfoBean.FileListBean fileListBean = detailBean.getBaseInfo().getFileList();
        showBeans.add(new HBDetailShowBean(2, new HBDetailShowBean.DivData()));
        showBeans.add(new HBDetailShowBean(3, new HBDetailShowBean.FileData("正文", fileListBean.getItem().getID(), fileListBean.getItem().getOriginalName())));

        HBDetailBean.BaseInfoBean.AttachmentListBean attachmentListBean = detailBean.getBaseInfo().getAttachmentList();

        showBeans.add(new HBDetailShowBean(2, new HBDetailShowBean.DivData()));
        showBeans.add(new HBDetailShowBean(3, new HBDetailShowBean.FileData("附件", attachmentListBean.getItem().getID(), attachmentListBean.getItem().getOriginalName())));
        return showBeans;
    }

    /**
     * Builds a fresh full-size status view: isLoading shows the progress bar with no click action,
     * otherwise it shows the failure icon and a tap reloads the detail.
     */
    private View showStatusView(boolean isLoading, final String holdMsg) {
        View statusView = View.inflate(context, R.layout.extend_view_fail, null);
        statusView.setVisibility(View.VISIBLE);
        statusView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ProgressBar proLoading = statusView.findViewById(R.id.pro_loading_extendFailView);
        ImageView ivFail = statusView.findViewById(R.id.iv_fail_extendFailView);
        if (isLoading) {
            proLoading.setVisibility(View.VISIBLE);
            ivFail.setVisibility(View.GONE);
            statusView.setOnClickListener(null);
        } else {
            proLoading.setVisibility(View.GONE);
            ivFail.setVisibility(View.VISIBLE);
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadHBDetailData(intent.getStringExtra("id"), intent.getStringExtra("name"));
                }
            });
        }
        TextView tvMsg = statusView.findViewById(R.id.tv_msg_extendFailView);
        tvMsg.setText(holdMsg);
        return statusView;
    }

    /**
     * Posts to the UI thread because it is also called from receiver callbacks. A null view hides
     * the status area and shows the data; a non-null view replaces whatever status view was there
     * before and hides the data.
     */
    private void updateUI(final View statusView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlStatus.removeAllViews();
                if (statusView == null) {
                    rlStatus.setVisibility(View.GONE);
                    llData.setVisibility(View.VISIBLE);
                } else {
                    rlStatus.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    rlStatus.addView(statusView);
                }
            }
        });
    }

    /**
     * Appends to showBeans rather than replacing it, so each call adds another 14 rows.
     */
    private void showDataView(HBDetailBean detailBean) {
        tvTitle.setText(detailBean.getBaseInfo().getTaskTitle());
        showBeans.addAll(transToHBShowList(detailBean));
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the loading view first; the result arrives later as a resourceDetail broadcast handled
     * in DetailReceiver.
     */
    private void loadHBDetailData(String docID, String applicationName) {
        updateUI(showStatusView(true, getResources().getString(R.string.tips_loadingData)));

        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("loginName", "1234567");
        bodyMap.put("resourceID", docID);
        bodyMap.put("applicationName", applicationName);

        HBInterManager.resourceDetail(context, typeClass, bodyMap);
    }

    /**
     * The result arrives as a resourceMaterialDetail broadcast, which leads to
     * requestFilePermission.
     */
    private void loadHBResourceData(String materialId, String materialName) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("MaterialId", materialId);
        bodyMap.put("MaterialName", materialName);

        HBInterManager.resourceMaterialDetail(context, typeClass, bodyMap);
    }

    /**
     * Decrypts the content, writes it as a file named after the document in a fixed folder on
     * external storage, then opens it. Any exception along the way, including I/O errors, ends in
     * the same failure toast.
     */
    private void saveBase64ToLocal(HBResourceBean resourceBean) {
        try {
            String contentStr = SafeKeyUtil.decryptDataByPriKey(resourceBean.getDocumentContent());
            // A null result from decryption is treated as a parse failure, and nothing is written.
            if (contentStr == null) {
                DialogUtil.showToast(context, "数据解析失败");
                return;
            }
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/eSpace/eSpace";

            File baseDir = new File(filePath);
            File file = new File(baseDir, resourceBean.getDocumentName());
            // Resolves both paths canonically and keeps the name only if it stays inside the base
            // folder: "a.pdf" resolves to base/a.pdf and passes, while "../a.pdf" resolves outside
            // and is rejected.
            String basePath = baseDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                DialogUtil.showToast(context, "文件解析失败，请稍后重试");
                return;
            }
            // A missing file is created, with its parent folders if needed; an existing file is
            // deleted before base64ToFilePath writes to the same path.
            if (!file.exists()) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            } else {
                file.delete();
            }

            Base64FileUtil.base64ToFilePath(contentStr, file.getPath());
            openFile(file.getPath());
        } catch (Exception e) {
            DialogUtil.showToast(context, "文件解析失败，请稍后重试");
        }
    }

    /**
     * Saves the file only after both storage permissions are granted; on denial the user only sees
     * a toast.
     */
    private void requestFilePermission(final HBResourceBean resourceBean) {
        NewPermissionUtils
                .permission("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        saveBase64ToLocal(resourceBean);
                    }

                    @Override
                    public void onDenied() {
                        DialogUtil.showToast(context, getResources().getString(R.string.permission_applyStorage));
                    }
                }).request();
    }

    /**
     * Chooses a viewer by suffix and MIME type: files that FilePrewiewUtil marks for in-app
     * preview go to openFileByTBS, others to openFileByTiredApp.
     */
    private void openFile(String filePath) {
        String typeStr = FilePrewiewUtil.fileSuffix(filePath);
        String typeMime = FilePrewiewUtil.getFileMimeType(typeStr);
        int resultCode = 0;
        if (FilePrewiewUtil.isTBSFilePreview(filePath)) {
            resultCode = FilePrewiewUtil.openFileByTBS(context, typeMime, filePath);
        } else {
            resultCode = FilePrewiewUtil.openFileByTiredApp(context, typeMime, filePath);
        }
        // -101: no app could open the file
        if (resultCode == -101) {
            DialogUtil.showToast(context, getResources().getString(com.huawei.R.string.open_office_fail));
        }
    }

    /**
     * Inner class so it can read typeClass and call the activity's UI methods.
     */
    class DetailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionStr = intent.getAction();

            String classStr = intent.getStringExtra("class");
            InterDataSendBean interBean = (InterDataSendBean) intent.getSerializableExtra("data");
            // Broadcasts tagged for another instance are ignored entirely.
            if (classStr.equals(typeClass)) {
                if (actionStr.equals("com.dfht.hb.resourceDetail")) {
                    // 1001: request failed, obj carries the error message
                    if (interBean.getType() == 1001) {
                        updateUI(showStatusView(false, String.valueOf(interBean.getObj())));
                    } else {
                        updateUI(null);
                        showDataView((HBDetailBean) interBean.getObj());
                    }
                } else if (actionStr.equals("com.dfht.hb.resourceMaterialDetail")) {
                    if (interBean.getType() == 1001) {
                        DialogUtil.showToast(context, String.valueOf(interBean.getObj()));
                    } else {
                        // Only the first resource in the returned list is saved and opened.
                        List<HBResourceBean> resourceBeans = (List<HBResourceBean>) interBean.getObj();
                        requestFilePermission(resourceBeans.get(0));
                    }
                }
            }
        }
    }
}
