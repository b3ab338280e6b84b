// Stand-in for the HMS Scan Kit (com.huawei.hms.hmsscankit): the camera scan view. There is no
// camera: the view shows nothing, and a run hands it camera frames through onFrame. While the
// view is started and not paused, a frame holding a code of the set format is decoded and
// reported to the result callback; without continuous scan, scanning pauses after one result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private final Rect boundingBox;

    private final boolean continuouslyScan;

    private final int format;

    private OnResultCallback callback;

    private boolean started;

    private boolean paused;

    private boolean scanPaused;

    private boolean lightOn;

    private RemoteView(Context context, Rect boundingBox, boolean continuouslyScan, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.continuouslyScan = continuouslyScan;
        this.format = format;
    }

    public static class Builder {
        private Activity context;

        private Rect boundingBox;

        private boolean continuouslyScan = true;

        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /** The scan frame on screen; kept, while a handed frame is read whole. */
        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        /** HmsScan *_SCAN_TYPE flags, or 0 for every format. */
        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, continuouslyScan, format);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A camera frame. Decoded while scanning; true when it held a code and the callback was told.
     */
    public boolean onFrame(Bitmap frame) {
        if (!started || paused || scanPaused || callback == null) {
            return false;
        }
        HmsScan[] results = ScanUtil.decode(frame, format, false);
        if (results.length == 0) {
            return false;
        }
        if (!continuouslyScan) {
            scanPaused = true;
        }
        callback.onResult(results);
        return true;
    }

    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        callback = null;
    }
}
