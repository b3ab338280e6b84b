/*
 * Keeps one NotificationWidget per integer id in a shared static map. Each show method builds a
 * click Intent, creates a widget under a fixed id or a string hash id, and stores it. Each cancel
 * method removes the widget by that id and cancels it. Fixed ids cover group and single messages,
 * department notices, meetings, calls, bulletins, email and extended VoIP calls. Send-fail,
 * friend-request and group-event notices use hash codes of numbers or group ids instead. On API 26
 * and above, notificationChannelPermission checks whether this app's notifications and channels
 * are enabled, and can show a dialog that leads to the system settings.
 */
package com.huawei.espace.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.res.LocContext;
import com.huawei.contacts.ContactTools;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.data.entity.DepartmentNotice;
import com.huawei.data.unifiedmessage.ResourcesParser;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.util.DeviceUtil;
import com.huawei.espace.module.bulletin.ui.BulletinActivity;
import com.huawei.espace.module.conference.ui.ConferenceDetailActivity;
import com.huawei.espace.module.email.view.EmailSendActivity;
import com.huawei.espace.module.main.ui.DepartmentNoticeActivity;
import com.huawei.espace.module.main.ui.TempActivity;
import com.huawei.espace.widget.NotificationWidget;
import com.huawei.espace.widget.dialog.ConfirmTitleDialog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, and the private constructor below blocks instances. Map access goes
 * through static synchronized methods, so a show and a cancel for the same id cannot interleave.
 */
public final class NotificationUtil {
    /**
     * ADD_GROUP, KICK_GROUP, REMOVE_GROUP and AUTO_JOIN_GROUP are values for the isAdd argument of
     * showGroupNotification, not notification ids, even though 2 and 3 equal CALL_NOTIFY and
     * MEETING_NOTIFY.
     */
    public static final int ADD_GROUP = 1;

    /**
     * Intents built with this action also get CATEGORY_NOTIFY and a "type" extra that tells which
     * notification produced them.
     */
    public static final String ACTION_NOTIFY = "com.braralio.customs.eSpaceMobileApp.notify.SYSTEM.DIR";

    public static final String CATEGORY_NOTIFY = "com.braralio.customs.eSpaceMobileApp.notify.SYSTEM_CATEGORY";

    public static final int CALL_NOTIFY = 2;

    /**
     * These parentheses wrap the call duration that refurbishCallNotification(String) appends to
     * the call notification text.
     */
    private static final char CALL_STATE_TIME_END = ')';

    private static final char CALL_STATE_TIME_START = '(';

    /**
     * This is the conference id behind the current meeting notice. Only new or modified meeting
     * notices set it, and cancelMeetingNotification compares against it so that cancels for other
     * conferences are ignored.
     */
    private static String conferenceID;

    public static final int DEPT_NOTIFY = 5;

    private static final int EMAIL_NOTIFY = 9;

    public static final int EXTEND_VOIP = 100;

    public static final int GROUP_MESSAGE_NOTIFY = 6;

    public static final int KICK_GROUP = 2;

    public static final int MEETING_NOTIFY = 3;

    public static final int MESSAGE_NOTIFY = 4;

    public static final int REMOVE_GROUP = 3;
    
    public static final int SYSTEM_BACKGROUND = 0x01; // 1

    public static final int AUTO_JOIN_GROUP = 4;

    /**
     * 推送黑色泡泡通知栏消息通知的id
     */
    public static final int BULLE_MESSAGE_NOTIFY = 8;

    /**
     * Maps a notification id to the widget last shown under it. put only swaps the map entry and
     * does not call cancel on the earlier widget, which is why several show methods call a cancel
     * method first.
     */
    private static Map<Integer, NotificationWidget> notificationMap = new HashMap<Integer, NotificationWidget>();

    /**
     * showAddFriendNotification sets this to true when the app was not on top as the request
     * arrived; it is read through isFromBackground.
     */
    private static boolean fromBackground; // 是否是从后台跳进来

    private NotificationUtil() {
    }

    // 显示群组消息推送
    public static synchronized void showGroupMessageNotification(int count,
            String lastMsg) {
        // Drops the previous group summary so that the new one replaces it under the same
        // GROUP_MESSAGE_NOTIFY id.
        cancelGroupMessageNotification();
        Intent intentConversation = new Intent(ACTION_NOTIFY);
        intentConversation.putExtra("msgtype", "groupMessage");
        intentConversation.putExtra("type", "toMainConversation");
        intentConversation.addCategory(CATEGORY_NOTIFY);
        // The count fills the hint string's placeholder; for example, count 3 gives a
        // three-message summary title. The content text passed below is null, so only the title
        // and ticker carry text.
        String hint = LocContext.getString(R.string.group_message_hint, count);
        String ticker = LocContext.getString(R.string.have_new_message,
                lastMsg);
        NotificationWidget notificationWidget = NotificationWidget
                .newInstance(GROUP_MESSAGE_NOTIFY,
                        R.drawable.message_notice_icon,
                        com.huawei.media.R.drawable.extend_ic_app_logo, intentConversation,
                        hint, null, System.currentTimeMillis(), ticker);
        notificationMap.put(GROUP_MESSAGE_NOTIFY, notificationWidget);
    }

    /**
     * 将消息字符串交给ResourcesParser处理
     */
    private static String getReplacedString(String message) {
        // Both message notifications run their text through this before it reaches the content and
        // ticker.
        return new ResourcesParser(message).getReplacedString();
    }

    /**
     * Intent填充内容快速方法
     */
    public static void setClass(Intent intent, Class<?> cs) {
        // This action is set on every path, whichever class is finally chosen.
        intent.setAction("com.huawei.espace.module.chat.chatfragment");
        // 判断全局是否支持AndroidFragment
        if (SelfDataHandler.getIns().getSelfData().isSupportFragment()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "fragment_mainactivity");
            intent.setClass(LocContext.getContext(), TempActivity.class);
        } else {
            intent.setClass(LocContext.getContext(), cs);
        }
    }

    // 群发消息发送失败时推送
    public static synchronized void showSendFailGroupMessageNotification(
            String groupId, String groupName, Class<?> cs) {
        Intent intent = new Intent();
        setClass(intent, cs);
        intent.putExtra("group_id", groupId);

        String hint = LocContext.getString(R.string.send_fail_news);

        // For group id 42 the id is "group-42".hashCode(), while a single-chat send-fail notice
        // for number 42 uses "42".hashCode(), so the two never collide by design.
        String groupIdType = "group-" + groupId;// 区分conversation的id和群组id
        NotificationWidget notificationWidget = NotificationWidget
                .newInstance(groupIdType.hashCode(),
                        com.braralio.dfht.customs.R.drawable.sendfail_groupmessage_icon,
                        com.braralio.dfht.customs.R.drawable.sendfail_titlemessage_icon, intent, hint,
                        groupName, System.currentTimeMillis(), hint);
        // The map key is the same hash as the widget id, so cancelNotification with that hash
        // reaches this entry.
        notificationMap.put(groupIdType.hashCode(), notificationWidget);
    }

    public static synchronized void cancelGroupMessageNotification() {
        cancelNotification(GROUP_MESSAGE_NOTIFY);
    }

    // 显示消息推送
    public static synchronized void showMessageNotification(String number,
            String lastMsg, String userName, Class<?> cs) {
        // 当有新的消息到来时删除之前的多个消息合并提示
        cancelMessageNotification();
        Intent intent = new Intent();
        setClass(intent, cs);
        // A null or empty number leaves the eSpaceNumber extra out entirely.
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("eSpaceNumber", number);
        }
        String message = getReplacedString(lastMsg);
        // The ticker joins the user name, a localized separator and the parsed message with no
        // added spaces.
        String ticker = userName + LocContext.getString(R.string.notify_m)
                + message;
        NotificationWidget notificationWidget = NotificationWidget
                .newInstance(MESSAGE_NOTIFY, R.drawable.message_notice_icon,
                        com.huawei.media.R.drawable.extend_ic_app_logo, intent, userName,
                        message, System.currentTimeMillis(), ticker);
        notificationMap.put(MESSAGE_NOTIFY, notificationWidget);
    }

    // 单聊消息发送失败时推送
    public static synchronized void showSendFailMessageNotification(
            String number, String name, Class<?> cs) {
        Intent intent = new Intent();
        setClass(intent, cs);
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("eSpaceNumber", number);
        }
        intent.putExtra("name", name);

        String hint = LocContext.getString(R.string.send_fail_news);
        String contentText = LocContext.getString(R.string.chat_with, name);
        // The id is the plain number hash, which is exactly what
        // cancelSendFailNotification(number) later removes. number must be non-null here, since
        // its hashCode is the id.
        NotificationWidget notificationWidget = NotificationWidget.newInstance(
                number.hashCode(), com.braralio.dfht.customs.R.drawable.sendfail_message_icon,
                com.braralio.dfht.customs.R.drawable.sendfail_titlemessage_icon, intent, hint,
                contentText, System.currentTimeMillis(), hint);
        notificationMap.put(number.hashCode(), notificationWidget);
    }

    // 显示消息推送
    public static synchronized void showMessageNotification(
            String conversationId, String content, String lastMsg,
            String userName) {
        // This overload shares MESSAGE_NOTIFY with the one above, so calling either replaces the
        // other's notification.
        cancelMessageNotification();
        Intent intentConversation = new Intent(ACTION_NOTIFY);
        intentConversation.putExtra("msgtype", "instantmessage");
        intentConversation.putExtra("type", "toMainConversation");
        intentConversation.addCategory(CATEGORY_NOTIFY);
        String ticker = userName + LocContext.getString(R.string.notify_m)
                + getReplacedString(lastMsg);
        NotificationWidget notificationWidget = NotificationWidget
                .newInstance(MESSAGE_NOTIFY, R.drawable.message_notice_icon,
                        com.huawei.media.R.drawable.extend_ic_app_logo, intentConversation,
                        getReplacedString(conversationId), content,
                        System.currentTimeMillis(), ticker);
        notificationMap.put(MESSAGE_NOTIFY, notificationWidget);
    }

    // 群组聊天中显示消息通知栏
    public static synchronized void showGroupMessageNotification(
            String groupId, String groupName, String lastMsg,
            String fromDisplayName, Class<?> cs) {
        // This shares GROUP_MESSAGE_NOTIFY with the count-based summary, so a per-group notice and
        // the summary replace each other.
        cancelGroupMessageNotification();
        Intent intent = new Intent();
        setClass(intent, cs);
        intent.putExtra("group_id", groupId);

        String hint = LocContext.getString(R.string.have_new_message, groupName);

        String message = getReplacedString(lastMsg);
        // With sender A and message hi, the text becomes "A:hi". With no sender, only the message
        // shows.
        if (!TextUtils.isEmpty(fromDisplayName)) {
            message = fromDisplayName + ":" + message;
        }
        notificationMap.put(GROUP_MESSAGE_NOTIFY,
                NotificationWidget.newInstance(GROUP_MESSAGE_NOTIFY,
                        R.drawable.message_notice_icon,
                        com.huawei.media.R.drawable.extend_ic_app_logo, intent, hint, message,
                        System.currentTimeMillis(), hint));
    }

    /**
     * 调用邮件集成相关接口后的状态提示
     * 
     * @param hintStringId
     *            通知栏状态提示
     */
    public static synchronized void showEmailSendNotification(int hintStringId) {
        // The same localized status serves as title, content and ticker. No cancel runs first, so
        // an earlier EMAIL_NOTIFY entry is only overwritten in the map.
        String status = LocContext.getString(hintStringId);

        Intent intentConversation = new Intent(LocContext.getContext(),
                EmailSendActivity.class);
        notificationMap.put(
                EMAIL_NOTIFY,
                NotificationWidget.newInstance(EMAIL_NOTIFY,
                        R.drawable.message_notice_icon,
                        com.huawei.media.R.drawable.extend_ic_app_logo, intentConversation,
                        status, status, System.currentTimeMillis(), status));
    }

    public static synchronized void cancelEmailNotification() {
        cancelNotification(EMAIL_NOTIFY);
    }

    public static synchronized void cancelMessageNotification() {
        cancelNotification(MESSAGE_NOTIFY);
    }

    // 显示部门通知的消息推送
    public static synchronized void showDeptNotification(
            DepartmentNotice departmentNotice, String lastMsg, String userName) {

        cancelDeptNotification();

        Intent intentConversation = new Intent(LocContext.getContext(),
                DepartmentNoticeActivity.class);
        // The notice object travels as an intent extra, so the detail screen receives it without
        // another lookup.
        intentConversation.putExtra("department_notice", departmentNotice);
        NotificationWidget notificationWidget = NotificationWidget.newInstance(
                DEPT_NOTIFY, com.braralio.dfht.customs.R.drawable.dept_notice,
                com.braralio.dfht.customs.R.drawable.dept_icon,
                intentConversation, lastMsg, userName,
                System.currentTimeMillis(), lastMsg);
        notificationMap.put(DEPT_NOTIFY, notificationWidget);
    }

    // 显示部门通知的消息推送
    public static synchronized void showDeptNotification(String lastMsg,
            String userName) {

        cancelDeptNotification();

        Intent intentConversation = new Intent(ACTION_NOTIFY);
        intentConversation.putExtra("msgtype", "departmentnotice");
        intentConversation.putExtra("type", "toMainConversation");
        intentConversation.addCategory(CATEGORY_NOTIFY);
        // Here the content text is empty and userName is used only as the ticker, unlike the
        // overload above, where userName is the content.
        NotificationWidget notificationWidget = NotificationWidget.newInstance(
                DEPT_NOTIFY, com.braralio.dfht.customs.R.drawable.dept_notice,
                com.braralio.dfht.customs.R.drawable.dept_icon,
                intentConversation, lastMsg, "", System.currentTimeMillis(),
                userName);
        notificationMap.put(DEPT_NOTIFY, notificationWidget);
    }

    public static synchronized void cancelDeptNotification() {
        Logger.debug("eSpaceApp", "cancelDeptNotification");
        cancelNotification(DEPT_NOTIFY);
    }

    public static synchronized void cancelMeetingNotification(String id) {
        // A null stored id, or an id from another conference, leaves the current meeting notice in
        // place. Cancel-type notices do not update conferenceID.
        if (conferenceID != null && conferenceID.equals(id)) {
            cancelNotification(MEETING_NOTIFY);
        }
    }

    // 显示会议
    public static synchronized void showMeetingNotification(String id,
            int type, String name, String time) {
        String hint;
        Intent intent;
        // Type 0 uses meeting_hint and 1 uses meeting_modify_hint, and both open the conference
        // detail screen with the id in a bundle. Any other type is treated as a cancellation: it
        // uses an ACTION_NOTIFY intent that carries the title and time.
        if (type == 0 || type == 1) {
            if (type == 0) {
                hint = LocContext.getString(R.string.meeting_hint);
            } else {
                hint = LocContext.getString(R.string.meeting_modify_hint);
            }
            conferenceID = id;
            intent = new Intent(LocContext.getContext(),
                    ConferenceDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("conference_id", id);
            intent.putExtra("intent_transfer_key", bundle);
        } else {
            hint = LocContext.getString(R.string.meeting_cancel_hint);

            intent = new Intent(ACTION_NOTIFY);
            intent.putExtra("type", "meetingCancelNotify");
            intent.putExtra("title", name);
            intent.putExtra("time", time);
            intent.addCategory(CATEGORY_NOTIFY);
        }
        // The earlier meeting notice is cancelled whatever its conference, so at most one meeting
        // notice is tracked at a time.
        if (notificationMap.containsKey(MEETING_NOTIFY)) {
            notificationMap.get(MEETING_NOTIFY).cancel();
            notificationMap.remove(MEETING_NOTIFY);
        }
        notificationMap.put(MEETING_NOTIFY, NotificationWidget.newInstance(
                MEETING_NOTIFY, com.braralio.dfht.customs.R.drawable.request_notice_icon,
                com.braralio.dfht.customs.R.drawable.request_icon, intent, hint, "",
                System.currentTimeMillis(), hint));
    }

    public static synchronized <T> void showCallNotification(String title,
            String hint, Class<T> activity, String id) {
        // This uses the newInstance overload that takes a trailing boolean and no timestamp. No
        // earlier call widget is cancelled first; the map entry is simply replaced.
        Intent intent = new Intent(LocContext.getContext(), activity);
        Bundle bundle = new Bundle();
        bundle.putString("conference_id", id);
        intent.putExtra("intent_transfer_key", bundle);
        notificationMap.put(CALL_NOTIFY, NotificationWidget.newInstance(
                CALL_NOTIFY, com.braralio.dfht.customs.R.drawable.call_notify_icon,
                com.braralio.dfht.customs.R.drawable.phone_04,
                intent, title, hint, true));
    }

    /**
     * Strips an earlier "(...)" suffix and appends the new duration. For example, "Calling(00:05)"
     * with duration 00:06 becomes "Calling(00:06)". Only a '(' after the first character counts as
     * a suffix start. Without a call notification, nothing happens.
     */
    public static synchronized void refurbishCallNotification(String duration) {
        NotificationWidget n = notificationMap.get(CALL_NOTIFY);
        if (n != null) {
            String context = n.getContext();
            if (context.indexOf(CALL_STATE_TIME_START) > 0) {
                context = context.substring(0,
                        context.indexOf(CALL_STATE_TIME_START));
            }
            n.setContext(new StringBuilder(context)
                    .append(CALL_STATE_TIME_START).append(duration)
                    .append(CALL_STATE_TIME_END).toString());
            n.refurbish();
        }
    }

    public static synchronized <T> void refurbishCallNotification(String title,
            String context, Class<T> activity, String id) {
        // An empty title or context keeps the current value. With a null activity only the text is
        // redrawn. Otherwise the click intent is rebuilt with the conference id bundle, as in
        // showCallNotification.
        NotificationWidget n = notificationMap.get(CALL_NOTIFY);
        if (n != null) {
            if (!TextUtils.isEmpty(title)) {
                n.setTitle(title);
            }
            if (!TextUtils.isEmpty(context)) {
                n.setContext(context);
            }
            if (activity == null) {
                n.refurbish();
            } else {
                Intent intent = new Intent(LocContext.getContext(), activity);
                Bundle bundle = new Bundle();
                bundle.putString("conference_id", id);
                intent.putExtra("intent_transfer_key", bundle);
                n.refurbish(intent);
            }
        }
    }

    public static synchronized void cancelCallNotification() {
        cancelNotification(CALL_NOTIFY);
    }

    public static synchronized void showPushBulleNotification() {
        // Clears the earlier bulletin notice so that only one BULLE_MESSAGE_NOTIFY is tracked.
        cancelBulletinNotification();
        Intent intent = new Intent(LocContext.getContext(),
                BulletinActivity.class);
        String hint = LocContext.getString(R.string.have_new_news);
        notificationMap.put(BULLE_MESSAGE_NOTIFY, NotificationWidget
                .newInstance(BULLE_MESSAGE_NOTIFY, com.braralio.dfht.customs.R.drawable.system_notice,
                        com.braralio.dfht.customs.R.drawable.request_bulle_icon, intent, hint, "",
                        System.currentTimeMillis(), hint));
    }

    public static synchronized void cancelBulletinNotification() {
        cancelNotification(BULLE_MESSAGE_NOTIFY);
    }

    public static synchronized boolean isNotificationExist(int type) {
        // True while a widget is stored under the id, that is, after a show and before
        // cancelNotification or cancelAll.
        return notificationMap.get(type) != null;
    }

    // 显示添加好友推送
    public static synchronized void showAddFriendNotification(PersonalContact c,
            String messageID) {
        Intent intent = new Intent(ACTION_NOTIFY);
        String hint = LocContext.getString(R.string.add_friend,
                ContactTools.getDisplayName(c));
        intent.putExtra("type", "addFriend");
        intent.putExtra("personContact", c);
        intent.putExtra("messageId", messageID);
        intent.addCategory(CATEGORY_NOTIFY);
        Logger.debug("eSpaceApp",
                "noti-top->" + DeviceUtil.isTopApp());
        // Records whether the app was off the top when the request came, so that isFromBackground
        // can report it later.
        NotificationUtil.setFromBackground(!DeviceUtil.isTopApp());
        Logger.debug("eSpaceApp",
                "noti-top->" + DeviceUtil.isTopApp());
        // The id is the hash of the contact's eSpace number, giving one notice per requester; a
        // repeat request from the same contact replaces the map entry. c and its number must be
        // non-null.
        notificationMap.put(c.getEspaceNumber().hashCode(), NotificationWidget
                .newInstance(c.getEspaceNumber().hashCode(),
                        com.braralio.dfht.customs.R.drawable.request_notice_icon,
                        com.braralio.dfht.customs.R.drawable.request_icon,
                        intent, hint, "", System.currentTimeMillis(), hint));
    }

    // 显示群组邀请
    public static synchronized void showGroupNotification(String name,
            String group, String groupId, String number, int isAdd, String msgID) {
        Intent intent = new Intent(ACTION_NOTIFY);

        String hint = null;
        // An isAdd value outside the four codes leaves hint null, so the widget gets a null title
        // and ticker.
        switch (isAdd) {
        case AUTO_JOIN_GROUP:
            hint = LocContext.getString(R.string.auto_joinin_group_notify,
                    group);
            break;
        case ADD_GROUP:
            hint = LocContext.getString(R.string.add_group_hint, name, group);
            break;
        case KICK_GROUP:
            hint = LocContext.getString(R.string.group_delete, group);
            break;
        case REMOVE_GROUP:
            hint = LocContext.getString(R.string.remove_group_hint, group);
            break;
        default:
            break;
        }
        intent.putExtra("type", "addGroup");
        intent.putExtra("is_add", isAdd);
        intent.putExtra("eSpaceNumber", number);
        intent.putExtra("peopleName", name);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", group);
        intent.putExtra("messageId", msgID);
        intent.addCategory(CATEGORY_NOTIFY);

        // Appending the event code keeps different events on one group apart. Group g1 with
        // ADD_GROUP gives "g11".hashCode(), and with KICK_GROUP gives "g12".hashCode().
        int num = (groupId + isAdd).hashCode();

        NotificationWidget notificationWidget = NotificationWidget.newInstance(
                num, com.braralio.dfht.customs.R.drawable.request_notice_icon,
                com.braralio.dfht.customs.R.drawable.request_icon,
                intent, hint, "", System.currentTimeMillis(), hint);
        notificationMap.put(num, notificationWidget);
    }

    public static synchronized void refurbishBackGroundNotification(int count) {
    }

    public static synchronized void cancelBackGroundNotification() {
    }

    public static synchronized void cancelNotification(int what) {
        // Removing first, and cancelling only when something was stored, turns repeated cancels
        // for the same id into no-ops.
        NotificationWidget notificationWidget = notificationMap.remove(what);
        Logger.debug("eSpaceApp",
                "type=" + what + ":notif" + (notificationWidget == null));
        if (notificationWidget != null) {
            Logger.debug("eSpaceApp", "notificationWidget.canel");
            notificationWidget.cancel();
        }
    }

    public static synchronized void cancelAll() {
        // Empties the map without calling each widget's cancel. The system manager then clears
        // every notification this app has posted, including any not tracked in the map.
        notificationMap.clear();
        ((NotificationManager) LocContext.getContext().getSystemService(
                Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public static boolean isFromBackground() {
        return fromBackground;
    }

    public static void setFromBackground(boolean fromBackground) {
        NotificationUtil.fromBackground = fromBackground;
    }

    /**
     * This method is not synchronized itself and relies on the synchronized cancelNotification. A
     * null number does nothing. It removes the entry keyed by number.hashCode(), the id that
     * showSendFailMessageNotification uses.
     */
    public static void cancelSendFailNotification(String number) {
        if (null != number) {
            cancelNotification(number.hashCode());
        }
    }

    /**
     * 功能：显示扩展的voip通知
     *
     * @param extendIntent
     */
    public static synchronized void showExtendVoipNotification(
            Intent extendIntent) {
        cancelMessageNotification(); // 在显示extend_voip之前需要清除当前显示的message_notify通知
        cancelNotification(EXTEND_VOIP); // 在显示extend_voip通知之前需要清除当前显示的extend_voip通知
        long time = System.currentTimeMillis();
        // Title, content and ticker are fixed text here rather than resources; extendIntent is
        // used as given for the click.
        String extendVoipTitle = "你有一个VOIP通话需要接听";
        String extendVoipContext = "点击接听通话，如果已经接听，请忽略";
        String extendVoipTicker = "点击接听通话，如果已经接听，请忽略";
        NotificationWidget notificationWidget = NotificationWidget.newInstance(
                EXTEND_VOIP, com.braralio.dfht.customs.R.drawable.call_notify_icon,
                com.huawei.media.R.drawable.extend_ic_app_logo, extendIntent, extendVoipTitle,
                extendVoipContext, time, extendVoipTicker);
        notificationMap.put(EXTEND_VOIP, notificationWidget);
    }

    /**
     * Below API 26 this returns at once. If app notifications are off, the dialog shows unless the
     * user chose not to be asked again. If notifications are on, the dialog shows only when some
     * channel is off, under the same opt-out rule.
     */
    public static void notificationChannelPermission(final Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        final boolean hasPermission = isNotificationEnableV26(context);
        if (!hasPermission) {
            if (CommonVariables.getIns().isNotShowNotificationSettingDialogAgain()) {
                return;
            }
            showDialogToSetting(context);
            return;
        }
        if (!isNotificationChannelClosed()) {
            // Resetting the opt-out here means declining the dialog only lasts while something
            // stays blocked; once everything is enabled, a later block prompts again.
            CommonVariables.getIns().setNotShowNotificationSettingDialogAgain(false);
            return;
        }
        if (CommonVariables.getIns().isNotShowNotificationSettingDialogAgain()) {
            return;
        }
        showDialogToSetting(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isNotificationChannelClosed() {
        final NotificationManager nm = (NotificationManager) LocContext.getContext()
                .getSystemService(

                        Context.NOTIFICATION_SERVICE);
        final List<NotificationChannel> channels = nm.getNotificationChannels();
        for (NotificationChannel channel : channels) {
            if (channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Calls the hidden getService and areNotificationsEnabledForPackage(pkg, uid) through
     * reflection. Any exception, such as a missing method, is logged and reported as false, which
     * leads notificationChannelPermission toward the dialog.
     */
    private static boolean isNotificationEnableV26(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // android.app.NotificationManager
            Method getService = notificationManager.getClass().getDeclaredMethod("getService");
            getService.setAccessible(true);
            Object iNotificationManager = getService.invoke(notificationManager);

            String pkg = context.getApplicationContext().getPackageName();
            int uid = context.getApplicationInfo().uid;

            Method areNotificationsEnabledForPackage = iNotificationManager.getClass()
                    .getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            areNotificationsEnabledForPackage.setAccessible(true);

            return (Boolean) areNotificationsEnabledForPackage.invoke(iNotificationManager, pkg, uid);
        } catch (Exception e) {
            Logger.error("eSpaceService", e);
        }
        return false;
    }

    /**
     * The right button opens this package's notification settings, and the left button only stores
     * the don't-ask-again choice. Touching outside closes the dialog without storing anything.
     */
    private static void showDialogToSetting(final Activity context) {

        ConfirmTitleDialog confirmDialog = new ConfirmTitleDialog(context, R.string.info, R.string.channel_close);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setRightButtonListener(new View.OnClickListener() {
            // This is reachable only through notificationChannelPermission, which returns early
            // below API 26, so the API 26 settings action is available here.
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                context.startActivity(intent);
            }
        });
        confirmDialog.setLeftText(context.getString(R.string.cancelhint));
        confirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonVariables.getIns().setNotShowNotificationSettingDialogAgain(true);
            }
        });
        confirmDialog.show();
    }
}
