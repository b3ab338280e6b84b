/*
 * Hosts a camera code scanner and an album-image decoder, then sends the first decoded value
 * either to a shared result decoder or back to the caller as an activity result. onCreate inflates
 * the layout and asks for camera permission. Only a grant runs startScan, so remoteView stays null
 * until then and the lifecycle forwarders check for that. Live scan results and picked photos both
 * end in dealScanData, which reads the launching intent's "id" and "data" extras to choose the
 * route and then pops this activity. The flash and album controls share one debounced click
 * listener.
 */
package com.huawei.espace.extend.hwscan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.common.res.LocContext;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.qrcode_fix.util.QRResultUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.os.ActivityStack;
import com.huawei.utils.permission.NewPermissionUtils;

public class HWScanActivity extends BaseActivity {
    /**
     * Built in startScan only after camera permission is granted. It stays null before that or
     * after a denial, which is why the lifecycle overrides and clearData test it first.
     */
    private RemoteView remoteView;

    private FrameLayout fmLayout;
    private ImageView ivScanView;
    private LinearLayout llFlash;
    private ImageView ivFlash;
    private TextView tvFlash;
    private LinearLayout llAlbum;

    /**
     * Releases the scanner view's resources. If scanning never started, this does nothing.
     */
    @Override
    public void clearData() {
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extend_aty_hwscan);
        setTitle("\u626b\u7801");
        initBackView();
        initView();

        // Scanning starts only from the grant callback, which passes on the saved state so the
        // scanner view can restore itself. On denial, the dialog's button closes this activity
        // instead.
        NewPermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startScan(savedInstanceState);
                    }

                    @Override
                    public void onDenied() {
                        DialogUtil.showSingleButtonDialog(LocContext.getContext(),
                                LocContext.getString(R.string.permission_apply_camera),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityStack.getIns().popup(HWScanActivity.this);
                                    }
                                });
                    }
                }).request();
    }

    @Override
    public void initializeData() {

    }

    @Override
    public void initializeComposition() {

    }

    private void initView() {
        fmLayout = findViewById(R.id.fmLayout_scan);
        ivScanView = findViewById(R.id.iv_scanView_scan);
        llFlash = findViewById(R.id.flashLightLayout_scan);
        llFlash.setOnClickListener(onClickListener);
        ivFlash = findViewById(R.id.flashLightIv_scan);
        tvFlash = findViewById(R.id.flashLightTv_scan);
        llAlbum = findViewById(R.id.albumLayout_scan);
        llAlbum.setOnClickListener(onClickListener);
    }

    /**
     * Centres a square box of 200 dp on the screen. At density 3 on a 1080x2340 display, rectWidth
     * is 600, so the box is left 240, right 840, top 870, bottom 1470. Integer halving drops a
     * pixel for odd widths: 525 gives halves of 262, so the box is 524 wide.
     */
    private void startScan(Bundle savedState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int dw = dm.widthPixels;
        int dh = dm.heightPixels;
        int rectWidth = (int) (200 * dm.density);
        Rect scanFrame = new Rect();
        scanFrame.left = dw / 2 - rectWidth / 2;
        scanFrame.right = dw / 2 + rectWidth / 2;
        scanFrame.top = dh / 2 - rectWidth / 2;
        scanFrame.bottom = dh / 2 + rectWidth / 2;

        // Continuous scanning is off, and the result callback below also pauses scanning before it
        // handles the result. The bounding box limits where codes are looked for.
        remoteView = new RemoteView.Builder().setContext(this)
                .setBoundingBox(scanFrame)
                .setContinuouslyScan(false)
                .setFormat(0)
                .build();
        // The scanner view gets onCreate with the saved state before it is added to the layout and
        // started, following the activity lifecycle that drives it.
        remoteView.onCreate(savedState);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        fmLayout.addView(remoteView, params);
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                remoteView.pauseContinuouslyScan();
                dealScanData(result);
            }
        });
        // Started directly here because the permission grant can arrive after the activity's own
        // onStart has run while remoteView was still null.
        remoteView.onStart();
    }

    /**
     * Each lifecycle override forwards the same call to the scanner view once it exists, keeping
     * its camera in step with the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    /**
     * isLightOn is the state before the toggle. The icon's selected state is set to the opposite,
     * which matches the light after switchLight flips it, and the label text changes with it.
     */
    private void switchFlash(boolean isLightOn) {
        if (isLightOn) {
            ivFlash.setSelected(false);
            tvFlash.setText("\u6253\u5f00\u95ea\u5149\u706f");
        } else {
            ivFlash.setSelected(true);
            tvFlash.setText("\u5173\u95ed\u95ea\u5149\u706f");
        }
        remoteView.switchLight();
    }

    /**
     * Album picking needs read access to external storage. On denial only a toast is shown.
     */
    private void requestAlbum() {
        NewPermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        AndroidSystemUtil.startPhotoPick(HWScanActivity.this);
                    }

                    @Override
                    public void onDenied() {
                        DialogUtil.showToast(LocContext.getContext(),
                                LocContext.getString(R.string.permission_apply_external));
                    }
                }).request();
    }

    /**
     * A null array means the image could not be loaded or decoded, and it yields a toast. A
     * non-null but empty array still reaches dealScanData, which turns it into an empty string.
     */
    private void decodePhoto(Intent data) {
        Uri uri = data.getData();
        HmsScan[] hmsScans = HmsScanUtil.checkQRCodeImage(uri);
        if (hmsScans == null) {
            DialogUtil.showToast(LocContext.getContext(), "\u56fe\u7247\u89e3\u6790\u5931\u8d25");
        }else {
            dealScanData(hmsScans);
        }
    }

    /**
     * Uses only the first code's original value, falling back to "" when the array is null or
     * empty, its first entry is null, or the value is empty. With no "id" extra the value goes to
     * QRResultUtil. With id "jsToAndroid" it becomes result code 1002, with the caller's "data"
     * extra echoed back under "name". Any other id sets no result. In every case the activity is
     * then popped.
     */
    private void dealScanData(HmsScan[] hmsScans) {
        String data = hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null
                && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())
                ? hmsScans[0].getOriginalValue() : "";
        final String exength = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(exength)) {
            QRResultUtil.resultDecoder(LocContext.getContext(), data);
        }else {
            if (exength.equals("jsToAndroid")) {
                String webviewCallBackName = getIntent().getStringExtra("data");
                Intent intentResult = new Intent();
                intentResult.putExtra("name", webviewCallBackName);
                intentResult.putExtra("data", data);
                setResult(1002, intentResult);
            }
        }
        ActivityStack.getIns().popup(HWScanActivity.class);
    }

    /**
     * Taps that DeviceManager.isFastClick reports as too fast are dropped. The flash branch passes
     * the current light status so switchFlash can update the controls to match.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (DeviceManager.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.flashLightLayout_scan:
                    switchFlash(remoteView.getLightStatus());
                    break;
                case R.id.albumLayout_scan:
                    requestAlbum();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only request code 1 is handled here, as the album pick. A cancelled pick returns early, so
     * decodePhoto is not reached.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            decodePhoto(data);
        }
    }
}
