// Stand-in for the Tencent TBS/X5 SDK (com.tencent.smtt): the core's video player. It plays
// nothing; it keeps the path it was asked to open, which getOpenedVideo reports.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsVideo {
    private static String openedVideo;

    /** The player comes with the core, so it can be used once the core is set up. */
    public static boolean canUseTbsPlayer(Context context) {
        return QbSdk.canLoadX5FirstTimeThirdApp(context);
    }

    public static void openVideo(Context context, String videoUrl) {
        openedVideo = videoUrl;
    }

    /** The last path handed to openVideo, or null. */
    public static String getOpenedVideo() {
        return openedVideo;
    }
}
