/*
 * Lets the user search the device's media store by file name within one of four tabs (images,
 * video, audio, office files), pick one result and return its Uri to the caller as the activity
 * result. A tap on the search button, or a switch to another tab, clears the previous results and
 * selection and shows the loading state. It then posts a 2000 ms delayed task on the main thread,
 * which runs showView. showView picks a MediaStore query by tab index, filters rows by name
 * keyword and either lists the matches or shows a message. The adapter shares fileDataBeans by
 * reference and reports row taps that set selectFilePath, which the submit button turns into the
 * result Uri.
 */
package com.huawei.espace.extend.file.file.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.file.file.adapter.FileShowLVAdapter;
import com.huawei.espace.extend.file.file.adapter.HorTabLVAdapter;
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.file.view.HorizontalListView;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;
import com.huawei.utils.FileUtil;
import com.huawei.utils.permission.NewPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExFileSearchActivity extends BaseActivity {

    private TextView tvSend, tvSearch, tvMsg;
    private EditText etInput;
    private ListView lvShow;
    private HorizontalListView horLvTab;
    private ProgressBar proLoading;
    private LinearLayout llNoData;

    private FileShowLVAdapter showLVAdapter;

    private Intent intent;
    private Context context;
    /**
     * Path of the chosen row; null means nothing is selected, and every new search or tab switch
     * resets it to null so a stale path can't be submitted.
     */
    private String selectFilePath;
    /**
     * Handed to FileShowLVAdapter in initList and never reassigned, so it is always cleared and
     * refilled in place; the adapter keeps seeing the same list.
     */
    private List<FileDataBean> fileDataBeans = new ArrayList<>();

    /**
     * Sets context, which initList and initTab later pass to the adapters, so it must be assigned
     * before they run.
     */
    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();
    }

    /**
     * initView must come first because initData's steps use the views it looks up.
     */
    @Override
    public void initializeComposition() {
        setContentView(com.braralio.dfht.customs.R.layout.extend_aty_file_search);
        initView();
        initData();
    }

    private void initView() {
        lvShow = findViewById(com.braralio.dfht.customs.R.id.lv_show_exFileSearch);
        etInput = findViewById(com.braralio.dfht.customs.R.id.et_input_search);
        tvSearch = findViewById(com.braralio.dfht.customs.R.id.tv_search_search);
        // The search button and the title's submit button share one listener, which tells them
        // apart by view id.
        tvSearch.setOnClickListener(onClickListener);
        horLvTab = findViewById(com.braralio.dfht.customs.R.id.horLv_tab_exFileSearch);
        llNoData = findViewById(com.braralio.dfht.customs.R.id.ll_noData_exFileSearch);
        tvMsg = findViewById(com.braralio.dfht.customs.R.id.tv_msg_exFileSearch);
        proLoading = findViewById(com.braralio.dfht.customs.R.id.pro_loading_exFileSearch);
    }

    /**
     * Storage permission is requested last and the search UI stays usable while it is pending;
     * only a denial blocks the screen, through the dialog in requestPermission.
     */
    private void initData() {
        // 标题
        initTitle();
        // 列表
        initList();
        // 文件类型分类
        initTab();
        // 状态初始化
        updateUI(false, "请输入查询信息");
        // 授读写文件权限
        requestPermission();
    }

    private void initTitle() {
        setTitle("文件查询");
        // The submit button comes from the base title bar layout, so its id is taken from R rather
        // than the custom layout's R.
        tvSend = findViewById(R.id.right_btn);
        tvSend.setText("提交");
        tvSend.setVisibility(View.VISIBLE);
        tvSend.setOnClickListener(onClickListener);
    }

    private void initList() {
        showLVAdapter = new FileShowLVAdapter(fileDataBeans, context);
        lvShow.setAdapter(showLVAdapter);
        showLVAdapter.setOnFileSelectListener(new FileShowLVAdapter.OnFileSelectListener() {
            @Override
            public void onSelectClick(View v, int pos, boolean isSelect) {
                // Taps that DeviceManager reports as too fast are dropped, so neither the
                // highlight nor selectFilePath changes for them.
                if (DeviceManager.isFastClick()) {
                    return;
                }
                // The adapter index is updated first, then selectFilePath follows the flag: when
                // the callback says the row is already selected, the path is cleared; otherwise it
                // becomes the path of row pos.
                showLVAdapter.setSelectIndex(pos);
                if (isSelect) {
                    selectFilePath = null;
                } else {
                    selectFilePath = fileDataBeans.get(pos).getPath();
                }
            }
        });
    }

    /**
     * The label order fixes the tab indices that getSearchList switches on: 0 images, 1 video, 2
     * audio, 3 office files.
     */
    private void initTab() {
        List<String> list = new ArrayList<>();
        list.add("图片文件");
        list.add("视频文件");
        list.add("音频文件");
        list.add("办公文件");
        HorTabLVAdapter tabLVAdapter = new HorTabLVAdapter(list, context);
        horLvTab.setAdapter(tabLVAdapter);
        horLvTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 如果点击当前已经选中的Tab
                if (tabLVAdapter.getSelectIndex() == i) {
                    return;
                }
                // A tap on the tab that is already selected has returned above; any other tap
                // moves the highlight even when no search follows.
                tabLVAdapter.setSelectIndex(i);
                // With an empty trimmed keyword only the prompt is shown; the old results are not
                // cleared in this branch.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    updateUI(false, "请输入查询信息");
                } else {
                    // Clears selection, results and preview index before loading, so nothing from
                    // the previous tab can be submitted or previewed while the new query runs.
                    selectFilePath = null;
                    fileDataBeans.clear();
                    showLVAdapter.setSelectFilePreviewIndex(-1);
                    updateUI(true, getResources().getString(com.braralio.dfht.customs.R.string.tips_loadingData));
                    // The Handler is created on the UI thread, so after the 2000 ms delay the
                    // query and the list update run on the main thread too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the tab index and keyword when the task runs, not when it was
                            // scheduled; the controls are disabled by updateUI meanwhile, so both
                            // normally still match.
                            int selectIndex = ((HorTabLVAdapter) horLvTab.getAdapter()).getSelectIndex();
                            showView(selectIndex, etInput.getText().toString().trim());
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * 获取搜索列表
     *
     * @param index         文件格式：0 图片、1 视频、2 音乐（音频）、3 其他
     * @param searchKeyWork 查询关键字
     * @return List<FileDataBean>
     */
    private List<FileDataBean> getSearchList(int index, String searchKeyWork) {
        // Index values match the tab order built in initTab; any other index yields an empty list,
        // which showView reports as no data.
        switch (index) {
            case 0:
                return getPhotoList(searchKeyWork);
            case 1:
                return getVideoList(searchKeyWork);
            case 2:
                return getAudioList(searchKeyWork);
            case 3:
                // Unlike the three media tabs, office files are found through the generic files
                // table, using the same 1012 type code that toFilePreview passes to
                // getFileTypeArray.
                return getFileList(1012, searchKeyWork);
            default:
                return new ArrayList<>();
        }
    }

    /**
     * 获取图片列表
     *
     * @param searchKeyWork 搜索关键字
     * @return List<FileDataBean>
     */
    private List<FileDataBean> getPhotoList(String searchKeyWork) {
        List<FileDataBean> tempList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Queries every image row with no projection or selection; all filtering is done in
            // Java below. A null cursor throws on moveToNext, which the catch turns into an empty
            // list.
            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                //文件的mimeType
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                //mimeType为空时根据文件后缀名获取
                if (TextUtils.isEmpty(mimeType)) {
                    // When the media store row has no MIME type, it is derived from the file path
                    // instead.
                    mimeType = ExFileUtil.getFileMimeTypeNew(path);
                }
                // A recorded size of 0 is replaced by the on-disk length, so an entry whose real
                // file has content still passes the size > 0 check below.
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                if (size == 0) {
                    File file = new File(path);
                    size = file.length();
                }
                // The display name is the part after the last slash, e.g. "/sdcard/DCIM/a.jpg"
                // gives "a.jpg"; a path with no slash leaves the name empty and the row is
                // skipped.
                String resultName = "";
                if (path.lastIndexOf("/") != -1) {
                    resultName = path.substring(path.lastIndexOf("/") + 1);
                }
                //有些图片的空间size是0或者图片名字是以.开头的是隐藏文件的不显示
                if (!TextUtils.isEmpty(resultName) && size > 0 && !resultName.startsWith(".")) {
                    // Besides the dot-prefix check, rows whose file the File API reports as hidden
                    // or as a directory are also skipped.
                    if (new File(path).isHidden()) {
                        continue;
                    }
                    if (new File(path).isDirectory()) {
                        continue;
                    }
                    // 如果为空全量显示
                    if (TextUtils.isEmpty(searchKeyWork)) {
                        tempList.add(new FileDataBean(resultName, mimeType, path, size));
                    } else { // 模糊匹配查询
                        if (resultName != null) {
                            // Matching is a case-sensitive substring test on the file name only,
                            // so "IMG" matches "IMG_01.jpg" but not "img_01.jpg".
                            if (resultName.contains(searchKeyWork)) {
                                tempList.add(new FileDataBean(resultName, mimeType, path, size));
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception during the loop stops the scan, and the rows collected up to that
            // point are still returned.
            exception.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return tempList;
    }

    /**
     * 获取视频文件
     *
     * @param searchKeyWork 搜索关键字
     * @return List<FileDataBean>
     */
    private List<FileDataBean> getVideoList(String searchKeyWork) {
        // Same row pipeline as getPhotoList (MIME fallback, size fallback, name and hidden
        // filters, keyword match), applied to the video table.
        List<FileDataBean> tempList = new ArrayList<>();
        Cursor cursor = null;
        try {
            //搜索本地的视频
            cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, null);
            while (cursor.moveToNext()) {
                String mimeType;
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                //文件的mimeType
                mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                //mimeType为空时根据文件后缀名获取
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = ExFileUtil.getFileMimeTypeNew(path);
                }
                // finalMimeType only holds the resolved MIME type for the bean constructor; it
                // always equals mimeType here.
                String finalMimeType = mimeType;
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                if (size == 0) {
                    File file = new File(path);
                    size = file.length();
                }
                String resultName = "";
                if (path.lastIndexOf("/") != -1) {
                    resultName = path.substring(path.lastIndexOf("/") + 1);
                }
                if (!TextUtils.isEmpty(resultName) && size > 0 && !resultName.startsWith(".")) {
                    if (new File(path).isHidden()) {
                        continue;
                    }
                    if (new File(path).isDirectory()) {
                        continue;
                    }
                    // 如果为空全量显示
                    if (TextUtils.isEmpty(searchKeyWork)) {
                        tempList.add(new FileDataBean(resultName, finalMimeType, path, size));
                    } else { // 模糊匹配查询
                        if (resultName != null) {
                            if (resultName.contains(searchKeyWork)) {
                                tempList.add(new FileDataBean(resultName, finalMimeType, path, size));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tempList;
    }

    /**
     * 获取音频文件
     *
     * @param searchKeyWork 搜索关键字
     * @return List<FileDataBean>
     */
    private List<FileDataBean> getAudioList(String searchKeyWork) {
        // Same row pipeline as getVideoList, applied to the audio table.
        List<FileDataBean> tempList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, null);
            while (cursor.moveToNext()) {
                String mimeType;
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                //文件的mimeType
                mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                //mimeType为空时根据文件后缀名获取
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = ExFileUtil.getFileMimeTypeNew(path);
                }
                String finalMimeType = mimeType;
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                if (size == 0) {
                    File file = new File(path);
                    size = file.length();
                }
                String resultName = "";
                if (path.lastIndexOf("/") != -1) {
                    resultName = path.substring(path.lastIndexOf("/") + 1);
                }
                if (!TextUtils.isEmpty(resultName) && size > 0 && !resultName.startsWith(".")) {
                    if (new File(path).isHidden()) {
                        continue;
                    }
                    if (new File(path).isDirectory()) {
                        continue;
                    }
                    // 如果为空全量显示
                    if (TextUtils.isEmpty(searchKeyWork)) {
                        tempList.add(new FileDataBean(resultName, finalMimeType, path, size));
                    } else { // 模糊匹配查询
                        if (resultName != null) {
                            if (resultName.contains(searchKeyWork)) {
                                tempList.add(new FileDataBean(resultName, finalMimeType, path, size));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tempList;
    }

    /**
     * 获取文件列表
     *
     * @param fileType      文件类型
     * @param searchKeyWork 查询关键字
     * @return List<FileDataBean>
     */
    private List<FileDataBean> getFileList(int fileType, String searchKeyWork) {
        // Differs from the media queries in that it passes a selection built by ExFileUtil from
        // the type array for fileType, so the provider narrows rows before the same Java filters
        // run.
        List<FileDataBean> tempList = new ArrayList<>();
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String searchStr = ExFileUtil.getFileNameSearchStr(ExFileUtil.getFileTypeArray(fileType));
            //搜索整个sd卡的文件
            cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), null, searchStr, null, null);
            while (cursor.moveToNext()) {
                String mimeType;
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                //文件的mimeType
                mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                //mimeType为空时根据文件后缀名获取
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = ExFileUtil.getFileMimeTypeNew(path);
                }
                String finalMimeType = mimeType;
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                if (size == 0) {
                    File file = new File(path);
                    size = file.length();
                }
                String resultName = "";
                if (path.lastIndexOf("/") != -1) {
                    resultName = path.substring(path.lastIndexOf("/") + 1);
                }
                if (!TextUtils.isEmpty(resultName) && size > 0 && !resultName.startsWith(".")) {
                    if (new File(path).isHidden()) {
                        continue;
                    }
                    if (new File(path).isDirectory()) {
                        continue;
                    }
                    // 如果为空全量显示
                    if (TextUtils.isEmpty(searchKeyWork)) {
                        tempList.add(new FileDataBean(resultName, finalMimeType, path, size));
                    } else { // 模糊匹配查询
                        if (resultName != null) {
                            if (resultName.contains(searchKeyWork)) {
                                tempList.add(new FileDataBean(resultName, finalMimeType, path, size));
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tempList;
    }

    @Override
    public void clearData() {
    }

    /**
     * Handles both the title-bar submit button and the search button, after the shared fast-click
     * guard.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (DeviceManager.isFastClick()) {
                return;
            }
            int id = v.getId();
            if (id == R.id.right_btn) {
                // Submitting with no selection only shows a toast, and the activity stays open.
                if (selectFilePath == null) {
                    // 如果没有选择直接提交
                    DialogUtil.showToast(context, "请选择文件后提交");
                } else {
                    Intent intent = new Intent();
                    // A path with no dot anywhere is parsed directly as a Uri string, e.g.
                    // "/sdcard/Download/notes"; a path with a dot such as "/sdcard/Download/a.pdf"
                    // is converted through AndroidSystemUtil.getFileUri.
                    if (selectFilePath.lastIndexOf(".") == -1) {
                        intent.setData(Uri.parse(selectFilePath));
                    } else {
                        //文件路径转换成Uri地址
                        intent.setData(AndroidSystemUtil.getFileUri(new File(selectFilePath)));
                    }
                    // The result is set before the activity is popped, so the caller receives
                    // RESULT_OK and the Uri when it regains focus.
                    setResult(RESULT_OK, intent);
                    ActivityStack.getIns().popup(ExFileSearchActivity.class);
                }

            } else if (id == com.braralio.dfht.customs.R.id.tv_search_search) {
                // An empty or whitespace-only keyword shows the prompt and leaves the current list
                // and selection untouched.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    updateUI(false, "请输入查询信息");
                    return;
                }
                // Same reset as a tab switch: selection, results and preview index are cleared
                // before the loading state is shown.
                selectFilePath = null;
                fileDataBeans.clear();
                showLVAdapter.setSelectFilePreviewIndex(-1);
                updateUI(true, getResources().getString(com.braralio.dfht.customs.R.string.tips_loadingData));
                // The query runs after 2000 ms using whichever tab is selected at that time; the
                // tab list is disabled by updateUI until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int selectIndex = ((HorTabLVAdapter) horLvTab.getAdapter()).getSelectIndex();
                        showView(selectIndex, etInput.getText().toString().trim());
                    }
                }, 2000);
            }
        }
    };

    /**
     * 刷新界面UI
     *
     * @param loading true 正在加载数据、false 加载数据完成
     * @param textMsg 显示的提示语；加载完成(loading=false)且为null时显示列表
     */
    private void updateUI(boolean loading, String textMsg) {
        // Wrapped in runOnUiThread so it can be called from any thread; on the UI thread the block
        // runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loading state disables the keyword field, search button and tabs, so no second
                // search can be scheduled, and shows the spinner with the message in place of the
                // list.
                if (loading) {
                    etInput.setEnabled(false);
                    tvSearch.setEnabled(false);
                    horLvTab.setEnabled(false);

                    lvShow.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    proLoading.setVisibility(View.VISIBLE);
                    tvMsg.setText(textMsg);
                } else {
                    etInput.setEnabled(true);
                    tvSearch.setEnabled(true);
                    horLvTab.setEnabled(true);

                    // A null message after loading means results are ready, so the list is shown
                    // and the no-data panel hidden; any other text replaces the list with that
                    // message and hides the spinner.
                    if (null == textMsg) {
                        lvShow.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        lvShow.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        proLoading.setVisibility(View.GONE);
                        tvMsg.setText(textMsg);
                    }
                }
            }
        });
    }

    /**
     * 按选中的Tab类型和查询关键字展示模糊查询的列表
     *
     * @param index         文件格式：0 图片、1 视频、2 音乐（音频）、3 其他
     * @param searchKeyWork 查询关键字
     */
    private void showView(final int index, String searchKeyWork) {
        // Replaces the shared list's contents with the query result in place, so the adapter's
        // reference stays valid.
        fileDataBeans.clear();
        fileDataBeans.addAll(getSearchList(index, searchKeyWork));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fileDataBeans.size() > 0) {
                    // The list is first made visible, then replaced by the count message if there
                    // are too many rows; because both calls run on the UI thread, the second wins
                    // at once.
                    updateUI(false, null);
                    // More than 100 matches shows only the count, e.g. 150 rows give a message
                    // with 150 and no list; exactly 100 rows are still listed through updateData.
                    if (fileDataBeans.size() > 100) {
                        updateUI(false, "当前查询到的结果数量为：" + fileDataBeans.size() + "条\n查询数据过多，请输入更加详细的信息查询");
                    } else {
                        updateData();
                    }
                } else {
                    // No matching rows shows the no-data message and re-enables the search
                    // controls.
                    updateUI(false, "未查询到此类数据，请输入更加详细的信息查询");
                }
            }
        });
    }

    /**
     * 刷新ListView列表数据
     */
    private void updateData() {
        // Resets the selection and preview indices to -1 before notifying, so row indices from the
        // previous result list are not carried over to the new rows.
        showLVAdapter.setSelectFilePreviewIndex(-1);
        showLVAdapter.setSelectIndex(-1);
        showLVAdapter.notifyDataSetChanged();
    }

    /**
     * 文件预览，进行检索是否支持
     * 支持的文件格式进行预览，不支持的格式无法预览
     *
     * @param fileDataBean 文件数据
     */
    private void toFilePreview(FileDataBean fileDataBean) {
        // 文件后缀
        String suffix = FileUtil.getFilePathSuffix(fileDataBean.getPath());
        // A path without a suffix is rejected first; after that the type checks run in order
        // office, audio, image, video, and the first match picks the viewer.
        if (TextUtils.isEmpty(suffix)) {
            //无后缀文件无法预览
            DialogUtil.showSingleButtonDialog(context, "无法预览该文件");
        } else if (ExFileUtil.isFilePreview(fileDataBean.getDisplayName(), ExFileUtil.getFileTypeArray(1012))) {
            //跳转至文件（office）相关内容预览界面
            ExFileUtil.openTBSOffice(context, fileDataBean);
        } else if (ExFileUtil.isFilePreview(fileDataBean.getDisplayName(), ExFileUtil.getFileTypeArray(1008))) {
            //跳转至音频预览界面
            ExFileUtil.openAudioPlay(context, fileDataBean);
        } else if (ExFileUtil.isFilePreview(fileDataBean.getDisplayName(), ExFileUtil.getFileTypeArray(1007))) {
            //跳转至图片预览界面
            ExFileUtil.openPhotoPreview(context, fileDataBean);
        } else if (ExFileUtil.isFilePreview(fileDataBean.getDisplayName(), ExFileUtil.getFileTypeArray(1009))) {
            //跳转至视频预览界面
            ExFileUtil.openVideoPlay(context, fileDataBean);
        } else {
            // A suffix that matches none of the four type arrays only gets a toast, unlike the
            // missing-suffix case, which uses a dialog.
            DialogUtil.showToast(context, "暂时无法预览该文件");
        }
    }

    private void requestPermission() {
        // Asks only for read access to external storage; a grant needs no action because the
        // queries read the media store directly.
        NewPermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE").callback(new NewPermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
                // On denial the dialog's button pops this activity without setting a result, so
                // the caller does not get RESULT_OK.
                DialogUtil.showSingleButtonDialog(context, "请授权读写文件权限后重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.getIns().popup(ExFileSearchActivity.class);
                    }
                });
            }
        }).request();
    }
}
