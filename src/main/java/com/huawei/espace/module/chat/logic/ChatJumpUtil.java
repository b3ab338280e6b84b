package com.huawei.espace.module.chat.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.contacts.PersonalContact;
import com.huawei.espace.extend.util.AndroidQExtendUtil;
import com.huawei.espace.module.chat.ui.ChatActivity;
import com.huawei.espace.module.chat.ui.VideoPlayerActivity;

/**
 * Opens the chat screen.
 */
public final class ChatJumpUtil {

    private ChatJumpUtil() {
    }

    /**
     * Opens the one-to-one chat with the contact (by its eSpace number).
     */
    public static void goToChat(Context context, PersonalContact contact) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("eSpaceNumber", contact.getEspaceNumber());
        context.startActivity(intent);
    }

    /**
     * Opens the one-to-one chat with the eSpace account (extras "eSpaceNumber", "contact_name").
     */
    public static void goToChat(Context context, String account, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("eSpaceNumber", account);
        intent.putExtra("contact_name", name);
        context.startActivity(intent);
    }

    /**
     * Opens the chat of a group (extras "group_id", "group_name").
     */
    public static void gotoGroupChat(Context context, String groupId, String groupName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_name", groupName);
        context.startActivity(intent);
    }

    /**
     * Starts the camera app for a photo or a video (with result code 254) and returns the path
     * of the file it is to write.
     */
    public static String startCamera(Activity activity, boolean isVideo, boolean timeLimit) {
        return AndroidQExtendUtil.startCamera(activity, isVideo, timeLimit);
    }

    /**
     * Opens the video player with result code 255: to choose a video of the album (chooseMedia)
     * or to use or retake one just recorded. Its answer: "send_message" with "videoPath", or
     * "is_retake". The player needs the path, the mode and the size limit (0: none); the source
     * screen, group-zone and time-limit options do not change how it plays.
     */
    public static void startVideoPlayerActivity(Activity activity, String path,
            boolean chooseMedia, int fromActivity, boolean isGroupZone, boolean fromCamera,
            long fileMaxSize, boolean timeLimit) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("choose_media", chooseMedia);
        intent.putExtra("fileMaxsize", fileMaxSize);
        activity.startActivityForResult(intent, 255);
    }
}
