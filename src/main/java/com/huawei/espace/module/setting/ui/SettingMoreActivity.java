/*
 * Personal settings screen that shows the signed-in user's head photo, signature and presence
 * status, and lets the user change each of them. A photo change runs through chained activity
 * results: onActivityResult treats request 1 as a gallery pick and request 2 as a camera capture,
 * and both lead to startCrop. startCrop fixes EXIF rotation and then launches a crop whose output
 * goes to a fixed per-account file; request 3 reads that file and uploads it, either as three
 * resized copies through the UPORTAL requester or as raw bytes through the service proxy.
 * Signature edits return as request 4 and are sent to the service. Outcomes arrive as local
 * broadcasts and are routed through the handler, while headTempPath, currentTimeStr and
 * editedSignature carry state between these asynchronous steps.
 */
package com.huawei.espace.module.setting.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.common.os.EventHandler;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.MyOtherInfo;
import com.huawei.contacts.PersonalContact;
import com.huawei.data.ExecuteResult;
import com.huawei.data.UploadHeadPhotoParam;
import com.huawei.data.UploadHeadPhotoResp;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.Services;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.function.SelfInfoFunc;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.module.headphoto.ContactHeadFetcher;
import com.huawei.espace.module.setting.logic.SetStateC;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.util.PermissionUtils;
import com.huawei.espace.widget.dialog.DialogCache;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.dialog.ProcessDialog;
import com.huawei.espace.widget.dialog.SimpleListDialog;
import com.huawei.espace.widget.photo.RoundCornerPhotoView;
import com.huawei.module.um.UmUtil;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.uportal.UportalConnectManager;
import com.huawei.uportal.data.ConfDeployMode;
import com.huawei.uportal.request.head.UportalSetHeadRequester;
import com.huawei.utils.ByteStreams;
import com.huawei.utils.FileUtil;
import com.huawei.utils.img.BitmapRotateUtil;
import com.huawei.utils.img.ExifOriUtil;
import com.huawei.utils.img.PhotoUtil;
import com.huawei.utils.io.Closeables;
import com.huawei.utils.permission.NewPermissionUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：设置主页面
 */
public class SettingMoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Subdirectory name under UmUtil.TEMP_PATH that holds the captured, cropped and resized photo
     * files.
     */
    private static final String HEAD = "head";

    /**
     * Request code for SignatureEditActivity; it shares the onActivityResult switch with the
     * literal codes 1 to 3, so it must stay distinct from them.
     */
    private static final int SIGNATURE_EDIT = 4;

    /**
     * Handler message codes: onBroadcastReceive sends them and handleMessage dispatches on them.
     */
    private static final int SET_SIGNATURE_SUCCESS = 0;

    private static final int SET_SIGNATURE_FAILED = 1;

    private static final int SET_HEAD_PHOTO_SUCCESS = 2;

    private static final int SET_HEAD_PHOTO_FAILED = 3;

    /**
     * 相册选取图片头像的宽高为52
     */
    public static final int REQ_WH_SMALL = 52;

    /**
     * 相册选取图片头像的宽高为120
     */
    public static final int REQ_WH_MEDIUM = 120;

    /**
     * 相册选取图片头像的宽高为320
     */
    public static final int REQ_WH_BIG = 320;

    /**
     * Extension of the raw camera capture, named account + currentTimeStr + this suffix.
     */
    private static final String JPG = ".jpg";

    /**
     * Suffix of the crop output; the name carries no timestamp, so each crop overwrites the
     * previous one for the same account.
     */
    private static final String CROP_PNG = "_crop.jpg";

    /**
     * Suffixes of the resized copies, which are written only on the UPORTAL upload path.
     */
    private static final String CROP_120_PNG = "_crop_120.jpg";

    private static final String CROP_52_PNG = "_crop_52.jpg";

    private static final String CROP_320_PNG = "_crop_320.jpg";

    /**
     * Intent action passed to startPhotoZoom to request cropping rather than picking.
     */
    private static final String CROP_ACTION = "com.android.camera.action.CROP";

    private RoundCornerPhotoView headImg;

    private TextView headHint;

    /**
     * Set in initializeData and null before it; every photo file path in this class is built from
     * it.
     */
    private String headTempPath;

    private RelativeLayout personalHeadLayout;

    private LinearLayout signatureLayout;

    private TextView signatureTxt;

    private TextView statusDesc;

    /**
     * Holds the last signature returned by the editor until the setsignature broadcast confirms
     * it; only then is it written to the local contact.
     */
    private String editedSignature;

    private ContactHeadFetcher headFetcher;

    SetStateC setStateC;

    /**
     * Empty until camera permission is granted, then "_" plus the capture time in milliseconds;
     * the camera and crop results rebuild the capture file name from this same value.
     */
    private String currentTimeStr = "";

    /**
     * Static shortcuts to the signed-in contact in ContactLogic and to the account in
     * CommonVariables; every read goes back to those singletons, so nothing is cached here.
     */
    static final class SelfHelper {
        private SelfHelper() {
        }

        static void setSignature(String signature) {
            ContactLogic.getIns().getMyContact().setSignature(signature);
        }

        static String getSignature() {
            return ContactLogic.getIns().getMyContact().getSignature();
        }

        static void setHeadNo(String headNo) {
            ContactLogic.getIns().getMyContact().setHead(headNo);
        }

        static String getHeadNo() {
            return ContactLogic.getIns().getMyContact().getHead();
        }

        static PersonalContact getSelf() {
            return ContactLogic.getIns().getMyContact();
        }

        static String getAccount() {
            return CommonVariables.getIns().getUserAccount();
        }
    }

    static final class SmHelper {
        private SmHelper() {
        }

        /**
         * True when the broadcast's status equals REQUEST_SUCCESS; it reads receiveData.data
         * without a null check.
         */
        static boolean isSuccess(LocalBroadcast.ReceiveData receiveData) {
            return ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.equals(receiveData.data.getStatus());
        }

        /**
         * Builds the upload parameter from the current account and the given bytes;
         * onPopupItemClick passes an empty array to restore the default head.
         */
        static UploadHeadPhotoParam make(byte[] data) {
            UploadHeadPhotoParam param = new UploadHeadPhotoParam();
            param.setEspaceNumber(SelfHelper.getAccount());
            param.setDatas(data);

            return param;
        }

        /**
         * For head photo broadcasts, a result of 1 counts as success; any other value is a
         * failure.
         */
        static boolean isOk(LocalBroadcast.ReceiveData receiveData) {
            return 1 == receiveData.result;
        }

        static ServiceProxy service() {
            return Services.getService();
        }
    }

    /**
     * Registered in initializeComposition and unregistered in clearData; onBroadcastReceive
     * matches actions against these same literal strings.
     */
    private String[] broadcastNames = new String[]{"com.huawei.espace.module.update_contact_view",
            "com.huawei.espace.service.setstatus", "com.huawei.espace.service.setsignature",
            "com.huawei.espace.service.set_headphoto"};

    /**
     * Created with no looper argument during activity construction, so it binds to the thread that
     * builds the activity and runs the view updates there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_SIGNATURE_SUCCESS:
                    updateSignatureDesc();
                    break;
                case SET_SIGNATURE_FAILED:
                    onSetSignatureFailed();
                    break;
                case SET_HEAD_PHOTO_SUCCESS:
                    onSetHeadImageSuccess(msg);
                    break;
                case SET_HEAD_PHOTO_FAILED:
                    onSetHeadImageFailed();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the temp directory path and creates it; every later file path assumes this has run.
     */
    private void initHeadTempPath() {
        headTempPath = UmUtil.TEMP_PATH + File.separator + HEAD;
        FileUtil.createPath(headTempPath, false);
    }

    /**
     * initializeComposition calls headFetcher.loadHead and uses setStateC through onClick, so
     * these must be created before it runs.
     */
    @Override
    public void initializeData() {
        initHeadTempPath();
        setStateC = new SetStateC(this);
        headFetcher = new ContactHeadFetcher(this);
    }

    @Override
    public void initializeComposition() {
        setContentView(com.braralio.dfht.customs.R.layout.setting_more);
        personalHeadLayout = findViewById(com.braralio.dfht.customs.R.id.personal_head_layout);
        signatureLayout = findViewById(com.braralio.dfht.customs.R.id.signature_layout);
        headImg = findViewById(com.braralio.dfht.customs.R.id.headImg);
        headHint = findViewById(com.braralio.dfht.customs.R.id.tv_hint);
        // 如果是华为云视讯则展示修改头像的提示
        headHint.setVisibility(CommonVariables.getIns().isHWUC() ? View.VISIBLE : View.GONE);
        signatureTxt = findViewById(com.braralio.dfht.customs.R.id.signature_txt);
        ViewGroup statusGroup = findViewById(com.braralio.dfht.customs.R.id.status_setting_layout);
        statusDesc = findViewById(com.braralio.dfht.customs.R.id.mystate_txt);
        ViewGroup personalInfoGroup = findViewById(com.braralio.dfht.customs.R.id.personal_info);
        signatureTxt.setHorizontallyScrolling(false);

        // The status row is made visible only when the contact ability reports normal presence;
        // otherwise it keeps the visibility set in the layout.
        if (ContactLogic.getIns().getAbility().isNormalPresenceAbility()) {
            statusGroup.setVisibility(View.VISIBLE);
        }
        //执行头像遮罩
        headImg.setBigMaskImage();
        personalHeadLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        statusGroup.setOnClickListener(this);
        // Opens PersonalSettingsActivity through click(), which applies the same fast-click guard
        // as onClick.
        click(personalInfoGroup, PersonalSettingsActivity.class);
        initReconnect(com.braralio.dfht.customs.R.id.settingall);
        setTitle(getString(R.string.personal_setting));

        String self = SelfHelper.getAccount();
        // The first load uses the account string; later refreshes pass the contact object instead.
        headFetcher.loadHead(self, headImg, true);

        registerBroadcast(broadcastNames);

        // Fills the signature and status rows from current state right after registering, so
        // changes that arrive later come in through broadcasts.
        updateSignatureDesc();
        updateStatusDesc();
    }

    /**
     * Signature and head-photo results go through handler messages, and a contact refresh goes
     * through handler.post, so their view work runs on the handler's thread. The status action
     * calls updateStatusDesc directly, which posts its own work to EventHandler.
     */
    public void onBroadcastReceive(LocalBroadcast.ReceiveData receiveData) {
        String action = receiveData.action;

        if ("com.huawei.espace.service.setsignature".equals(action)) {
            if (SmHelper.isSuccess(receiveData)) {
                // The signature is saved locally only on success, and it uses the value kept from
                // the most recent edit.
                SelfHelper.setSignature(editedSignature);
                handler.sendEmptyMessage(SET_SIGNATURE_SUCCESS);
            } else {
                handler.sendEmptyMessage(SET_SIGNATURE_FAILED);
            }
        } else if ("com.huawei.espace.module.update_contact_view".equals(action)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    headFetcher.loadHead(SelfHelper.getSelf(), headImg, true);
                    updateSignatureDesc();
                }
            });
        } else if ("com.huawei.espace.service.setstatus".equals(action)) {
            updateStatusDesc();
        } else if ("com.huawei.espace.service.set_headphoto".equals(action)) {
            if (SmHelper.isOk(receiveData)) {
                Logger.debug("eSpaceApp", "handle ok.");
                // A success result whose data is not an UploadHeadPhotoResp is dropped here with
                // no message sent.
                if (!(receiveData.data instanceof UploadHeadPhotoResp)) {
                    return;
                }

                // The head id travels as msg.obj; onSetHeadImageSuccess checks that it is a String
                // before using it.
                String head = ((UploadHeadPhotoResp) receiveData.data).getHeadId();
                handler.sendMessage(
                        handler.obtainMessage(SET_HEAD_PHOTO_SUCCESS, head));
            } else {
                handler.sendEmptyMessage(SET_HEAD_PHOTO_FAILED);
            }
        }
    }

    public void clearData() {
        unRegisterBroadcast(broadcastNames);
    }


    @Override
    public void onClick(View v) {
        // Debounces repeated taps; the same check guards the personal info row in click().
        if (isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == com.braralio.dfht.customs.R.id.signature_layout) {
            onClickSignatureTxt();
        } else if (id == com.braralio.dfht.customs.R.id.personal_head_layout) {
            showPhotoOptionsDialog();
        } else if (id == com.braralio.dfht.customs.R.id.status_setting_layout) {
            if (setStateC != null) {
                setStateC.showStatusChooseDialog();
            }
        }
    }

    /**
     * Resolves the picked content URI to a file path and crops that file; it relies on the result
     * intent being non-null.
     */
    private void onActivityResultParsePickIntent(Intent data) {
        Uri uri = data.getData();
        String filePath = FileUtil.checkFile(FileUtil.getPath(this, uri));
        startCrop(new File(filePath));
    }

    /**
     * Rebuilds the capture file name from the currentTimeStr set in requestCameraPermission, so it
     * points at the file the camera was asked to write.
     */
    private void onActivityResultParseCameraIntent() {
        startCrop(new File(headTempPath,
                SelfHelper.getAccount() + currentTimeStr + JPG));
    }

    /**
     * Deletes the raw capture before uploading; the crop output lives in a separate file, so the
     * upload is unaffected.
     */
    private void onActivityResultParseCropIntent() {
        File file = new File(headTempPath,
                SelfHelper.getAccount() + currentTimeStr + JPG);
        if (file.exists()) {
            file.delete();
        }

        prepareUpload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns before the switch and also skips the super call
        // at the end.
        Logger.debug("eSpaceApp", "requestCode=" + requestCode + "resultCode=" + resultCode);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            // 从相册选取
            case 1: {
                onActivityResultParsePickIntent(data);
                break;
            }
            // 拍照
            case 2: {
                onActivityResultParseCameraIntent();
                break;
            }
            // 裁剪
            case 3: {
                onActivityResultParseCropIntent();
                break;
            }
            // Only sends the request here; the local contact is updated when the setsignature
            // broadcast reports success.
            case SIGNATURE_EDIT: {
                editedSignature = data.getStringExtra("signature_result");
                getService().setSignature(editedSignature);
                break;
            }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the whole crop file into memory; the debug log rounds the size down, for example
     * 204800 bytes prints 200kB.
     */
    private void prepareUpload() {
        byte[] data = null;
        FileInputStream in = null;

        try {
            try {
                in = FileUtil.newFileInputStream(getCropFilePath());
                data = ByteStreams.toByteArray(new BufferedInputStream(in));
                Logger.debug("eSpaceApp", "data.size(): " + (data.length / 1024) + "kB");

                // On UPORTAL servers, three resized copies are made from the same crop file and
                // uploaded by path, each compression given the original byte length. Other servers
                // receive the raw bytes through uploadHeadPhoto.
                if (NetworkInfoManager.AutServerType.UPORTAL == NetworkInfoManager.getIns().getAutServerType()) {
                    // 生成52*52尺寸的头像压缩图片
                    PhotoUtil.compressPicture(getCropFilePath(), get52CropFilePath(),
                            REQ_WH_SMALL, data.length);
                    // 生成120*120尺寸的头像压缩图片
                    PhotoUtil.compressPicture(getCropFilePath(), get120CropFilePath(),
                            REQ_WH_MEDIUM, data.length);
                    // 生成320*320尺寸的头像压缩图片
                    PhotoUtil.compressPicture(getCropFilePath(), get320CropFilePath(),
                            REQ_WH_BIG, data.length);
                    // 走新接口上传头像
                    UportalSetHeadRequester headRequest = new UportalSetHeadRequester(
                            get52CropFilePath(), get120CropFilePath(), get320CropFilePath());
                    headRequest.sendRequest();
                } else {
                    uploadHeadPhoto(data);
                }
            } finally {
                // Closes the stream before either catch runs; a failure is only logged, and no
                // toast or dialog is shown.
                Closeables.closeCloseable(in);
            }
        } catch (OutOfMemoryError e) {
            Logger.error("eSpaceApp", "outofMemory");
        } catch (IOException e) {
            Logger.error("eSpaceApp", e.getMessage());
        }
    }

    /**
     * The request is sent even for an empty array, which restores the default head. In that case
     * no progress dialog opens, so the outcome shows only through the set_headphoto broadcast.
     */
    private void uploadHeadPhoto(byte[] data) {
        ServiceProxy service = SmHelper.service();
        if (null == service) {
            Logger.warn("eSpaceApp", "service null!");
            return;
        }
        UploadHeadPhotoParam param = SmHelper.make(data);
        ExecuteResult result = service.sendUploadHeadPhotoRequest(param);

        if (data.length == 0) {
            Logger.warn("eSpaceApp", "reset default");
            return;
        }
        // The dialog is tied to the request result; onSetHeadImageSuccess and onSetHeadImageFailed
        // close it through DialogCache.
        DialogUtil.showProcessDialog(this, getString(R.string.uploading_head_photo), result);
    }

    private void startCrop(final File file) {
        if (null == file) {
            return;
        }
        // An orientation of zero or below goes straight to cropping. A positive value is first
        // rotated on a background thread, and the crop starts from onPostExecute after the
        // rotation returns.
        final int ori = ExifOriUtil.getExifOrientation(file.getAbsolutePath());
        if (ori <= 0) {
            // 默认没有旋转。
            startPhotoZoom(AndroidSystemUtil.getFileUri(file), CROP_ACTION);
            return;
        }
        // Stays on screen during the rotation and is closed through DialogCache in onPostExecute.
        new ProcessDialog(this, R.string.setting_processing).show();

        // 异步旋转图片。
        new AsyncTask<Integer, Integer, Object>() {
            @Override
            protected Object doInBackground(Integer... params) {
                // 旋转图片。
                new BitmapRotateUtil(getWindowManager().getDefaultDisplay(), file.getAbsolutePath()).rotate(ori);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                DialogCache.getIns().close();
                startPhotoZoom(AndroidSystemUtil.getFileUri(file), CROP_ACTION);
            }
        }.execute();
    }

    /**
     * 获取裁剪后图片的路径。
     */
    private String getCropFilePath() {
        // Shared by the crop output and the upload input; since the name carries no timestamp,
        // both sides agree without passing the path around.
        return headTempPath + File.separator + SelfHelper.getAccount() + CROP_PNG;
    }

    private String get120CropFilePath() {
        String filePath = headTempPath + File.separator + SelfHelper.getAccount()
                + CROP_120_PNG;
        return filePath;
    }

    private String get52CropFilePath() {
        String filePath = headTempPath + File.separator + SelfHelper.getAccount()
                + CROP_52_PNG;
        return filePath;
    }

    private String get320CropFilePath() {
        return headTempPath + File.separator + SelfHelper.getAccount() + CROP_320_PNG;
    }

    /**
     * Used both for picking, with ACTION_PICK and the media store URI, and for cropping, with
     * CROP_ACTION and a file URI. Both cases hand the same crop output URI to AndroidSystemUtil.
     */
    private void startPhotoZoom(Uri uri, String action) {
        if (null == uri || TextUtils.isEmpty(action)) {
            Logger.debug("eSpaceApp", "uri or action is null!");
            return;
        }

        // 头像为圆形头像，所以在裁剪出图片的时候需要考虑到压缩后头像的清晰度
        // 默认边长为100像素，可由服务器下发的配置覆盖
        int sideLength = 100;
        MyOtherInfo info = ContactLogic.getIns().getMyOtherInfo();
        if (info != null) {
            // When MyOtherInfo is non-null its value replaces 100 unconditionally, whatever value
            // it returns.
            sideLength = info.getPictureSideLength();
        }
        Logger.debug("eSpaceApp", "sideLength = " + sideLength);
        AndroidSystemUtil.startPhotoZoom(uri, action, this, sideLength,
                // 路径
                Uri.fromFile(new File(getCropFilePath())));

    }

    /**
     * 上传成功。
     */
    private void onSetHeadImageSuccess(Message msg) {
        // An empty head id is still stored and reloaded, which is how restoring the default head
        // appears; only a non-empty id shows the success toast.
        Logger.debug("eSpaceApp", "set head photo success");
        DialogCache.getIns().close();
        if (!(msg.obj instanceof String)) {
            return;
        }
        String headNum = (String) msg.obj;
        SelfHelper.setHeadNo(headNum);
        headFetcher.loadHead(SelfHelper.getSelf(), headImg, true);

        if (!TextUtils.isEmpty(headNum)) {
            DialogUtil.showToast(this, getString(R.string.upload_success));
        }
    }

    /**
     * 上传失败。
     */
    private void onSetHeadImageFailed() {
        // The toast is skipped when checkOffline returns true; the dialog is closed in either
        // case.
        Logger.debug("eSpaceApp", "set head photo failed");
        DialogCache.getIns().close();
        if (DialogUtil.checkOffline()) {
            return;
        }
        DialogUtil.showToast(this, getString(R.string.upload_failed));
    }

    /**
     * Passes the currently displayed text to the editor; the edited value comes back as request
     * SIGNATURE_EDIT.
     */
    protected void onClickSignatureTxt() {
        Intent intent = new Intent(this, SignatureEditActivity.class);
        intent.putExtra("signature", getSignatureString());
        startActivityForResult(intent, SIGNATURE_EDIT);
    }

    /**
     * Reads from the view rather than from the contact, so it returns whatever updateSignatureDesc
     * last displayed.
     */
    private String getSignatureString() {
        if (signatureTxt.getText() == null) {
            return "";
        }
        return signatureTxt.getText().toString();
    }

    protected void onSetSignatureFailed() {
        if (DialogUtil.checkOffline()) {
            return;
        }
        DialogUtil.showToast(this, getString(R.string.request_failed));
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space reserved when the signature is empty.
     */
    protected void updateSignatureDesc() {
        signatureTxt.setText(SelfHelper.getSignature());

        if (TextUtils.isEmpty(SelfHelper.getSignature())) {
            signatureTxt.setVisibility(View.INVISIBLE);
        } else {
            signatureTxt.setVisibility(View.VISIBLE);
        }

    }

    // 我的状态
    private void updateStatusDesc() {
        // Runs on EventHandler and sets the text from there. Status 0 maps to online, 1 to busy, 2
        // to un_interuptable and 3 to away; any other value, such as 4 or -1, shows offline.
        EventHandler.getIns().post(new Runnable() {
            @Override
            public void run() {
                int status = SelfInfoFunc.getIns().getStatus();
                String statusDes = getString(com.huawei.media.R.string.offline);
                switch (status) {
                    case 0: {
                        statusDes = getString(com.huawei.media.R.string.online);
                        break;
                    }
                    case 1: {
                        statusDes = getString(com.huawei.media.R.string.busy);
                        break;
                    }
                    case 2: {
                        statusDes = getString(com.huawei.media.R.string.un_interuptable);
                        break;
                    }
                    case 3: {
                        statusDes = getString(com.huawei.media.R.string.away);
                        break;
                    }
                    default:
                        break;
                }
                statusDesc.setText(statusDes);
            }
        });
    }

    // 设置为点击事件
    private void click(ViewGroup group, final Class<?> activity) {
        // Starts the given activity with no extras, guarded by isFastClick.
        group.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                Intent intent = new Intent(SettingMoreActivity.this, activity);
                startActivity(intent);
            }

        });

    }

    /**
     * The index follows the order in getPhotoOptions: 0 picks from the gallery, 1 takes a photo,
     * and 2 restores the default head. Option 2 is listed only when a head number is set.
     */
    private void onPopupItemClick(int index) {
        switch (index) {
            case 0: {
                // 请求存储权限
                requestExternalPermission(0);
                break;
            }
            case 1: {
                // 请求存储权限，摄像头权限
                requestExternalPermission(1);
                break;
            }
            case 2: {
                if (NetworkInfoManager.AutServerType.UPORTAL == NetworkInfoManager.getIns().getAutServerType()) {
                    // Built without paths, unlike the one in prepareUpload; on this path it serves
                    // to restore the default head.
                    UportalSetHeadRequester headRequest = new UportalSetHeadRequester();
                    headRequest.sendRequest();
                } else {
                    uploadHeadPhoto(new byte[0]);
                }
                break;
            }
            default:
                break;
        }
    }

    private void showPhotoOptionsDialog() {
        final List<Object> options = getPhotoOptions();
        final SimpleListDialog simpleDialog = new SimpleListDialog(this, options);
        simpleDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                simpleDialog.dismiss();
                // Every entry from getPhotoOptions is a String, so each position reaches
                // onPopupItemClick.
                if (options.get(position) instanceof String) {
                    onPopupItemClick(position);
                }
            }
        });
        simpleDialog.show();
    }

    /**
     * Returns two entries, or three when the contact already has a head number, which lines up
     * with the index cases in onPopupItemClick.
     */
    protected List<Object> getPhotoOptions() {
        List<Object> options = new ArrayList<Object>();
        options.add(getString(R.string.pick_local_photo));
        options.add(getString(R.string.take_photo));
        if (!TextUtils.isEmpty(SelfHelper.getHeadNo())) {
            options.add(getString(R.string.restore_default_head));
        }
        return options;
    }

    private void requestCameraPermission() {
        // The camera is refused during a video call, in video conference mode, or in call mode 2
        // when the conference deploy mode is USM.
        if (VoipFunc.getIns().isVideoTalking() || VoipFunc.getIns().isVideoConfCallMode() ||
                (VoipFunc.getIns().getCallMode() == 2
                        && UportalConnectManager.getIns().getConfDeployMode() == ConfDeployMode.CONF_DEPLOY_USM)) {
            // 视频通话中不能使用摄像头
            DialogUtil.showToast(this, R.string.video_in_progress);
            return;
        }

        NewPermissionUtils.permission(Manifest.permission.CAMERA).
                callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // A fresh timestamp per capture gives each photo a new file name, and the
                        // camera and crop results read this same field back.
                        currentTimeStr = "_" + System.currentTimeMillis();
                        AndroidSystemUtil.startCamera(SettingMoreActivity.this,
                                new File(headTempPath,
                                        SelfHelper.getAccount() + currentTimeStr + JPG));
                    }

                    @Override
                    public void onDenied() {
                        Logger.info("eSpaceApp", "camera permission denied");
                        PermissionUtils.showNoPermissionDialog(R.string.apply_for_camera_permission,
                                0);
                    }
                }).request();
    }

    /**
     * The same index switch runs at once when storage permission is already granted, or after the
     * grant callback otherwise. Index 0 opens the gallery picker and index 1 continues to the
     * camera permission check; any other index does nothing.
     */
    private void requestExternalPermission(final int index) {
        if (NewPermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            switch (index) {
                case 0:
                    startPhotoZoom(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            Intent.ACTION_PICK);
                    break;
                case 1:
                    requestCameraPermission();
                    break;
            }
            return;
        }

        NewPermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        switch (index) {
                            case 0:
                                startPhotoZoom(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        Intent.ACTION_PICK);
                                break;
                            case 1:
                                requestCameraPermission();
                                break;
                        }
                    }

                    @Override
                    public void onDenied() {
                        // A denial only shows a toast; the photo flow stops here until the user
                        // taps again.
                        DialogUtil.showToast(SettingMoreActivity.this,
                                getString(com.braralio.dfht.customs.R.string.permission_apply_external));
                    }
                }).request();
    }
}
