/*
 * Lets the user browse external storage folder by folder and pick one file, then returns that file
 * to the caller as a content Uri or as a path string. Once the layout is inflated, storage read
 * permission is requested, and only on grant does showView list the root. Every folder tap calls
 * showView again, which clears the selection and refills the fileList shared with the adapter. The
 * chosen file is tracked both in the adapter's select index and in saveFilePath, and the submit
 * button reads saveFilePath. The back key climbs one folder at a time until the storage root is
 * reached.
 */
package com.huawei.espace.extend.file.file.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.file.file.adapter.FileTreeAdapter;
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;
import com.huawei.utils.FileUtil;
import com.huawei.utils.permission.NewPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件管理--文件列表的展示页面
 */
public class ExFileTreeActivity extends BaseActivity {
    private Context context;
    private Intent intent;
    /**
     * Values of the caller's "type" extra: FILE returns the path as a "data" string extra, URI
     * returns a content Uri via setData, and URI is used when the extra is absent.
     */
    public static final int TYPE_CALLBACK_FILE = 101;
    public static final int TYPE_CALLBACK_URI = 102;
    
    /**
     * Upper bound for back navigation; onBack leaves the page instead of climbing above this path.
     */
    private String rootDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Folder currently listed; it stays empty until permission is granted and showView first runs.
     */
    private String curShowFilePath = "";
    /**
     * The same list instance is handed to FileTreeAdapter, so it is only cleared and refilled in
     * place, then notified, never reassigned.
     */
    private List<File> fileList = new ArrayList<>();
    private LinearLayout llNoData;
    private TextView tvMsg;
    private FileTreeAdapter treeAdapter;
    private static final int CODE_REQUEST_FILESEARCH = 0x3E9;
    
    //顶部控件
    private TextView tvCurPath;
    private ListView lvShow;
    
    //保存选择文件的path
    private String saveFilePath = null;
    
    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();
    }
    
    @Override
    public void initializeComposition() {
        // Views must be bound before initData, because initList attaches the adapter to lvShow.
        setContentView(R.layout.extend_aty_file_tree);
        initView();
        initData();
    }

    private void initView() {
        tvCurPath = findViewById(R.id.tv_curPath_fileTree);
        lvShow = findViewById(R.id.lv_show_fileTree);
        llNoData = findViewById(R.id.ll_fail_extendFailView);
        tvMsg = findViewById(R.id.tv_msg_extendFailView);
    }

    private void initData() {
        initTitle();
        initList();
        // Runs last because its grant callback calls showView, which needs the adapter created by
        // initList.
        requestPermission();
    }
    
    private void initTitle() {
        setTitle("选择文件");
        TextView tvRight = findViewById(com.huawei.R.id.right_btn);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        tvRight.setOnClickListener(onClickListener);
        ImageView imgSearch = findViewById(R.id.right_img);
        imgSearch.setVisibility(View.GONE);
        imgSearch.setImageResource(R.drawable.extend_ic_search_white);
        imgSearch.setOnClickListener(onClickListener);
    }
    
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Drops rapid repeat taps so submit cannot post the result twice.
            if (DeviceManager.isFastClick()) {
                return;
            }
            int id = v.getId();
            if (id == com.huawei.R.id.right_btn) {
                // Null means nothing is selected, either never chosen or reset by showView or by
                // deselecting.
                if (null == saveFilePath) {
                    DialogUtil.showToast(context, "请选择文件后提交");
                    return;
                }
                int callbackType = intent.getIntExtra("type", TYPE_CALLBACK_URI);
                Intent resultIntent = new Intent();
                // A type other than 101 or 102 fills neither branch, so the caller still gets
                // RESULT_OK with an empty Intent.
                if (callbackType == TYPE_CALLBACK_URI) {
                    resultIntent.setData(AndroidSystemUtil.getFileUri(new File(saveFilePath)));
                } else if (callbackType == TYPE_CALLBACK_FILE) {
                    resultIntent.putExtra("data", saveFilePath);
                }
                setResult(RESULT_OK, resultIntent); //发送数据
                ActivityStack.getIns().popup(ExFileTreeActivity.class); //弹出当前页面
            } else if (id == R.id.right_img) {
                Intent searchIntent = new Intent();
                searchIntent.setClass(context, ExFileSearchActivity.class);
                startActivityForResult(searchIntent, CODE_REQUEST_FILESEARCH);
            }
        }
    };
    
    private void initList() {
        treeAdapter = new FileTreeAdapter(fileList, context);
        lvShow.setAdapter(treeAdapter);
        //列表Item的点击事件（进入下一层级）
        treeAdapter.setOnFileClickListener(new FileTreeAdapter.OnFileClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Positions index fileList directly, since it is the adapter's own data.
                File file = fileList.get(position);
                // Plain files do nothing on tap; they are picked only through the select listener
                // below.
                if (file.isDirectory()) {
                    showView(file.getAbsolutePath());
                }
            }
        });
        //文件选择
        treeAdapter.setOnFileSelectListener(new FileTreeAdapter.OnFileSelectListener() {
            @Override
            public void onSelect(View v, int position, boolean isSelected) {
                File file = fileList.get(position);
                // The index is read back rather than trusting isSelected, so saveFilePath follows
                // whatever index the adapter ends up with; -1 clears the path.
                treeAdapter.setSelectIndex(position);
                if (treeAdapter.getSelectIndex() == -1) {
                    saveFilePath = null;
                } else {
                    saveFilePath = file.getAbsolutePath();
                }
            }
        });
    }
    
    private void showView(String path) {
        //重置item
        treeAdapter.setSelectIndex(-1);
        saveFilePath = null;
        treeAdapter.setPreviewIndex(-1);
        curShowFilePath = path;
        //初始化显示数据
        tvCurPath.setText(path);
        // Clearing and notifying first means a failed or empty listing shows no stale rows.
        fileList.clear();
        treeAdapter.notifyDataSetChanged();
        //初始化列表数据
        List<File> list = getFileList(path);
        // Null comes from listFiles failing, for example an unreadable folder; an empty list means
        // every entry was filtered out.
        if (list == null || list.size() <= 0) {
            updateUI("没有文件");
        } else {
            updateUI(null);
            fileList.addAll(list);
            treeAdapter.notifyDataSetChanged();
        }
    }
    
    private List<File> getFileList(String path) {
        List<File> fileList = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Hidden entries, names starting with a dot, and entries whose length() is 0 are left
            // out, so a 0-byte text file never appears.
            if (!file.isHidden() && !file.getName().startsWith(".") && file.length() != 0) {
                fileList.add(file);
            }
        }
        // File's natural order compares pathnames, so folders and files are mixed alphabetically,
        // e.g. "a_dir", "b.txt", "c_dir".
        Collections.sort(fileList); //文件与文件夹排序
        return fileList;
    }
    
    private void updateUI(final String msg) {
        // Posting to the UI thread lets the permission callbacks call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null message shows the list; any other text hides the list and shows the empty
                // view carrying that text.
                if(msg == null) {
                    lvShow.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    lvShow.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    tvMsg.setText(msg);
                }
            }
        });
    }

    @Override
    public void clearData() {
    }
    
    /**
     * 重写返回键--目录正确返回
     */
    @Override
    protected void onBack() {
        String oldFile = curShowFilePath;
        File parentFile = new File(oldFile).getParentFile();
        // With root R, back from R/Download shows R, and back from R leaves the page; an empty
        // curShowFilePath has no parent, so it also leaves.
        if (oldFile.equals(rootDirectoryPath) || parentFile == null) {
            super.onBack();
        } else {
            String newFile = parentFile.getAbsolutePath();
            showView(newFile);
        }
    }
    
    /**
     * Function:预览文件
     */
    private void toFilePreview(FileDataBean fileBean) {
        // Any path without a suffix is rejected before the type checks.
        String path = fileBean.getPath();
        String fileSuffix = FileUtil.getFilePathSuffix(path);
        if (TextUtils.isEmpty(fileSuffix)) {
            DialogUtil.showSingleButtonDialog(context, "不支持预览该文件");
            return;
        }
        String reName = fileBean.getDisplayName();
        //文档预览
        if (ExFileUtil.isFilePreview(reName, ExFileUtil.getFileTypeArray(1012))) {
            ExFileUtil.openTBSOffice(context, fileBean);
        } else if (ExFileUtil.isFilePreview(reName, ExFileUtil.getFileTypeArray(1008))) {
            //音频播放预览
            ExFileUtil.openAudioPlay(context, fileBean);
        } else if (ExFileUtil.isFilePreview(reName, ExFileUtil.getFileTypeArray(1007))) {
            //图片预览
            ExFileUtil.openPhotoPreview(context, fileBean);
        } else if (ExFileUtil.isFilePreview(reName, ExFileUtil.getFileTypeArray(1009))) {
            //视频播放预览
            ExFileUtil.openVideoPlay(context, fileBean);
        } else {
            DialogUtil.showSingleButtonDialog(context, "不支持预览该文件");
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search leaves this page open on its current folder.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CODE_REQUEST_FILESEARCH) {
            Intent resultIntent = new Intent();
            // The search result is passed on only as its Uri, whatever the caller's "type" extra
            // asked for.
            resultIntent.setData(data.getData());
            setResult(RESULT_OK, resultIntent); //发送数据
            ActivityStack.getIns().popup(ExFileTreeActivity.class); //弹出当前页面
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    private void requestPermission() {
        // On denial the list is hidden and the empty view asks for permission; no folder is ever
        // loaded.
        NewPermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE").callback(new NewPermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                showView(rootDirectoryPath);
            }

            @Override
            public void onDenied() {
                updateUI("请授权读写文件权限后重试");
            }
        }).request();
    }
}
