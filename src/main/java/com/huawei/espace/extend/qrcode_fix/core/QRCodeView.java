package com.huawei.espace.extend.qrcode_fix.core;

import android.content.Context;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * The camera scan view: shows the back camera's preview and, while spotting, decodes its frames
 * (decodeFrame, by the subclass) until one holds a code, which goes to the delegate; spotting
 * then stops until startSpot.
 */
public abstract class QRCodeView extends FrameLayout
        implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final SurfaceView preview;

    private Camera camera;

    private boolean surfaceReady;

    private boolean spotting;

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Opens the back camera and shows its preview; the delegate hears when it cannot be opened.
     */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Decodes the preview's frames until one holds a code. */
    public void startSpot() {
        spotting = true;
        if (camera != null) {
            camera.setPreviewCallback(this);
        }
    }

    /** Starts spotting; the scan frame is the one the layout draws over the preview. */
    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
        }
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * The text of the code a preview frame (NV21, width x height) holds, or null.
     */
    protected abstract String decodeFrame(byte[] data, int width, int height);

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        String result = decodeFrame(data, size.width, size.height);
        if (!TextUtils.isEmpty(result)) {
            stopSpot();
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
        } catch (IOException e) {
            return;
        }
        camera.setDisplayOrientation(90);
        camera.startPreview();
        if (spotting) {
            camera.setPreviewCallback(this);
        }
    }

    private void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    public interface Delegate {
        /** Whether the camera's picture turned dark (light enough again: false). */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
