/*
 * Builds and posts status-bar notifications, making sure a notification channel exists on API 26
 * and later before a builder is used or a notification is shown. Each public builder method first
 * checks for the channel and creates it if absent. It then returns an ongoing, non-auto-cancelling
 * builder with the app logo, which the caller turns into a Notification and passes to
 * showNotification under an id such as ID_DOWNLOAD or ID_NORMAL. removeNotification cancels by
 * that same id, which is how these ongoing notifications leave the tray through this class.
 */
package com.huawei.espace.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.huawei.media.R;

/**
 * Notification的封装，注意这里有两点
 * 1.Android新版本，通知必须要有渠道，否则通知不会显示
 * 2.新渠道，默认不震动，默认不会在横幅显示等等
 */
public class SimpleNotificationUtil {

    //前者用于下载的通知窗
    public static final String CHANNEL_DOWNLOAD = "channel_download";
    /**
     * Channel ids are passed straight to the channel constructor, so each distinct string becomes
     * its own channel sharing the same display name.
     */
    public static final String CHANNEL_NORMAL = "channel_normal";
    /**
     * Posting again under the same id replaces the existing notification rather than adding a
     * second one.
     */
    public static final int ID_DOWNLOAD = 1000;
    public static final int ID_NORMAL = 1100;

    /*
     * API 26起新增渠道通道，旧版本不带渠道
     */
    private static Notification.Builder getBuilder(Context context, String channelId){
        // The channel-aware constructor exists only from API 26; older releases have no channels,
        // so the id is dropped there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return new Notification.Builder(context.getApplicationContext(), channelId);
        }else {
            return new Notification.Builder(context.getApplicationContext());
        }
    }

    private static NotificationManager getManager(Context context){
        return (NotificationManager)context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    //新版本创建渠道
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel getChannel(String channelId){
        // Default importance, lights on and no launcher badge; the display name is the same for
        // every channel id.
        NotificationChannel channel = new NotificationChannel(channelId, "自建通知渠道", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setShowBadge(false);
        return channel;
    }

    //创建通道
    private static void createChannel(Context context, String channelId) {
        NotificationManager manager = getManager(context);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 nothing is created, and isChannelExist returns true there, so the
            // builder methods never reach this path on old releases.
            manager.createNotificationChannel(getChannel(channelId));
        }
    }

    //是否已经存在通道
    private static boolean isChannelExist(Context context, String channelId) {
        NotificationManager manager = getManager(context);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return manager.getNotificationChannel(channelId) != null;
        }else{
            // Reporting true on old releases keeps callers from trying to create a channel the
            // platform lacks.
            return true;
        }
    }

    /*
     * 简单的常驻通知
     */
    public static Notification.Builder toNormalNotification(final Context context, final String channelId,
                                                            final String title, final String content) {
        // Must happen before the notification is posted, because on API 26 and later a
        // notification naming a missing channel is not shown.
        if(!isChannelExist(context, channelId)) {
            createChannel(context, channelId);
        }

        Notification.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = new Notification.Builder(context, channelId);
        }else{
            builder = new Notification.Builder(context);
        }

        builder.setSmallIcon(R.drawable.extend_ic_app_logo);
        builder.setContentTitle(title);
        builder.setContentText(content);
        // Auto-cancel off and ongoing on keep the notification in the tray after taps and swipes
        // until removeNotification is called with its id.
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        return builder;
    }

    public static Notification.Builder toProgressNotification(final Context context, final String channelId, final String title,
                                                              final int max, final int progress) {
        if(!isChannelExist(context, channelId)) {
            createChannel(context, channelId);
        }

        Notification.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = new Notification.Builder(context, channelId);
        }else{
            builder = new Notification.Builder(context);
        }

        builder.setSmallIcon(R.drawable.extend_ic_app_logo);
        builder.setContentTitle(title);
        // Determinate bar: max 100 and progress 40 draws it 40% filled; callers update it by
        // posting a new notification under the same id.
        builder.setProgress(max, progress, false);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        return builder;
    }

    public static Notification.Builder toFileOpenNotification(final Context context, final String channelId,
                                                              final String title, final String content, Intent intent) {
        if(!isChannelExist(context, channelId)) {
            createChannel(context, channelId);
        }

        Notification.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = new Notification.Builder(context, channelId);
        }else{
            builder = new Notification.Builder(context);
        }

        builder.setSmallIcon(R.drawable.extend_ic_app_logo);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        // Request code 0 and no flags; a tap launches the given activity intent, and since
        // auto-cancel is off the notification remains afterwards.
        builder.setContentIntent(PendingIntent.getActivity(context,0,intent,0));
        return builder;
    }

    public static void showNotification(Context context, int id, Notification notification) {
        NotificationManager manager = getManager(context);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Rechecked here so a notification built outside this class still gets its channel
            // created before notify.
            if(!isChannelExist(context, notification.getChannelId())) {
                createChannel(context, notification.getChannelId());
            }
        }
        manager.notify(id, notification);
    }

    public static void removeNotification(Context context, int id) {
        // Cancels by id only, so the id must match the one given to showNotification.
        getManager(context).cancel(id);
    }
}
