/*
 * Shows a grid of pictures or videos read through the content resolver for the user to pick from,
 * and returns the picked items or a new camera capture to the activity that started it.
 * initializeData reads the caller's intent extras and gets a media retriever, which
 * initializeComposition hands to the grid adapter. Tapping a grid item either opens a preview
 * screen (request 128) or, for the camera entry, checks call state and permissions before starting
 * the camera and keeping its output path in mediaPath. onActivityResult routes the answers:
 * preview results update the selection or forward a send, and camera results go to a scan or video
 * player screen whose confirmation is passed back to the caller. popup releases the retriever and
 * closes the screen.
 */
package com.huawei.espace.extend.file.picture.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.concurrent.ThreadManager;
import com.huawei.device.DeviceManager;
import com.huawei.espace.common.LooperTask;
import com.huawei.espace.data.constant.IntentData;
import com.huawei.espace.extend.util.AndroidQExtendUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.module.chat.adapter.PictureMainAdapter;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.util.PermissionUtils;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.lang.Command;
import com.huawei.module.um.ImageRetriever;
import com.huawei.module.um.MediaRetriever.Item;
import com.huawei.module.um.SystemMediaManager;
import com.huawei.os.ActivityStack;
import com.huawei.uportal.UportalConnectManager;
import com.huawei.uportal.data.ConfDeployMode;
import com.huawei.utils.FileUtil;
import com.huawei.utils.permission.NewPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExPictureMainActivity
        extends BaseActivity
        implements
        OnClickListener,
        OnItemClickListener {
    /**
     * Intent key used both to read the incoming account and to pass it on to the preview screen.
     */
    public static final String ACCOUNT = "account_name";

    /**
     * Current selection. It is replaced wholesale by the list a preview screen returns, sent to
     * the caller by the right button, and passed into each new preview so that preview starts from
     * the same choice.
     */
    private ArrayList<Item> itemsSelected = new ArrayList<Item>();

    private PictureMainAdapter sourceAdapter;

    private ImageRetriever manager;

    /**
     * Label of the right button, chosen in initializeComposition from the source screen;
     * updateSelect appends the selection count to it.
     */
    private int resId;

    /**
     * Set from the last preview result and combined with alwaysOriginImg when the next preview is
     * opened.
     */
    private boolean chooseOriginImg = false;

    private boolean alwaysOriginImg;

    /**
     * Path the camera writes to, returned by the start-camera calls; also overwritten with
     * "oldPath" when a preview reports that no media was chosen.
     */
    private String mediaPath;

    /**
     * Runs the queued NotifyTask refreshes; started in onResume and stopped in clearData.
     */
    private final LooperTask looperTask = new LooperTask(300);

    private boolean isVideo = false;

    private boolean isGroupZone;

    /**
     * Defaults to 0 when the caller sets no limit; only forwarded to the video player.
     */
    private long fileMaxSize;

    /**
     * Ordinal of IntentData.SourceAct, defaulting to IM_CHAT; it picks the right button label and
     * is forwarded to every child screen.
     */
    private int fromActivity;

    private int topicPicSelected;

    private String account;

    private boolean timeLimit;

    @Override
    public void initializeData(){
        account = getIntent().getStringExtra(ACCOUNT);
        isVideo = getIntent().getBooleanExtra("is_video", false);
        isGroupZone = getIntent().getBooleanExtra("isGroupZone", false);
        fileMaxSize = getIntent().getLongExtra("fileMaxsize", 0);
        alwaysOriginImg = getIntent().getBooleanExtra("alwaysOriginImg", false);
        timeLimit = getIntent().getBooleanExtra("timeLimit", true);
        fromActivity = getIntent().getIntExtra("from_activity",
                IntentData.SourceAct.IM_CHAT.ordinal());
        topicPicSelected = getIntent().getIntExtra("topic_pic_selected", 0);
        // The retriever is chosen by isVideo, and the same flag is used later to clear it.
        manager = SystemMediaManager.getIns().getRetriver(getContentResolver(), isVideo);
    }

    @Override
    public void initializeComposition(){
        setContentView(R.layout.select_image_directory);
        setTitle(getMyTitle());
        // Chat screens get a Send button and the topic list gets a Done button.
        if (IntentData.SourceAct.IM_CHAT.ordinal() == fromActivity
                || IntentData.SourceAct.PUBNO_CHAT.ordinal() == fromActivity) {
            resId = com.huawei.R.string.btn_send;
            setRightBtn(resId, this);
        }

        if (IntentData.SourceAct.TOPIC_LIST.ordinal() == fromActivity) {
            resId = com.huawei.R.string.btn_done;
            setRightBtn(resId, this);
        }

        // Starts with a count of 0, so the button shows the plain label and is disabled.
        updateSelect(0);

        GridView list = ((GridView) this.findViewById(R.id.image_directory_list));
        sourceAdapter = new PictureMainAdapter(this, manager, isVideo, isGroupZone);
        list.setAdapter(sourceAdapter);
        list.setOnItemClickListener(this);
    }

    private String getMyTitle() {
        return isVideo ? getString(com.huawei.R.string.video_home) : getString(com.huawei.R.string.album);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped, so a camera closed without confirming leaves the screen
        // as it was.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            // 128 is the request code startPreviewMedia uses.
            case 128:
                choosePhotoOrVideoResult(data);
                break;
            // Treated as camera captures: the file at mediaPath is checked and then shown.
            case 192:
            case 254:
                takePhotoOrVideoResult();
                break;
            // 240 is the scan screen started by startPictureScanActivity; 255 is handled the same
            // way.
            case 240:
            case 255:
                if (null != data && data.getBooleanExtra("is_retake", false)) {
                    // the path is taken now: requestPermission below gives mediaPath the new one
                    final String lastPath = mediaPath;
                    // The old capture is deleted on a pool thread so the file work stays off the
                    // UI thread, and then the camera is opened again for a new shot.
                    ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
                        @Override
                        public void run() {
                            if (null != lastPath) {
                                FileUtil.deleteFile(new File(lastPath));
                            }
                        }

                    });
                    requestPermission();
                } else {
                    // Otherwise the confirmed capture is returned to the caller.
                    takePhotoPreviewResult(data);
                }

                break;
            default:
                break;

        }

    }

    private void choosePhotoOrVideoResult(Intent data) {
        // A missing extra counts as media chosen.
        boolean chooseMedia = data.getBooleanExtra("choose_media", true);
        // No media chosen means the preview handed back a captured file in oldPath, which then
        // goes through the same checks as a fresh capture.
        if (!chooseMedia) {
            mediaPath = data.getStringExtra("oldPath");
            takePhotoOrVideoResult();
        } else {
            // The preview asked to send at once, so its intent goes straight to the caller with
            // is_video and choose_media added.
            if (data.getBooleanExtra("send_message", false)) {
                data.putExtra("is_video", isVideo);
                data.putExtra("choose_media", true);
                setResult(Activity.RESULT_OK, data);
                popup();
            } else {
                chooseOriginImg = data.getBooleanExtra("originImg", false);
                @SuppressWarnings("unchecked")
                ArrayList<Item> items = (ArrayList<Item>) data
                        .getSerializableExtra("selectpaths");

                // A missing or empty list clears the selection instead of keeping the old one, so
                // the button drops back to its disabled state.
                if (null != items && items.size() > 0) {
                    itemsSelected = items;
                } else {
                    itemsSelected.clear();
                }

                updateSelect(itemsSelected.size());
                notifyAdapter(itemsSelected);
            }

        }
    }

    private void notifyAdapter(List<Item> items) {
        sourceAdapter.notify(items);
    }

    /**
     * For example, a length of 3 with the Send label gives "Send(3)" in white and enabled, while 0
     * gives the bare label in the disabled colour. In video mode the button is hidden whatever the
     * count.
     */
    private void updateSelect(int length) {
        TextView title = findViewById(com.huawei.R.id.right_btn);
        if (isVideo) {
            title.setVisibility(View.GONE);
        } else {
            if (length <= 0) {
                title.setText(getString(resId));
                title.setTextColor(getResources().getColor(com.huawei.R.color.textLoginDisable));
                title.setEnabled(false);
                title.setClickable(false);
            } else {
                title.setEnabled(true);
                title.setClickable(true);
                title.setTextColor(getResources().getColor(com.huawei.R.color.white));
                title.setText(getString(resId) + "(" + length + ")");
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The retriever is released only when the activity is finishing, so a pause for a child
        // screen keeps the one the adapter was built with.
        if (this.isFinishing()) {
            SystemMediaManager.getIns().clearRetriver(isVideo);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen comes back, so three more refreshes are queued
        // on every return.
        looperTask.addTask(new NotifyTask());
        looperTask.addTask(new NotifyTask());
        looperTask.addTask(new NotifyTask());
    }

    @Override
    protected void onResume() {
        super.onResume();
        looperTask.start(300);
    }

    private void takePhotoPreviewResult(Intent data) {
        // With no data there is nothing to return, and the screen stays open.
        if (null == data) {
            return;
        }
        // Attaches the captured file as oldPath so the caller receives it.
        data.putExtra("oldPath", mediaPath);
        data.putExtra("is_video", isVideo);
        setResult(Activity.RESULT_OK, data);
        popup();
    }

    private void popup() {
        SystemMediaManager.getIns().clearRetriver(isVideo);
        ActivityStack.getIns().popup(this);
    }

    private void takePhotoOrVideoResult() {
        // A missing path, a missing file or a zero-length file ends the flow without any message.
        if (null == mediaPath) {
            return;
        }

        File file = new File(FileUtil.checkFile(mediaPath));
        if (!file.exists()) {
            return;
        }

        if (file.length() == 0) {
            return;
        }

        // Videos go to the player with the source screen, size limit and time limit. Pictures go
        // to the scan screen, whose answer comes back as request 240.
        if (isVideo) {
            ChatJumpUtil.startVideoPlayerActivity(this,
                    mediaPath,
                    false,
                    fromActivity,
                    false,
                    true,
                    fileMaxSize,
                    timeLimit);
        } else {
            startPictureScanActivity(account, mediaPath, false);
        }
    }

    private void startPictureScanActivity(String account, String path, boolean chooseMedia) {
        Intent intent = new Intent(this, ExPictureScanActivity.class);
        intent.putExtra("oldPath", path);
        intent.putExtra("choose_media", chooseMedia);
        intent.putExtra("oppoAccount", account);
        intent.putExtra("status", 2);
        intent.putExtra("from_activity", fromActivity);
        intent.putExtra("topic_pic_selected", topicPicSelected);
        startActivityForResult(intent, 240);
    }

    /**
     * Refreshes the grid when the looper runs it, skipping the refresh if the adapter has not been
     * created yet.
     */
    private final class NotifyTask
            implements
            Command {

        @Override
        public void run(Object data) {
            if (null != sourceAdapter) {
                sourceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clearData(){
        looperTask.stop();
    }

    @Override
    public void onClick(View v) {
        // Returns the current selection with choose_media set, then closes.
        if (v.getId() == com.huawei.R.id.right_btn) {
            Intent intent = new Intent();
            intent.putExtra("choose_media", true);
            intent.putExtra("selectpaths", itemsSelected);
            setResult(Activity.RESULT_OK, intent);
            popup();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rapid repeated taps are ignored, so two child screens are not opened.
        if (DeviceManager.isFastClick()) {
            return;
        }

        Object object = parent.getItemAtPosition(position);
        // Positions that do not hold an Item are ignored.
        if (!(object instanceof Item)) {
            return;
        }

        Item item = (Item) object;
        if (item.isForCamera()) {
            requestPermission();
        } else {
            startPreviewMedia(item);
        }

    }

    private void startPreviewMedia(Item item) {
        Intent intent = new Intent(this, ExPicturePreviewActivity.class);
        intent.putExtra(ACCOUNT, account);
        // The original image is preselected if the caller forces it or if the last preview chose
        // it.
        intent.putExtra("originImg", alwaysOriginImg || chooseOriginImg);
        intent.putExtra("alwaysOriginImg", alwaysOriginImg);
        intent.putExtra("selectpaths", itemsSelected);
        intent.putExtra("is_video", isVideo);
        intent.putExtra("isGroupZone", isGroupZone);
        intent.putExtra("fileMaxsize",
                this.getIntent().getLongExtra("fileMaxsize", 0));
        intent.putExtra("directory", item);
        intent.putExtra("from_activity", fromActivity);
        intent.putExtra("timeLimit", timeLimit);
        intent.putExtra("topic_pic_selected", topicPicSelected);
        startActivityForResult(intent, 128);
    }

    private void requestPermission(){
        // The camera is refused during a video call, a video conference, or call mode 2 under
        // CONF_DEPLOY_USM.
        if(VoipFunc.getIns().isVideoTalking()
                || VoipFunc.getIns().isVideoConfCallMode()
                || (2 == VoipFunc.getIns().getCallMode()
                    && ConfDeployMode.CONF_DEPLOY_USM == UportalConnectManager.getIns().getConfDeployMode())){
            DialogUtil.showToast(this, com.huawei.R.string.video_in_progress);
            return;
        }

        // For video, an ongoing VoIP call also blocks recording.
        if(isVideo && VoipFunc.getIns().isVoipCalling(true)){
            DialogUtil.showToast(this, com.huawei.R.string.call_in_progress);
            return;
        }

        if(isVideo){
            // Video needs both the camera and the microphone, and its capture path comes from
            // ChatJumpUtil.startCamera.
            NewPermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).callback(new NewPermissionUtils.FullCallback(){
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    mediaPath = ChatJumpUtil.startCamera(ExPictureMainActivity.this, isVideo, false);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // Only one dialog is shown, and a camera denial takes precedence over a
                    // microphone denial.
                    if (permissionsDenied.contains(Manifest.permission.CAMERA)) {
                        PermissionUtils.showNoPermissionDialog(com.huawei.R.string.apply_for_camera_permission, 0);
                    } else if (permissionsDenied.contains(Manifest.permission.RECORD_AUDIO)) {
                        PermissionUtils.showNoPermissionDialog(com.huawei.R.string.apply_for_record_permission, 0);
                    }
                }
            }).request();
        } else {
            // Pictures need only the camera, and their capture path comes from
            // AndroidQExtendUtil.startCamera with the time limit passed in.
            NewPermissionUtils.permission(Manifest.permission.CAMERA).callback(new NewPermissionUtils.SimpleCallback(){
                @Override
                public void onGranted() {
                    mediaPath = AndroidQExtendUtil.startCamera(ExPictureMainActivity.this, isVideo, timeLimit);
                }

                @Override
                public void onDenied() {
                    PermissionUtils.showNoPermissionDialog(com.huawei.R.string.apply_for_camera_permission, 0);
                }
            }).request();
        }
    }
}
