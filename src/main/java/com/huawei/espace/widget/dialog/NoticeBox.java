/*
 * Builds, configures and shows dialogs and popup windows from one NoticeParams bundle, choosing
 * the layout and adapter by the bundle's dialog type. showDialog and showPopupWindow are the two
 * dispatchers, and the same type value can select different things in each; for example, 31 means
 * the LBS settings dialog in one and the menu popup in the other. Most dialog builders funnel
 * through processDialogButton, which copies the header, message and button texts and listeners
 * into whichever of those views the layout contains. Popups share generatePopupWindow for focus
 * and menu-key dismissal, and getInflater caches one LayoutInflater for all popup builders.
 */
package com.huawei.espace.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R.id;
import com.braralio.dfht.customs.R.layout;
import com.huawei.R;
import com.huawei.R.style;
import com.huawei.common.res.LocContext;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.util.MediaUtil;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.util.SizeUtil;
import com.huawei.espace.widget.RippleLayout;
import com.huawei.espace.widget.dialog.adapter.LbsSettingDialogAdapter;
import com.huawei.espace.widget.dialog.adapter.MediaAdapter;
import com.huawei.espace.widget.dialog.adapter.PopubEmailAdapter;
import com.huawei.espace.widget.dialog.adapter.PopupPhotoAdapter;
import com.huawei.espace.widget.dialog.adapter.PopupVideoConferenceAdapter;
import com.huawei.espace.widget.dialog.adapter.PopupWindowListAdapter;
import com.huawei.espace.widget.dialog.adapter.SelectTagAdapter;

import java.util.List;

/**
 * A Dialog factory.The method call for a complicated Dialog.
 * 
 */
public final class NoticeBox {

    /**
     * Constructor.
     */
    private NoticeBox() {

    }

    /**
     * The method to call for a common Dialog.
     * 
     * @param params Dialog parameter.
     * @return A Dialog.
     */
    public static Dialog showDialog(NoticeParams params) {
        // Without a context no Dialog can be built, so the caller gets null instead of an
        // exception.
        if (params.getContext() == null) {
            return null;
        }
        try {
            // Every builder shows its dialog before returning it, so callers receive an already
            // visible dialog or null.
            switch (params.getDialogType()) {
            case 17:
                return showSelectTagDialog(params);
            case 31:
                return showLbsSettingDialog(params);
            case 32:
                return showLbsPromptDialog(params);
            case 21:
                return showCtdPromptDialog(params);
            case 22:
                return showChangePwdDialog(params);
            case 20:
                return showRingDialog(params);
            case 36:
                return showFriendInviteDialog(params);
            case 37:
                return showMeetingCancelDialog(params);
            // Unknown types fall through to null without logging, unlike failures inside a
            // builder.
            default:
                return null;
            }
        }
        catch (Exception e) {
            // Any exception thrown while inflating or wiring views is logged here and turned into
            // a null return.
            Logger.error("eSpaceApp", e.toString());
        }
        return null;
    }

    /**
     * The method to call for a dial keypad.
     * 
     * @param params Dialog parameter.
     * @return A PopupWindow.
     */
    public static PopupWindow showDialBtnPopupWindow(NoticeParams params) {
        return InnerHandler.showDialBtnPopupWindow(params);
    }

    /**
     * Set the text of dialog header and button. Common method for setting Dialog header and button text.
     * 
     * @param params : params for the Dialog.
     * @param dialog: dialog Content
     */
    public static void processDialogButton(NoticeParams params, Dialog dialog) {
        InnerHandler.processDialogButton(params, dialog);
    }

    /**
     * Show a Friend Invite Dialog.
     * 
     * @param params Dialog parameter.
     * @return A Dialog.
     */
    private static Dialog showFriendInviteDialog(NoticeParams params) {
        // The friend details are filled before processDialogButton so that the header and buttons
        // are set on the final content.
        Dialog dialog = new Dialog(params.getContext(), style.Theme_dialog);
        dialog.setContentView(layout.dialog_friend_invite);
        AddFriendDialog.showContactDetail(dialog, params.getPersonalContact());
        NoticeBox.processDialogButton(params, dialog);
        dialog.show();
        return dialog;
    }

    private static Dialog showCtdPromptDialog(NoticeParams params) {
        // This reuses the prompt builder, which leaves showing the dialog to its caller.
        Dialog dialog = buildPromptDialog(params, layout.dialog_ctd_prompt);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Show a Change Password Dialog.
     * 
     * @param params Dialog parameter.
     * @return A Dialog.
     */
    private static Dialog showChangePwdDialog(NoticeParams params) {
        // This uses the same layout as showCtdPromptDialog, so the two differ only in the texts
        // and listeners carried by params.
        Dialog dialog = buildPromptDialog(params, layout.dialog_ctd_prompt);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Show a Ring Dialog.
     * 
     * @param params Dialog parameter.
     * @return A Dialog.
     */
    private static Dialog showRingDialog(NoticeParams params) {
        Context context = params.getContext();
        Dialog dialog = new Dialog(context, style.Theme_dialog);
        dialog.setContentView(layout.dialog_media);

        ListView listView = dialog.findViewById(id.dialog_listview);
        // getIndex is passed to the adapter so it can mark the currently chosen entry.
        MediaAdapter ringDiaAda = new MediaAdapter(context, params.getData(), params.getIndex());

        // This runs before the adapter is attached, but it only touches the header, message and
        // button views, so the order does not matter here.
        NoticeBox.processDialogButton(params, dialog);

        listView.setAdapter(ringDiaAda);
        listView.setOnItemClickListener(params.getListViewItemListener());
        dialog.setOnDismissListener(params.getDialogDismissListener());

        // This dialog can not be cancelled by touching outside.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        return dialog;
    }

    /**
     * Show a Lbs prompt Dialog.
     * 
     * @param params Dialog parameter.
     * @return A Dialog.
     */
    private static Dialog showLbsPromptDialog(NoticeParams params) {
        Dialog dialog = buildPromptDialog(params, layout.dialog_lbs_prompt);
        // This view is looked up by an id from a different R class than the other views in this
        // file.
        TextView dialogMessage = dialog.findViewById(com.huawei.media.R.id.dialog_message);
        if (dialogMessage != null) {
            // A scrolling movement method lets a message longer than the view's height be scrolled
            // instead of cut off.
            dialogMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        dialog.show();
        return dialog;
    }

    /**
     * This creates and fills a prompt dialog but does not show it, so callers can adjust it first.
     * The option row is shown only when params carries a common listener.
     */
    private static Dialog buildPromptDialog(NoticeParams params, int layout) {
        Dialog dialog = new Dialog(params.getContext(), style.Theme_dialog);

        dialog.setContentView(layout);
        // The checkbox and the row are captured for the click handler below.
        final CheckBox ck = dialog.findViewById(id.chkItem);
        ViewGroup root = dialog.findViewById(id.prompt_select_layout);

        NoticeBox.processDialogButton(params, dialog);
        final View.OnClickListener commonListener = params.getCommonListener();
        if (commonListener == null) {
            // With no listener the whole option row is hidden, so the checkbox cannot be toggled.
            root.setVisibility(View.GONE);
        }
        else {
            root.setVisibility(View.VISIBLE);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The caller's listener runs before the toggle, so it sees the checkbox state
                    // from before this click.
                    commonListener.onClick(arg0);
                    ck.setChecked(!ck.isChecked());
                }
            });
        }

        dialog.setOnDismissListener(params.getDialogDismissListener());

        return dialog;
    }

    /**
     * The header is set here directly and processDialogButton is never called, so this layout gets
     * no message or button wiring.
     */
    private static Dialog showLbsSettingDialog(NoticeParams params) {
        Context context = params.getContext();
        Dialog dialog = new Dialog(context, style.Theme_dialog);
        dialog.setContentView(layout.dialog_lbs_setting);
        ListView listView = dialog.findViewById(id.dialog_listview);
        TextView header = dialog.findViewById(id.dialog_header);
        if (params.getHeaderText() != null) {
            header.setText(params.getHeaderText());
        }
        LbsSettingDialogAdapter lbsSettingdialogAdapter = new LbsSettingDialogAdapter(context, params.getData(),
                params.getItemId());
        listView.setAdapter(lbsSettingdialogAdapter);
        listView.setOnItemClickListener(params.getListViewItemListener());
        // This scrolls to the given position. It does not mark the item as chosen.
        listView.setSelection(params.getIndex());

        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(params.getDialogDismissListener());
        dialog.show();
        return dialog;
    }

    /**
     * Show a Select Dialog.
     * 
     * @param params Dialog parameter.
     * @return A Dialog.
     */
    private static Dialog showSelectTagDialog(NoticeParams params) {
        List<Object> data = params.getData();
        // With null or empty data no dialog is created and the dispatcher returns null.
        if (data == null || data.isEmpty()) {
            return null;
        }

        Context context = params.getContext();
        Dialog dialog = new Dialog(context, style.Theme_dialog);
        dialog.setContentView(layout.dialog_select_tag);

        ListView listView = dialog.findViewById(id.dialog_listview);
        // With more than four tags the list is fixed at 188dp, so it scrolls instead of growing.
        // For example, 5 tags give a 188dp list, while 4 tags keep the layout's own height.
        if (data.size() > 4) {
            ViewGroup.LayoutParams param = listView.getLayoutParams();
            int height = SizeUtil.dipToPx(188);
            ((LinearLayout.LayoutParams) param).height = height;
        }

        SelectTagAdapter adapter = new SelectTagAdapter(context, data);
        // The first item starts highlighted, matching the selection set below.
        adapter.setCurrentItemPosition(0);
        listView.setAdapter(adapter);
        // 指定第一个被聚焦的
        listView.setSelection(0);
        listView.setOnItemClickListener(params.getListViewItemListener());
        NoticeBox.processDialogButton(params, dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(params.getDialogDismissListener());
        dialog.show();
        return dialog;
    }

    /**
     * Show a Meeting Cancel Dialog.
     * 
     * @param params Dialog parameter.
     * @return A Dialog.
     */
    private static Dialog showMeetingCancelDialog(NoticeParams params) {
        Dialog dialog = new Dialog(params.getContext(), style.Theme_dialog);
        dialog.setContentView(layout.dialog_meeting_cancle);
        TextView title = dialog.findViewById(id.cancel_meeting_title);
        TextView time = dialog.findViewById(id.cancel_meeting_time);
        // The title and time views are assumed present in this layout, since they are used without
        // null checks.
        title.setText(params.getTitle());
        time.setText(params.getTime());
        NoticeBox.processDialogButton(params, dialog);
        dialog.setOnDismissListener(params.getDialogDismissListener());
        dialog.show();
        return dialog;
    }

    /**
     * This is filled lazily by getInflater and shared by every popup builder, including
     * InnerHandler.
     */
    private static LayoutInflater inflater;

    /**
     * Show a PopupWindow.
     * 
     * @param params PopupWindow parameter.
     * @return A PopupWindow.
     */
    @SuppressWarnings("unchecked")
    public static PopupWindow showPopupWindow(NoticeParams params) {
        // The popup_chat_list view and window built here stay in use for types 38 and 11 and for
        // unknown types. All other cases replace both.
        LayoutInflater inflater = getInflater();
        View contentView = inflater.inflate(layout.popup_chat_list, null);
        PopupWindow popupWindow = generatePopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ListView listView = null;
        BaseAdapter adapter = null;
        
        switch (params.getDialogType()) {
            case 19:
                // This inflates against a throwaway FrameLayout parent without attaching, so the
                // root's layout params are resolved.
                contentView = inflater.inflate(layout.popup_list, new FrameLayout(params.getContext()), false);
                popupWindow = generatePopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                listView = contentView.findViewById(id.popup_listview);
                adapter = new PopupPhotoAdapter(params.getContext(), params.getData());
                popupWindow.showAsDropDown(params.getAnchor(), 0, 0);
                break;
            case 31:
                contentView = inflater.inflate(layout.popup_menu_list, null);
                popupWindow = generatePopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                listView = contentView.findViewById(id.menu_list_view);
                adapter = params.getAdapter();
                // The popup height is computed from the adapter's item count, so the adapter must
                // already hold its data.
                int count = adapter.getCount();
                Resources res = params.getContext().getResources();

                // For example, 3 items of height h with divider d give 3h + 2d. The menu is sized
                // exactly to its rows plus the dividers between them.
                int popupHeight = (int) (res.getDimension(R.dimen.menu_child_height) * count + res
                        .getDimension(R.dimen.dividerHeight) * (count - 1));
                View anchor = params.getAnchor();
                // showAsDropDown places the popup below the anchor's bottom edge. Shifting up by
                // the popup height plus the anchor height puts the popup's bottom at the anchor's
                // top.
                int offsetHeight = -popupHeight - anchor.getHeight();
                // This centres the menu on the anchor. For example, a 200px anchor and a 120px
                // menu give (200 - 120) / 2 = 40px.
                int offsetWidth = (anchor.getWidth() - (int) res.getDimension(R.dimen.menu_child_width)) / 2;
                popupWindow.setHeight(popupHeight);
                popupWindow.showAsDropDown(anchor, offsetWidth, offsetHeight);
                break;
            case 29:
                contentView = inflater.inflate(layout.popup_conference_list, null);
                popupWindow = generatePopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                listView = contentView.findViewById(id.popup_listview);
                // Cap the list height when there are more than eight items.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
                // When params has no data list, the count comes from the supplied adapter instead.
                int itemCount = params.getData() == null ? params.getAdapter().getCount() : params.getData().size();
                if (itemCount <= 8) {
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.height = SizeUtil.dipToPx(450);
                }

                adapter = params.getAdapter();
                // This is placed relative to the window's bottom-right corner, raised 55dp, not
                // under the anchor view.
                popupWindow.showAtLocation(params.getAnchor(), Gravity.BOTTOM | Gravity.RIGHT, 0,
                        SizeUtil.dipToPx(55));
                break;
            case 28:
                contentView = inflater.inflate(layout.popup_conference_list, null);
                // 视频会议选项框的大小准确计算
                int height = (int) params.getContext().getResources().getDimension(R.dimen.video_popup_item_height) * 9 / 2;
                // With more than four options the height is capped at four and a half items.
                if (params.getData().size() <= 4) {
                    height = LayoutParams.WRAP_CONTENT;
                }

                popupWindow = generatePopupWindow(contentView, LayoutParams.WRAP_CONTENT, height);
                listView = contentView.findViewById(id.popup_listview);
                // getIndex lets the adapter mark the current option.
                adapter = new PopupVideoConferenceAdapter(params.getContext(), (List<Object>) params.getData(),
                        params.getIndex());
                // The popup is shifted 195dp left of the anchor's left edge.
                popupWindow.showAsDropDown(params.getAnchor(), -SizeUtil.dipToPx(195), SizeUtil.dipToPx(0));
                break;
            case 38:
                adapter = new PopubEmailAdapter(params.getContext(), params.getData());
                popupWindow.showAsDropDown(params.getAnchor(), 0, 0);
                break;
            case 11:
                adapter = new PopupWindowListAdapter(params.getContext(), params.getData());
                popupWindow.showAsDropDown(params.getAnchor(), 0, 0);
                break;
            default:
                break;
        }
        // The fallback lookup covers cases that did not find their own list, using the id in
        // whichever content view is current.
        if (listView == null) {
            listView = contentView.findViewById(id.popup_listview);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(params.getListViewItemListener());
        // The adapter, item listener and dismiss listener are attached after the popup is already
        // showing.
        popupWindow.setOnDismissListener(params.getPopupDismissListener());

        return popupWindow;
    }

    /**
     * Setting a background drawable together with focusable lets the window take key input and
     * close on outside touches. The key listener adds dismissal by the menu key.
     */
    private static synchronized PopupWindow generatePopupWindow(View view, int width, int height) {
        final PopupWindow pop = new PopupWindow(view, width, height);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        // The content view must be focusable in touch mode to receive the key events handled
        // below.
        view.setFocusableInTouchMode(true);

        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the menu key is consumed, and only while the popup is showing. All other
                // keys pass through.
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    if (pop.isShowing()) {
                        pop.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        return pop;
    }

    private static synchronized LayoutInflater getInflater() {
        if (inflater == null) {
            // LocContext's context is used instead of any caller's context, so the cached inflater
            // does not depend on a particular screen.
            inflater = (LayoutInflater) LocContext.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    /**
     * Builds the dial keypad popup and sets up the header, message and buttons of dialogs.
     */
    private static final class InnerHandler {
        /**
         * This builds the in-call keypad. Each key view is tagged with its position, and that
         * position selects both the appended character and the value sent to VoipFunc.
         */
        static PopupWindow showDialBtnPopupWindow(NoticeParams params) {
            View contentView;
            PopupWindow dialButtonWindow;
            int width, height;
            // The order here must match twiceCmdCode below. For example, position 10 is callX and
            // appends "*", and position 11 is callJ and appends "#".
            int callPhoneLayoutIds[] = { id.callZero, id.callOne, id.callTwo, id.callThree, id.callFour, id.callFive,
                    id.callSix, id.callSeven, id.callEight, id.callNine, id.callX, id.callJ };
            // Type 30 sizes the window from the screen, less 20dp across and 137.34dp down. Any
            // other type uses the landscape layout at a fixed 404 by 264.68dp.
            if (30 == params.getDialogType()) {
                contentView = NoticeBox.getInflater().inflate(layout.call_phone_twince, null);
                width = DeviceManager.getScreenWidth() - SizeUtil.dipToPx(20);
                height = DeviceManager.getScreenHeight() - SizeUtil.dipToPx(137.34f);
            } else {
                contentView = NoticeBox.getInflater().inflate(layout.call_phone_twince_landscape, null);
                width = SizeUtil.dipToPx(404);
                height = SizeUtil.dipToPx(264.68f);
            }
            dialButtonWindow = generatePopupWindow(contentView, width, height);

            for (int resId : callPhoneLayoutIds) {
                View view = contentView.findViewById(resId);
                // Every key view is cast to RelativeLayout, so the layouts must use that type for
                // these ids.
                RippleLayout.getRippleBuilder((RelativeLayout) view).create().setHoverStartRadio(50)
                        .setHoverEndRadio(60);
            }

            final String[] twiceCmdCode = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "#" };
            final EditText numberEt = contentView.findViewById(id.edit_number);
            // Making the field not focusable keeps it from taking typed input, so digits arrive
            // only through the key buttons.
            numberEt.setFocusable(false);
            View.OnClickListener showOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaUtil.getInstance().playSound(v.getId());

                    // The tag is the position set in the loop below. It both indexes twiceCmdCode
                    // and is passed to dialpadInTalking.
                    Integer index = (Integer) v.getTag();
                    numberEt.append(twiceCmdCode[index]);
                    // The cursor is moved to the end so the next digit follows the last one.
                    numberEt.setSelection(numberEt.length());

                    VoipFunc.getIns().dialpadInTalking(index);
                }
            };
            for (int i = 0; i < callPhoneLayoutIds.length; i++) {
                View view = contentView.findViewById(callPhoneLayoutIds[i]);
                view.setOnClickListener(showOnClickListener);
                view.setTag(i);
            }

            dialButtonWindow.showAtLocation(params.getAnchor(), Gravity.BOTTOM, 0, SizeUtil.dipToPx(70));
            dialButtonWindow.setOnDismissListener(params.getPopupDismissListener());

            return dialButtonWindow;
        }

        /**
         * Any of these views may be absent from a given layout, so each is checked for null. A
         * null text keeps the layout's own text.
         */
        static synchronized void processDialogButton(NoticeParams params, Dialog dialog) {
            TextView tvHeader = dialog.findViewById(id.dialog_header);
            if (tvHeader != null && params.getHeaderText() != null) {
                tvHeader.setText(params.getHeaderText());
            }

            TextView tvMessage = dialog.findViewById(com.huawei.media.R.id.dialog_message);
            if (tvMessage != null && params.getMessage() != null) {
                tvMessage.setText(params.getMessage());
            }

            TextView tvLeftButton = dialog.findViewById(id.dialog_leftbutton);
            TextView tvRightButton = dialog.findViewById(id.dialog_rightbutton);
            TextView tvSingle = dialog.findViewById(id.dialog_single_button);

            if (tvLeftButton != null) {
                if (params.getLeftButtonText() != null) {
                    tvLeftButton.setText(params.getLeftButtonText());
                }
                // The listener is set even when params holds none, and setting null clears any
                // listener on the button.
                tvLeftButton.setOnClickListener(params.getLeftButtonListener());
            }

            if (tvRightButton != null) {
                if (params.getRightButtonText() != null) {
                    tvRightButton.setText(params.getRightButtonText());
                }
                tvRightButton.setOnClickListener(params.getRightButtonListener());
            }

            if (tvSingle != null) {
                if (params.getSingleButtonText() != null) {
                    tvSingle.setText(params.getSingleButtonText());
                }
                tvSingle.setOnClickListener(params.getSingleButtonListener());
            }
        }
    }

}
