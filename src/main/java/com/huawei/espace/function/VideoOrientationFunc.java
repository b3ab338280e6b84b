package com.huawei.espace.function;

/**
 * The orientation of video calls: made once, when the main screen starts.
 */
public final class VideoOrientationFunc {
    private static VideoOrientationFunc instance;

    private VideoOrientationFunc() {
    }

    public static synchronized VideoOrientationFunc getInstance() {
        if (instance == null) {
            instance = new VideoOrientationFunc();
        }
        return instance;
    }
}
