/*
 * Builds, shows and removes notifications through the application context's notification manager.
 * Both getNormalBuilder and showNotification call ensureChannel first, so on Android 8 and later a
 * channel id is created on first use, labelled with string espace and default importance; older
 * releases have no channels. Notices are posted and cancelled by id, so reusing an id replaces or
 * removes that notice.
 */
package com.huawei.espace.extend.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.braralio.dfht.customs.R;

/**
 * Plain notifications of the app (e.g. the "running in the background" notice), each on a
 * channel that is created when missing.
 */
public final class ExNotificationUtil {
    private ExNotificationUtil() {
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void ensureChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getManager(context);
            // Only a missing channel is created, so one already there keeps its settings.
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId,
                        context.getString(R.string.espace), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    public static Notification.Builder getNormalBuilder(Context context, String channelId, String title,
            String content) {
        ensureChannel(context, channelId);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.extend_ic_app_logo);
        builder.setContentTitle(title);
        builder.setContentText(content);
        // Auto-cancel removes the notice when the user taps it.
        builder.setAutoCancel(true);
        return builder;
    }

    public static void showNotification(Context context, String channelId, int id, Notification notification) {
        // Showing ensures the channel too, so a notification built elsewhere can still be posted
        // on a channel id not used before.
        ensureChannel(context, channelId);
        getManager(context).notify(id, notification);
    }

    public static void removeNotification(Context context, int id) {
        getManager(context).cancel(id);
    }
}
