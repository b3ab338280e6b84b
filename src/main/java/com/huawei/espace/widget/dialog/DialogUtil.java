/*
 * Builds and shows the app's dialogs and toasts: call and video choosers, a copy menu,
 * single-button notices, progress spinners, confirmations, and prompts for contact limits, mobile
 * data, SSL errors and web geolocation. Most methods create one dialog class from this package,
 * attach any listeners given and call show() at once, so callers must be on a thread that may
 * touch views. Shared static state covers the request tied to the current progress dialog, the
 * latest meeting-cancel dialog and one reusable toast. The synchronized methods lock on the class,
 * the same monitor the progress dialog's back-key handler takes before it touches the stored
 * request.
 */
package com.huawei.espace.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.R;
import com.huawei.common.res.LocContext;
import com.huawei.contacts.ContactCache;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.PhoneContact;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.data.ExecuteResult;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.extend.dialog.bean.MsgShowBean;
import com.huawei.espace.extend.dialog.view.ExImageTextDialog;
import com.huawei.espace.framework.util.DeviceUtil;
import com.huawei.espace.util.AndroidSystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog消息提示帮助类
 */
public final class DialogUtil
{
    /**
     * Vertical offset passed to Toast.setGravity by both toast helpers, so messages sit this many
     * pixels above the bottom edge of the screen.
     */
    private static final int MARGIN_BOTTOM = 185;

    /**
     * Holds the dialog from the most recent showMeetingCancelDialog call. Its button dismisses
     * its own dialog, and the dialog's dismiss listener clears this field if it still points to it.
     */
    private static Dialog singleButtonDialog;

    /**
     * Reused by showSingleToast so that repeated calls refresh one toast instead of stacking new
     * ones. It is created lazily from the first caller's context and never reset.
     */
    private static Toast singleToast;
    
    /**
     * Only static helpers; no instances.
     */
    private DialogUtil()
    {
    }

    public synchronized static void showCallDialog(Context context,
            final PersonalContact contact)
    {
        // The boolean is false here, while the showVideoDialog overloads pass true to the same
        // constructor.
        CallDialog dialog = new CallDialog(context, contact, false);
        dialog.show();
    }

    public synchronized static void showCallDialog(Context context,
            final PhoneContact contact)
    {
        CallDialog dialog = new CallDialog(context, contact, false);
        dialog.show();
    }

    public synchronized static void showVideoDialog(Context context,
            final PersonalContact contact)
    {
        CallDialog dialog = new CallDialog(context, contact, true);
        dialog.show();
    }
    
    public synchronized static void showVideoDialog(Context context,
            final PhoneContact contact)
    {
        CallDialog dialog = new CallDialog(context, contact, true);
        dialog.show();
    }

    public synchronized static void showCopyDialog(Context context,
            final String textContent)
    {
        if (context == null)
        {
            Logger.error("eSpaceApp", "context null!");
            return;
        }
        // The menu has a single entry, so position 0 is the only one a tap can produce; the
        // default branch ignores any other position.
        List<Object> list = new ArrayList<Object>();
        list.add(context.getResources().getString(R.string.copy));
        final SimpleListDialog dialog = new SimpleListDialog(context, list);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
                // The menu closes first, whatever entry was chosen, and the copy runs afterwards.
                dialog.dismiss();
                switch (position)
                {
                    case 0:
                        AndroidSystemUtil.setCopy(textContent);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    public synchronized static void showSingleButtonDialog(Context context,
            String text)
    {
        // A null context or null text returns silently with nothing shown; the same checks guard
        // the other overloads.
        if (context == null)
        {
            return;
        }
        if (text == null)
        {
            return;
        }
        SimpleDialog dialog = new SimpleDialog(context, text);
        dialog.show();
    }

    public synchronized static void showSingleButtonDialog(Context context, String text,
            View.OnClickListener listener)
    {
        if (context == null)
        {
            return;
        }
        if (text == null)
        {
            return;
        }
        SimpleDialog dialog = new SimpleDialog(context, text,listener);
        dialog.show();
    }
    
    public synchronized static void showSingleButtonDialog(Context context, String text,
            View.OnClickListener listener,final boolean isBackNotCancel)
    {
        if (context == null)
        {
            return;
        }
        if (text == null)
        {
            return;
        }
        SimpleDialog dialog = new SimpleDialog(context, text,listener);
        // When isBackNotCancel is set, the first back press (repeat count 0) is consumed so the
        // dialog stays open. Every other event returns false, and so does back when the flag is
        // clear, which leaves the dialog's normal handling in place.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event)
            {
                if (isBackNotCancel && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0)
                {
                    return true;
                }
                return false;
            }
        });
        dialog.show();
        
    }

    public synchronized static void showSingleButtonWebViewDialog(Context context,
            String title, String htmlString, View.OnClickListener listener)
    {
        if (context == null)
        {
            return;
        }
        // Only the title is checked; htmlString is passed on as given, even when null.
        if (title == null)
        {
            return;
        }
        BaseDialog dialog = new SimpleWebViewDialog(context, title,
                htmlString);
        dialog.setSingleButtonListener(listener);
        dialog.show();
    }

    public synchronized static Dialog showMeetingCancelDialog(Context context, String title,
            String time)
    {
        // MeetingU also stores the dialog in singleButtonDialog. Holding the class lock here
        // orders that write with the other synchronized calls.
        return MeetingU.showMeetingCancelDialog(context, title, time);
    }

    /**
     * Request tied to the progress dialog now showing. It is cancelled when a new progress dialog
     * opens, when clearResult runs, or when back is pressed on a cancelable dialog.
     */
    private static ExecuteResult result;

    /**
     * Cancels the stored request and forgets it. With nothing stored it does nothing, so repeated
     * calls are harmless.
     */
    public synchronized static void clearResult()
    {
        if (result != null)
        {
            result.cancelRequest();
            result = null;
        }
    }

    public synchronized static void showProcessDialog(Context context, String text,
            ExecuteResult result, boolean cancelable)
    {
        // Same as the full overload with canceledOnTouchOutside set to false.
        showProcessDialog(context, text, result, cancelable, false);
    }

    public synchronized static void showProcessDialog(Context context, String text,
            ExecuteResult result, final boolean cancelable, boolean canceledOnTouchOutside)
    {
        // Any earlier request is cancelled before the new one is stored, so at most one is
        // tracked. Passing null still replaces the slot, which leaves nothing for back to cancel.
        if (DialogUtil.result != null)
        {
            DialogUtil.result.cancelRequest();
        }
        DialogUtil.result = result;
        ProcessDialog dialog = new ProcessDialog(context, text);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event)
            {
                // Events for other keys, and back on a non-cancelable dialog, are passed through
                // untouched.
                if (KeyEvent.KEYCODE_BACK != keyCode || !cancelable)
                {
                    return false;
                }
                // The key callback runs outside the synchronized method that installed it, so it
                // takes the class lock itself. It returns false even after cancelling, so the
                // dialog's own back handling can still close it.
                synchronized (DialogUtil.class)
                {
                    if (DialogUtil.result != null)
                    {
                        DialogUtil.result.cancelRequest();
                        DialogUtil.result = null;
                    }
                    return false;
                }
            }
        });
        // With cancelable false, back neither cancels the request, because the listener exits
        // early, nor closes the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public synchronized static void showProcessDialog(Context context, String text,
            ExecuteResult result)
    {
        // Back cancels both the dialog and the given request; touching outside does not close it.
        showProcessDialog(context, text, result, true);
    }

    public synchronized static void showProcessDialog(Context context, String text)
    {
        // No request is tracked, and any previously stored request is cancelled; back still closes
        // the dialog.
        showProcessDialog(context, text, null, true);
    }
    
    public synchronized static void showProcessDialog(Context context, String text,
            boolean canceledOnTouchOutside)
    {
        // Same as above, but the caller decides whether a touch outside closes the dialog.
        showProcessDialog(context, text, null, true, canceledOnTouchOutside);
    }

    public static void showToast(Context context, int resId)
    {
        // Resolves the resource through context before delegating, so context must not be null
        // here.
        showToast(context, context.getString(resId));
    }
    

    public static void showToast(Context context, String text)
    {
        // Only null text is rejected. A new Toast and view are built on every call, so quick
        // repeats queue several toasts, unlike showSingleToast.
        if (text == null)
        {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The text shown comes from the inflated layout's TextView set below, not from the empty
        // string given to makeText.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        View view = inflater.inflate(com.huawei.media.R.layout.dialog_toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, MARGIN_BOTTOM);
        TextView tvMsg = view.findViewById(com.huawei.media.R.id.dialog_message);
        tvMsg.setText(text);
        toast.show();
    }
    //限制长时间多次点击弹出较多的toast
    public static void showSingleToast(Context context, String text)
    {
        if (text == null || context == null)
        {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(com.huawei.media.R.layout.dialog_toast, null);
        // Gravity is set only when the toast is first created. Later calls inflate a fresh view
        // with the new text, swap it in and show the same toast again.
        if (singleToast == null)
        {
            singleToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            singleToast.setGravity(Gravity.BOTTOM, 0, MARGIN_BOTTOM);
        }
        singleToast.setView(view);
        TextView tvMsg = view.findViewById(com.huawei.media.R.id.dialog_message);
        tvMsg.setText(text);
        singleToast.show();
    }

    /**
     * Contact-related prompts that reuse the helpers above.
     */
    public static final class ContactU
    {
        public static boolean showContactLimitDlg(Context context)
        {
            // A limit of zero or less means no limit, so the method returns false and shows
            // nothing. Example: a limit of 200 with 200 friends gives true and the alert; 199
            // friends gives false.
            int maxUser = ContactLogic.getIns().getMyOtherInfo().getMaxContact();
            if (maxUser <= 0)
            {
                return false;
            }
            boolean ret = ContactCache.getIns().getFriends().getSize() >= maxUser;
            if (ret)
            {
                DialogUtil.showSingleButtonDialog(context,
                        context.getString(R.string.max_contact_alert));
            }
            return ret;
        }

        public static void showMatchDialog(Context context, View.OnClickListener leftListener,
                View.OnClickListener rightListener)
        {
            showConfirmTitleDialog(context, leftListener, rightListener,
                    R.string.start_match_addressbook_prompt,
                    R.string.start_match_addressbook_content);
        }

        public static void showConfirmTitleDialog(Context context,
                View.OnClickListener leftListener, View.OnClickListener rightListener,
                int title, int msg)
        {
            // Each listener is set only when non-null, so a null one leaves that button as
            // ConfirmTitleDialog sets it up.
            ConfirmTitleDialog dialog = new ConfirmTitleDialog(context, title, msg);
            if (leftListener != null)
            {
                dialog.setLeftButtonListener(leftListener);
            }
            if (rightListener != null)
            {
                dialog.setRightButtonListener(rightListener);
            }
            // show() throws BadTokenException when the context's window is no longer valid. The
            // exception is logged at debug level and the dialog is simply not shown.
            try
            {
                dialog.show();
            }
            catch (WindowManager.BadTokenException e)
            {
                Logger.debug("eSpaceApp", e);
            }
        }

        private ContactU()
        {
        }

    }

    /**
     * Builds the meeting-cancel notice through NoticeBox and records it in singleButtonDialog.
     */
    private static final class MeetingU
    {
        public static Dialog showMeetingCancelDialog(Context context, String title,
                String time)
        {
            // Returns null without touching singleButtonDialog when context is null.
            if (context == null)
            {
                return null;
            }
            // A one-slot array lets the button listener reach the dialog that NoticeBox only
            // returns after the listener has been built.
            final Dialog[] shown = new Dialog[1];
            NoticeParams params = new NoticeParams(context, 37);
            // The field is cleared only if it still points to this dialog, so dismissing an older
            // notice leaves the reference to a newer one.
            params.setDialogDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    if (singleButtonDialog == dialog)
                    {
                        singleButtonDialog = null;
                    }
                }
            });
            params.setTitle(title);
            params.setTime(time);
            params.setSingleButtonText(context.getString(R.string.btn_sure));
            // The button only dismisses its own dialog. The dismiss listener above then clears the
            // field if it still points to it.
            params.setSingleButtonListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (shown[0] != null)
                    {
                        shown[0].dismiss();
                    }
                }
            });
            // The field is overwritten with the newest dialog, and that same dialog is returned to
            // the caller.
            shown[0] = NoticeBox.showDialog(params);
            singleButtonDialog = shown[0];
            return singleButtonDialog;
        }
    }

    /**
     * Same wiring as ContactU.showConfirmTitleDialog with fixed strings, but show() is called
     * without catching BadTokenException.
     */
    public static void showMatchAppDialog(Context context, View.OnClickListener leftListener,
            View.OnClickListener rightListener)
    {
        ConfirmTitleDialog dialog = new ConfirmTitleDialog(context,
                R.string.start_match_anymail_prompt,
                R.string.start_match_anymail_content);
        if (leftListener != null)
        {
            dialog.setLeftButtonListener(leftListener);
        }
        if (rightListener != null)
        {
            dialog.setRightButtonListener(rightListener);
        }
        dialog.show();
    }

    /**
     * Only the right button gets a listener, and it is set even when right is null.
     */
    public static void showDeletePromptDialog(Context context, String msg, View.OnClickListener right)
    {
        ConfirmTitleDialog dialog = new ConfirmTitleDialog(context,
                R.string.info, msg);
        dialog.setRightButtonListener(right);
        dialog.show();
    }

    /**
     * @return true if has been shown.
     */
    public static boolean showDataLimitTip(Context mContext, long mData, View.OnClickListener rightListener)
    {
        if(!SelfDataHandler.getIns().getSelfData().isConnect())
        {
            return false;
        }
        if (DeviceUtil.isWifiConnect())
        {
            return false;
        }
        if (mData > 1024*1024)
        {
            ConfirmDialog dialog = new ConfirmDialog(mContext, R.string.file_too_large_tip);
            dialog.setRightText(R.string.res_continue);
            dialog.setLeftText(R.string.btn_cancel);
            dialog.setRightButtonListener(rightListener);
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Uses the context from LocContext, so callers need none. It returns true and shows the
     * offline toast when not connected.
     */
    public static boolean checkOffline()
    {
        if (!SelfDataHandler.getIns().getSelfData().isConnect())
        {
            Context context = LocContext.getContext();
            showToast(context, context.getString(R.string.offlinetip));
            return true;
        }
        return false;
    }

    /**
     * True, with a toast, when the group capacity is zero or below.
     */
    public static boolean checkGroupCapacity()
    {
        if (ContactLogic.getIns().getMyOtherInfo().getGroupCapacity() <= 0)
        {
            showToast(LocContext.getContext(), R.string.discussion_full_tip);
            return true;
        }
        return false;
    }

    /**
     * Not cancelable, so back cannot close it and one of the buttons must be chosen. The right
     * button calls handler.proceed(); the left dismisses the dialog and then calls
     * handler.cancel().
     */
    public static void showSafetyWarnDialog(Activity context, final SslErrorHandler handler)
    {
        final ConfirmTitleDialog dialog = new ConfirmTitleDialog(
                context, R.string.safety_warning, R.string.safety_warn_hint);
        dialog.setRightText(R.string.res_continue);
        dialog.setLeftText(R.string.back);
        dialog.setRightButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handler.proceed();
            }
        });
        dialog.setLeftButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                handler.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showWrongPasswordDialog(Context context, String reason,
            View.OnClickListener listener)
    {
        // The constructor takes only the reason text as the message.
        final ConfirmTitleDialog dialog = new ConfirmTitleDialog(context, reason);
        if (listener != null)
        {
            // The caller's listener is attached only when non-null, with false as the extra
            // argument to setLeftButtonListener.
            dialog.setLeftButtonListener(listener, false);
        }
        // The right button only dismisses this dialog.
        dialog.setRightButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.setLeftText(R.string.forget_password);
        dialog.setRightText(R.string.back);
        dialog.show();
    }

    public static void showInMeetingPromptDialog(Context context)
    {
        showSingleButtonDialog(context, context.getString(R.string.in_meeting_prompt));
    }
    
    public static void showConfirmCloseDialog(Context context, String msg,  View.OnClickListener rightListener)
    {
        // The title and button labels are fixed literals, not resources; only the right button
        // gets a listener.
        ConfirmDialog dialog = new ConfirmDialog(context, msg);
        dialog.setTitle("提示信息");
        dialog.setRightText("确认");
        dialog.setLeftText("取消");
        dialog.setRightButtonListener(rightListener);
        dialog.show();
    }
    
    public static void showConfirmDialog(Context context, String leftText, String rightText, String msg, View.OnClickListener listener1, View.OnClickListener listener2)
    {
        ConfirmDialog dialog = new ConfirmDialog(context, msg);
        dialog.setTitle("提示信息");
        dialog.setRightText(rightText);
        dialog.setLeftText(leftText);
        // listener1 goes to the left button and listener2 to the right.
        dialog.setLeftButtonListener(listener1);
        dialog.setRightButtonListener(listener2);
        dialog.show();
    }

    public static void showConfirmDialog(Context context, String leftText, String rightText, String msg, View.OnClickListener rightListener)
    {
        ConfirmDialog dialog = new ConfirmDialog(context, msg);
        dialog.setTitle("提示信息");
        dialog.setRightText(rightText);
        dialog.setLeftText(leftText);
        dialog.setRightButtonListener(rightListener);
        dialog.show();
    }
    
    /**
     * Asks the user whether a web page may have the device's location, and answers the page.
     */
    public static void showGeolocationPrompt(Context context, final String origin,
            final GeolocationPermissions.Callback callback)
    {
        // The left button denies and the right grants. Both call callback.invoke with retain set
        // to false, so the answer covers this request only and is not remembered for the origin.
        showConfirmDialog(context, "拒绝", "允许", origin + " 请求获取您的位置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.invoke(origin, false, false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.invoke(origin, true, false);
            }
        });
    }

    public static void showImgMsgDialog(Context context,MsgShowBean bean,View.OnClickListener rightListener)
    {
        // The dialog is built from bean, and the listener is handed to its constructor.
        ExImageTextDialog dialog = new ExImageTextDialog(context, bean, rightListener);
        dialog.show();
    }
}
