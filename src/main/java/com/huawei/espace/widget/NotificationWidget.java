/*
 * Holds the fields of one notification and posts them to the NotificationManager under a fixed id,
 * so each later refurbish replaces the shown notification instead of adding another. Both
 * factories build the widget and show it at once. The setters only change the stored text, which
 * reaches the screen on the next refurbish. The posting time and ticker are fixed at creation, so
 * refreshes keep the original time.
 */
package com.huawei.espace.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.huawei.common.res.LocContext;
import com.huawei.espace.util.SimpleNotificationUtil;

/**
 * One notification of the app, shown as soon as it is made: small and large icon, title, text
 * and the intent a tap opens. Its text can be changed and the notification shown again
 * (refurbish), or taken away (cancel).
 */
public final class NotificationWidget {
    /**
     * Serves as both the notification id and the PendingIntent request code, so notify, cancel and
     * the tap intent all refer to the same entry.
     */
    private final int id;

    private final int smallIcon;

    private final int largeIcon;

    private Intent intent;

    private String title;

    /**
     * Holds the content text shown under the title.
     */
    private String context;

    private final long when;

    private final String ticker;

    private final boolean ongoing;

    private NotificationWidget(int id, int smallIcon, int largeIcon, Intent intent, String title,
            String context, long when, String ticker, boolean ongoing) {
        this.id = id;
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.intent = intent;
        this.title = title;
        this.context = context;
        this.when = when;
        this.ticker = ticker;
        this.ongoing = ongoing;
    }

    public static NotificationWidget newInstance(int id, int smallIcon, int largeIcon, Intent intent,
            String title, String context, long when, String ticker) {
        NotificationWidget widget = new NotificationWidget(id, smallIcon, largeIcon, intent, title, context,
                when, ticker, false);
        widget.refurbish();
        return widget;
    }

    /**
     * A notification that stays until it is cancelled (a call in progress).
     */
    public static NotificationWidget newInstance(int id, int smallIcon, int largeIcon, Intent intent,
            String title, String context, boolean ongoing) {
        // The current time becomes the posting time, and the title doubles as the ticker.
        NotificationWidget widget = new NotificationWidget(id, smallIcon, largeIcon, intent, title, context,
                System.currentTimeMillis(), title, ongoing);
        widget.refurbish();
        return widget;
    }

    public String getContext() {
        return context;
    }

    /**
     * Like setTitle, this changes nothing on screen until refurbish is called.
     */
    public void setContext(String context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Shows the notification with its current title and text.
     */
    public void refurbish() {
        Context ctx = LocContext.getContext();
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android O a notification needs a channel. The channel is created only when missing
        // and reused after that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = SimpleNotificationUtil.CHANNEL_NORMAL;
            if (manager.getNotificationChannel(channel) == null) {
                manager.createNotificationChannel(new NotificationChannel(channel, channel,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(ctx, channel);
        } else {
            builder = new Notification.Builder(ctx);
        }
        // An ongoing notification is not removed by a tap, while an ordinary one is.
        // FLAG_UPDATE_CURRENT makes the pending intent for this id carry the newest intent's
        // extras, which refurbish(Intent) relies on.
        builder.setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), largeIcon))
                .setContentTitle(title)
                .setContentText(context)
                .setTicker(ticker)
                .setWhen(when)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setContentIntent(PendingIntent.getActivity(ctx, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The id is the same each time, so this replaces any notification this widget already
        // showed.
        manager.notify(id, builder.build());
    }

    /**
     * Shows the notification again, a tap now opening the given intent.
     */
    public void refurbish(Intent newIntent) {
        intent = newIntent;
        refurbish();
    }

    /**
     * Removes the notification with this id. The widget can show it again through refurbish.
     */
    public void cancel() {
        ((NotificationManager) LocContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(id);
    }
}
