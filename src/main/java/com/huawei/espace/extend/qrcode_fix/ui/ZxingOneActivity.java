/*
 * Scans QR codes and barcodes from the camera or from a picked picture, then routes the decoded
 * text. initializeComposition asks for camera permission, and once it is granted, initScan sets
 * the scanner to all barcode types and attaches the delegate; onStart and onStop start and stop
 * the camera. A live scan reaches the delegate's onScanQRCodeSuccess. An album pick goes through
 * requestPermission, a picker started with request code 10, and onActivityResult, which decodes
 * the picture on a worker thread. Both paths vibrate and end in intentResultPage, which hands the
 * text on and closes this screen.
 */
package com.huawei.espace.extend.qrcode_fix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.file.picture.ui.ExPictureMainActivity;
import com.huawei.espace.extend.qrcode_fix.core.BarcodeType;
import com.huawei.espace.extend.qrcode_fix.core.QRCodeView;
import com.huawei.espace.extend.qrcode_fix.util.ImageUtil;
import com.huawei.espace.extend.qrcode_fix.util.QRResultUtil;
import com.huawei.espace.extend.qrcode_fix.zxing.QRCodeDecoder;
import com.huawei.espace.extend.qrcode_fix.zxing.ZXingView;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.module.um.MediaRetriever;
import com.huawei.os.ActivityStack;
import com.huawei.utils.permission.NewPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 二维码/条形码 扫描界面.
 */
public class ZxingOneActivity extends BaseActivity {

    private ImageView ivBack;

    private ZXingView zXingView;

    private LinearLayout llAlbum;

    private LinearLayout llFlash;

    private ImageView ivFlash;

    private TextView tvFlash;

    private Context context;

    private Intent intent;

    /**
     * Only switchFlash changes this flag, and the flash button reads it to decide whether the next
     * tap opens or closes the light.
     */
    private boolean isFlashOpen = false;

    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_zxing_one);

        initView();
        initData();
    }

    @Override
    public void clearData() {
        // Releases the scanner view when the base activity clears its data.
        zXingView.onDestroy();
    }

    private void initView() {
        ivBack = findViewById(R.id.backIv);
        ivBack.setOnClickListener(onClickListener);

        zXingView = findViewById(R.id.zxing_scan_zxingOne);

        llAlbum = findViewById(R.id.albumLayout);
        llAlbum.setOnClickListener(onClickListener);

        llFlash = findViewById(R.id.flashLightLayout);
        llFlash.setOnClickListener(onClickListener);

        ivFlash = findViewById(R.id.flashLightIv);
        tvFlash = findViewById(R.id.flashLightTv);
    }

    private void initData() {
        requestCameraPermission();
    }

    private void initScan() {
        // Runs only after camera permission is granted, so without it no delegate is attached and
        // no live scan result is delivered.
        zXingView.setType(BarcodeType.ALL, null);
        zXingView.setDelegate(delegate);
    }

    /**
     * 开启关闭闪光灯. <br>
     *
     * @param flash 传入的UI样式指示
     */
    private void switchFlash(int flash) {
        // Only 8 opens the light and any other value closes it; the click listener passes 8 when
        // the flag is false and 9 when it is true.
        if (flash == 8) {
            ivFlash.setImageResource(R.drawable.extend_ic_open);
            tvFlash.setText("关闭闪光灯");
            zXingView.openFlashlight();
            isFlashOpen = true;
        } else {
            ivFlash.setImageResource(R.drawable.extend_ic_close);
            tvFlash.setText("打开闪光灯");
            zXingView.closeFlashlight();
            isFlashOpen = false;
        }
    }

    @Override
    protected void onStart() {
        // The camera is started each time the screen becomes visible and stopped in onStop, so
        // returning from the album picker restarts the preview.
        zXingView.startCamera();
        zXingView.startSpotAndShowRect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        zXingView.stopCamera();
        super.onStop();
    }

    /**
     * 申请读写文件权限. <br>
     */
    private void requestPermission() {
        NewPermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE")
                .callback(new NewPermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setClass(context, ExPictureMainActivity.class);
                // Request code 10 is the value onActivityResult checks to pick up the selected
                // image.
                startActivityForResult(intent, 10);
            }

            @Override
            public void onDenied() {
                DialogUtil.showSingleButtonDialog(context, "此功能读写文件权限，请授权后重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Denying storage access closes the scan screen once the dialog button is
                        // pressed.
                        ActivityStack.getIns().popup(ZxingOneActivity.class);
                    }
                });
            }
        }).request();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从相册返回
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            try {
                // The picker returns the selection as a serializable list under "selectpaths", and
                // only the first item is decoded; a failed cast or missing data falls into the
                // catch block below.
                List<MediaRetriever.Item> items = (ArrayList<MediaRetriever.Item>) data.getSerializableExtra("selectpaths");
                if (items == null || items.isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.showSingleButtonDialog(context, "抱歉，解析失败，换个图片试试",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 重新启动扫码
                                            zXingView.startSpot();
                                        }
                                    });
                        }
                    });
                    return;
                }

                // 图片路径
                Uri uri = null;
                // An item whose bucket id is -1 is turned into a file URI from its path; any other
                // item supplies its own URI.
                if (items.get(0).getBucketId() == -1L) {
                    uri = Uri.fromFile(new File(items.get(0)
                            .getFilePath()));
                } else {
                    uri = items.get(0).getUri();
                }

                // Resolved on the main thread before the worker starts, so the worker only needs
                // the final path string.
                final String path = ImageUtil.getImageAbsolutePath(context, uri);

                // 图片解析比较耗时，在子线程中执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 解析二维码/条码
                        String result = QRCodeDecoder.syncDecodeQRCode(path);

                        // For a null or empty result, the dialog's button restarts spotting so the
                        // user can scan again without leaving the screen.
                        if (TextUtils.isEmpty(result)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtil.showSingleButtonDialog(context,
                                            "抱歉，图片解析失败或图片数据为空，换个图片试试", new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    zXingView.startSpot();
                                                }
                                            });
                                }
                            });
                        } else {
                            // The vibration runs on the worker thread; only the page routing is
                            // posted to the UI thread.
                            vibrate();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted to the UI thread because intentResultPage may show a
                                    // dialog, set the result and close the activity.
                                    intentResultPage(result);
                                }
                            });
                        }
                    }
                }).start();
            } catch (Exception e) {
                // This catches failures before the worker starts, such as the cast, list access or
                // path lookup. An exception inside the worker thread is not caught here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.showSingleButtonDialog(context,
                                "抱歉，解析异常，换个图片试试", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // 重新启动扫码
                                        zXingView.startSpot();
                                    }
                                });
                    }
                });
            }
        }
        // The superclass receives every result, including request code 10 after it has been
        // handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void intentResultPage(String result) {
        // When the user is away, isDo shows an offline dialog that closes the screen, and the
        // scanned text is discarded.
        if (!isDo()) {
            return;
        }

        Intent intent = getIntent();
        // With no "id" extra the text goes to QRResultUtil.resultDecoder. With "jsToAndroid", the
        // caller's "data" extra is returned as "name" and the scan as "data" under result code
        // 1002. Any other id delivers nothing.
        if (TextUtils.isEmpty(intent.getStringExtra("id"))) {
            QRResultUtil.resultDecoder(context, result);
        } else if (intent.getStringExtra("id").equals("jsToAndroid")) {
            String name = intent.getStringExtra("data");
            Intent data = new Intent();
            data.putExtra("name", name);
            data.putExtra("data", result);
            setResult(1002, data);
        }

        // Reached in every case except the away check, so each routed result closes the scanner.
        ActivityStack.getIns().popup(ZxingOneActivity.class);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.backIv:
                    // The back button pops this instance, while the dialogs elsewhere pop by
                    // class.
                    ActivityStack.getIns().popup(ZxingOneActivity.this);
                    break;
                case R.id.albumLayout:
                    requestPermission();
                    break;
                case R.id.flashLightLayout:
                    // For example, with the light off the flag is false and 8 is passed to open
                    // it; the next tap sees true and passes 9 to close it.
                    if (isFlashOpen) {
                        switchFlash(9);
                    } else {
                        switchFlash(8);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    private QRCodeView.Delegate delegate = new QRCodeView.Delegate() {
        @Override
        public void onCameraAmbientBrightnessChanged(boolean isDark) {
        }

        @Override
        public void onScanQRCodeSuccess(String result) {
            // The live path routes the text the same way as the album path but calls
            // intentResultPage directly, without posting it through runOnUiThread.
            vibrate();
            intentResultPage(result);
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            // If the camera cannot be opened, the camera-permission message is shown and its
            // button closes the scanner.
            DialogUtil.showSingleButtonDialog(context, getString(com.huawei.R.string.apply_for_camera_permission),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityStack.getIns().popup(ZxingOneActivity.class);
                        }
                    });
        }
    };


    private boolean isDo() {
        // Shared guard for both result paths: a false return means the offline dialog is already
        // showing and will close the screen.
        if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showSingleButtonDialog(this, getResources().getString(com.huawei.R.string.offlinetip),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityStack.getIns().popup(ZxingOneActivity.class);
                        }
                    });
            return false;
        }

        return true;
    }

    /**
     * 震动. <br>
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // vibrate(long) takes milliseconds, so 200L gives a 200 ms pulse.
        vibrator.vibrate(200L);
    }

    private void requestCameraPermission() {
        NewPermissionUtils.permission("android.permission.CAMERA").callback(new NewPermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Scanning is set up only here, so a denied permission leaves the view without a
                // barcode type or delegate.
                initScan();
            }

            @Override
            public void onDenied() {
                DialogUtil.showSingleButtonDialog(context, getResources().getString(com.huawei.R.string.apply_for_camera_permission), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Denial ends the screen after the message, since scanning cannot proceed
                        // without the camera.
                        ActivityStack.getIns().popup(ZxingOneActivity.this);
                    }
                });
            }
        }).request();
    }
}
