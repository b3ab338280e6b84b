/*
 * Shows a grid of the images or videos in one media bucket passed in the launching intent, lets
 * the user pick items and hands the selection back to the caller. initializeData reads the intent
 * extras and picks a retriever, then initializeComposition sets up the title and send button and
 * calls applyGridData to fill the adapter, which reports selection changes back through
 * onImageSelected. Tapping a media item opens the scan screen for images or the video player for
 * videos, while tapping the camera tile checks call state and permissions before starting the
 * camera. Results arrive in onActivityResult and either forward a send, refresh the shared
 * itemsSelected list, or return the captured media path.
 */
package com.huawei.espace.extend.file.picture.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.common.os.EventHandler;
import com.huawei.espace.data.constant.IntentData;
import com.huawei.espace.extend.file.picture.adapter.ExImageAdapter;
import com.huawei.espace.extend.util.AndroidQExtendUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.util.PermissionUtils;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.module.um.ImageRetriever;
import com.huawei.module.um.MediaRetriever;
import com.huawei.module.um.SystemMediaManager;
import com.huawei.os.ActivityStack;
import com.huawei.uportal.UportalConnectManager;
import com.huawei.uportal.data.ConfDeployMode;
import com.huawei.utils.FileUtil;
import com.huawei.utils.permission.NewPermissionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the grid's item click listener, the send button's click listener and the adapter's
 * selection callback, so all three paths end up in updateSelected or one of the result methods.
 */
public class ExPicturePreviewActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, ExImageAdapter.ImageSelectedNotify {
    /**
     * Extra key for the Serializable bucket item; skipToScanActivity writes the same literal key
     * so the scan screen receives the bucket too.
     */
    public static final String DIRECTORY = "directory";

    /**
     * Extra key for the account, which skipToScanActivity forwards under a different key.
     */
    public static final String ACCOUNT = "account_name";

    private String account;

    private ExImageAdapter mImageAdapter;

    /**
     * Original-image flag: read from the intent, overwritten by a preview result, pushed to the
     * adapter and returned with the selection.
     */
    private boolean chooseOriginImg = false;

    private MediaRetriever.Item bucketItem;

    /**
     * Never null once initializeData has run; a preview result replaces it, and the same list
     * object goes to the adapter, the scan screen and the final result.
     */
    private ArrayList<MediaRetriever.Item> itemsSelected;

    private boolean isVideo = false;

    private TextView numberTextView;

    /**
     * String resource for the button label, chosen in initializeComposition only for the IM_CHAT
     * and TOPIC_LIST sources.
     */
    private int resId;

    private boolean isGroupZone = false;

    private boolean alwaysOriginImg = false;

    private int fromActivity;

    /**
     * Defaults to 0 when the extra is absent; passed on to the adapter, the scan screen and the
     * video player.
     */
    private long fileMaxSize;

    private int topicPicSelected;

    private boolean timeLimit;

    /**
     * Path returned by the camera start call, sent back as "oldPath" once the capture result is
     * OK.
     */
    private String mediaPath;

    /**
     * Counts refreshes done by run; it is never reset.
     */
    private int retryCount = 0;

    private ImageRetriever retriver;

    /**
     * Refreshes the grid and reposts itself every 300 ms while retryCount is at most 3. Starting
     * from 0, the first resume gives four refreshes (counts 1 to 4), and because the counter stays
     * at 4, each later resume gives only one.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            retryCount++;
            mImageAdapter.notifyDataSetChanged();
            if (retryCount <= 3) {
                EventHandler.getIns().postDelayed(run, 300);
            }
        }
    };

    @Override
    public void initializeData() {
        // Only "selectpaths" may be missing without harm: it falls back to an empty list. The cast
        // assumes the caller stored an ArrayList of items.
        Intent intent = getIntent();
        account = intent.getStringExtra(ACCOUNT);
        isVideo = intent.getBooleanExtra("is_video", false);
        isGroupZone = intent.getBooleanExtra("isGroupZone", false);
        alwaysOriginImg = intent.getBooleanExtra("alwaysOriginImg", false);
        timeLimit = intent.getBooleanExtra("timeLimit", true);
        fileMaxSize = intent.getLongExtra("fileMaxsize", 0);
        fromActivity = intent.getIntExtra("from_activity",
                IntentData.SourceAct.IM_CHAT.ordinal());
        topicPicSelected = intent.getIntExtra("topic_pic_selected", 0);
        bucketItem = (MediaRetriever.Item) intent.getSerializableExtra(DIRECTORY);

        Serializable listpicturs = intent.getSerializableExtra("selectpaths");
        chooseOriginImg = intent.getBooleanExtra("originImg", false);
        itemsSelected = (ArrayList<MediaRetriever.Item>) listpicturs;
        if (itemsSelected == null) {
            itemsSelected = new ArrayList<MediaRetriever.Item>();
        }
        // The retriever depends on isVideo, so the same screen lists either images or videos.
        retriver = SystemMediaManager.getIns().getRetriver(
                getContentResolver(), isVideo);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.select_sd_card_image);
        final TextView textView = findViewById(R.id.title_text);
        // bucketItem must have come in under DIRECTORY, since its name is read here with no null
        // check.
        textView.setText(bucketItem.getBucketName());
        textView.setVisibility(View.VISIBLE);

        numberTextView = findViewById(com.huawei.R.id.right_btn);
        // The counter button is hidden for video, which matches updateSelected returning early in
        // that mode.
        numberTextView.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        if (IntentData.SourceAct.IM_CHAT.ordinal() == fromActivity) {
            resId = com.huawei.R.string.btn_send;
        }
        if (IntentData.SourceAct.TOPIC_LIST.ordinal() == fromActivity) {
            resId = com.huawei.R.string.btn_done;
        }
        numberTextView.setText(getString(resId));
        numberTextView.setOnClickListener(this);
        // Runs before the adapter exists so the label already shows any count carried in with
        // "selectpaths".
        updateSelected(itemsSelected.size());
        applyGridData();
    }

    /**
     * Builds the adapter from the bucket items and shared image cache, gives it the current
     * selection and limits, and pauses thumbnail loading only while the grid is flinging.
     */
    private void applyGridData() {
        final GridView gridView = findViewById(R.id.gridView);
        final ArrayList<MediaRetriever.Item> items = getItems(isGroupZone);
        mImageAdapter = new ExImageAdapter(this, items, SystemMediaManager
                .getIns().getImageCache(), topicPicSelected);
        mImageAdapter.setChooseOriginImg(chooseOriginImg);
        mImageAdapter.setIsVideo(isVideo);
        mImageAdapter.setFileMaxSize(fileMaxSize);
        mImageAdapter.setSelectPaths(itemsSelected);
        gridView.setAdapter(mImageAdapter);
        gridView.setOnItemClickListener(this);

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mImageAdapter.getFetcher().setPauseWork(
                        scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * When not in group zone, a placeholder item with -1 ids, an empty path and the camera flag
     * goes first, so position 0 is the camera tile; the bucket's real items follow.
     */
    private ArrayList<MediaRetriever.Item> getItems(boolean isGroupZone) {
        final ArrayList<MediaRetriever.Item> items = new ArrayList<MediaRetriever.Item>();
        if (!isGroupZone) {
            final MediaRetriever.Item item = new MediaRetriever.Item(-1L, "",
                    -1L, "", -1L, -1);
            item.setFilePath("");
            item.setIsForCamera(true);
            items.add(item);
        }
        items.addAll(retriver.getItems(bucketItem.getBucketId()));
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the delayed refresh and lets the fetcher resume work that onPause told it to
        // exit early.
        EventHandler.getIns().postDelayed(run, 300);
        if (mImageAdapter != null) {
            mImageAdapter.getFetcher().setExitTasksEarly(false);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onBack() {
        super.onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed child result leaves the screen as it was.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            // Camera request codes lead to takePhotoOrVideoResult; 240, the code used by
            // skipToScanActivity, and 255 lead to previewResult.
            case 192:
            case 254: {
                takePhotoOrVideoResult();
                break;
            }
            case 240:
            case 255: {
                previewResult(data);
                return;
            }

            default: {
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        // Tells the fetcher to stop work early while the activity is hidden and clears any pause
        // left over from a fling.
        super.onPause();
        if (mImageAdapter != null) {
            mImageAdapter.getFetcher().setExitTasksEarly(true);
            mImageAdapter.getFetcher().setPauseWork(false);
        }
    }

    /**
     * A "send_message" result is passed back unchanged, so the scan screen's selection reaches the
     * caller directly; otherwise only the local selection and grid are refreshed.
     */
    private void previewResult(Intent data) {
        if (null == data) {
            return;
        }
        boolean isSendMessage = data.getBooleanExtra("send_message", false);
        if (isSendMessage) {// 发送消息
            setResult(RESULT_OK, data);
            ActivityStack.getIns().popup(this);
        } else {// 未发送消息，数据回传，刷新界面
            chooseOriginImg = data.getBooleanExtra("originImg", false);
            ArrayList<MediaRetriever.Item> listPictures = (ArrayList<MediaRetriever.Item>) data
                    .getSerializableExtra("selectpaths");
            // A missing list keeps the current selection rather than clearing it.
            if (listPictures != null) {
                itemsSelected = listPictures;
                mImageAdapter.setChooseOriginImg(chooseOriginImg);
                mImageAdapter.setSelectPaths(listPictures);
                mImageAdapter.notifyDataSetChanged();
                updateSelected(itemsSelected.size());
            }
        }
    }

    private void takePhotoOrVideoResult() {
        // "choose_media" false tells the caller this result is a new capture at "oldPath", unlike
        // sendPicture which sets it true.
        final Intent data = new Intent();
        data.putExtra("choose_media", false);
        data.putExtra("oldPath", mediaPath);
        setResult(RESULT_OK, data);
        ActivityStack.getIns().popup(this);
    }

    @Override
    public void clearData() {
        EventHandler.getIns().removeCallbacks(run);
    }

    /**
     * For example, with count 2 the button shows the resId text followed by "(2)", turns white and
     * becomes clickable; at 0 it shows the plain text in the disabled colour and cannot be
     * clicked.
     */
    public void updateSelected(int count) {
        if (isVideo) {
            return;
        }
        if (count > 0) {
            numberTextView.setEnabled(true);
            numberTextView.setClickable(true);
            numberTextView.setTextColor(getResources().getColor(
                    com.huawei.R.color.white));
            numberTextView.setText(getString(resId) + "(" + count + ")");
        } else {
            numberTextView.setText(getString(resId));
            numberTextView.setTextColor(getResources().getColor(
                    com.huawei.R.color.textLoginDisable));
            numberTextView.setEnabled(false);
            numberTextView.setClickable(false);
        }
    }

    /**
     * Hands the scan screen the full current state (selection, flags, bucket, limits) and uses
     * request code 240 so its answer comes back through previewResult.
     */
    public void skipToScanActivity(Activity activity, String path) {
        final Intent intent = new Intent(activity,
                ExPictureScanActivity.class);
        intent.putExtra("oldPath", path);
        intent.putExtra("originImg", chooseOriginImg);
        intent.putExtra("alwaysOriginImg", alwaysOriginImg);
        intent.putExtra("selectpaths", itemsSelected);
        intent.putExtra("choose_media", true);
        intent.putExtra("fileMaxsize", fileMaxSize);
        intent.putExtra("oppoAccount", account);
        intent.putExtra("status", 2);
        intent.putExtra("directory", bucketItem);
        intent.putExtra("isGroupZone", isGroupZone);
        intent.putExtra("from_activity", fromActivity);
        intent.putExtra("topic_pic_selected", topicPicSelected);
        activity.startActivityForResult(intent, 240);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Returns early when isFastClick reports true, so a quick double tap does not open two
        // screens.
        if (isFastClick()) {
            return;
        }
        final Object object = parent.getItemAtPosition(position);
        if (!(object instanceof MediaRetriever.Item)) {
            return;
        }
        final MediaRetriever.Item item = (MediaRetriever.Item) object;
        // The camera tile goes through the permission and call checks; real items open by mode.
        if (item.isForCamera()) {
            requestPermission();
        } else {
            String path = item.getFilePath();
            if (isVideo) {
                ChatJumpUtil.startVideoPlayerActivity(this, path, true,
                        fromActivity, false, false, fileMaxSize, timeLimit);
            } else {
                skipToScanActivity(this, path);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Topic-list callers skip the size check. Otherwise, when showDataLimitTip returns true,
        // sending is left to onSendBtnClicker instead of happening here.
        if (IntentData.SourceAct.TOPIC_LIST.ordinal() != fromActivity
                && DialogUtil.showDataLimitTip(this, getSelectFileSize(),
                        onSendBtnClicker)) {
            return;
        }

        sendPicture();
    }

    /**
     * Lets the data-limit tip send the selection later through the same path as a direct click.
     */
    private View.OnClickListener onSendBtnClicker = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            sendPicture();
        }
    };

    /**
     * Adds up the on-disk lengths of the selected files, skipping null entries, so an empty
     * selection gives 0.
     */
    private long getSelectFileSize() {
        long fileSize = 0;
        for (MediaRetriever.Item item : itemsSelected) {
            if (item == null) {
                continue;
            }
            fileSize = fileSize + FileUtil.newFile(item.getFilePath()).length();
        }
        return fileSize;
    }

    /**
     * Returns the selection with both "choose_media" and "send_message" set, the same flags a
     * caller gets when the scan screen sends directly.
     */
    private void sendPicture() {
        final Intent data = new Intent();
        data.putExtra("choose_media", true);
        data.putExtra("send_message", true);
        data.putExtra("originImg", chooseOriginImg);
        data.putExtra("selectpaths", itemsSelected);
        setResult(RESULT_OK, data);
        ActivityStack.getIns().popup(this);
    }

    @Override
    public void onImageSelected(int count) {
        updateSelected(count);
    }

    private void requestPermission() {
        // The camera is refused during a video call, a video conference, or call mode 2 under the
        // USM deployment.
        if (VoipFunc.getIns().isVideoTalking()
                || VoipFunc.getIns().isVideoConfCallMode()
                || (VoipFunc.getIns().getCallMode() == 2
                        && UportalConnectManager.getIns()
                                .getConfDeployMode() == ConfDeployMode.CONF_DEPLOY_USM)) {
            DialogUtil.showToast(this, com.huawei.R.string.video_in_progress);
            return;
        }

        // Video capture is refused during any VoIP call, because it also needs the microphone.
        if (isVideo && VoipFunc.getIns().isVoipCalling(true)) {
            DialogUtil.showToast(this, com.huawei.R.string.call_in_progress);
            return;
        }
        if (isVideo) {
            // Video needs both camera and microphone; when both are denied, the camera dialog wins
            // because it is checked first.
            NewPermissionUtils
                    .permission("android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO")
                    .callback(new NewPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            mediaPath = ChatJumpUtil.startCamera(
                                    ExPicturePreviewActivity.this, true, false);
                        }

                        @Override
                        public void onDenied(List<String> deniedForever,
                                List<String> denied) {
                            if (denied.contains("android.permission.CAMERA")) {
                                PermissionUtils.showNoPermissionDialog(
                                        com.huawei.R.string.apply_for_camera_permission,
                                        0);
                            } else if (denied
                                    .contains("android.permission.RECORD_AUDIO")) {
                                PermissionUtils.showNoPermissionDialog(
                                        com.huawei.R.string.apply_for_record_permission,
                                        0);
                            }
                        }
                    }).request();
        } else {
            // Image capture asks only for the camera and starts through AndroidQExtendUtil, with
            // isVideo false in this branch.
            NewPermissionUtils
                    .permission("android.permission.CAMERA")
                    .callback(new NewPermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            mediaPath = AndroidQExtendUtil.startCamera(
                                    ExPicturePreviewActivity.this, isVideo,
                                    timeLimit);
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.showNoPermissionDialog(
                                    com.huawei.R.string.apply_for_camera_permission,
                                    0);
                        }
                    }).request();
        }
    }
}
