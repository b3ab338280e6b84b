/*
 * Manages a floating plus button and the column of action buttons it expands into on a main
 * screen. findView looks up the views and sends every secondary button through one shared click
 * handler. It hides buttons whose feature is disabled and then builds one expand and one collapse
 * animator set, so it must run before any other method. showOrHideFabList switches between those
 * two sets and shows or hides a dimming mask; a secondary tap opens its screen and then collapses
 * the list. switchTo moves the main button between plus, dial-pad and hidden modes by hiding it,
 * changing its icon and showing it again.
 */
package com.huawei.espace.module.main.logic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.hwscan.HWScanActivity;
import com.huawei.espace.extend.newsign.ui.NewSignActivity;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.function.ConferenceFunc;
import com.huawei.espace.module.conference.ui.ConferenceCreateActivity;
import com.huawei.espace.module.conference.util.SkipUtil;
import com.huawei.espace.module.dial.logic.DialLogic;
import com.huawei.espace.module.group.ui.GroupMemberAddActivity;
import com.huawei.espace.module.search.logic.SearchUtil;
import com.huawei.espace.module.search.ui.BaseSearchView;
import com.huawei.espace.module.topic.ui.TopicNewActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.reportstatistics.controller.EventReporter;
import com.huawei.reportstatistics.data.StatsEvent;
import com.huawei.utils.permission.NewPermissionUtils;
import com.huawei.widget.AddFloatingActionBtn;
import com.huawei.widget.FabTextView;
import com.huawei.widget.FloatingActionBtn;
import com.huawei.widget.IFabAnimator;
import com.huawei.widget.ScaleAnimControl;

/**
 * 浮动按钮管理。
 *
 */
public class DefFabManager implements IManager {
    /**
     * Overlay shown while the list is expanded; tapping it collapses the list, and isMaskShown
     * reads its visibility.
     */
    View mask;

    //会议视频
    FloatingActionBtn addMeetingFab;

    FloatingActionBtn openScanFab;

    FloatingActionBtn openSignFab;

    /**
     * Main button whose click action follows mode: addCL in ADD, dialCL in DIAL, none in OTHER.
     */
    AddFloatingActionBtn addFab;

    //添加话题
    FloatingActionBtn newTopicFab;

    /**
     * Label tied to newTopicFab through setLabelTv; both stay null when topics are disabled, and
     * buildAllAnimator and the expand listener check for that.
     */
    FabTextView newTopicFabTv;

    //添加联系人
    FloatingActionBtn addContactFab;

    FabTextView addContactFabTv;

    //创建多聊
    FloatingActionBtn newChatFab;

    FabTextView newChatFabTv;

    //视频会议
    FabTextView addMeetingFabTv;

    FabTextView openScanFabTv;

    FabTextView openSignFabTv;

    /** +状态 **/
    static final int ADD = 1;

    /** 拨号盘状态 **/
    static final int DIAL = 2;

    /** 其它状态，不显示按钮图标 **/
    static final int OTHER = 3;

    /**
     * Click action for the main button while in DIAL mode.
     */
    final DialCL dialCL = new DialCL();

    final AddCL addCL = new AddCL();

    final SwitchOCL switchOCL = new SwitchOCL();

    /**
     * Parent layout in which every button and label is looked up.
     */
    ViewGroup contain;

    /** 当前Fab的显示模式 **/
    private int mode = ADD;

    /**
     * Flipped as soon as an expand or collapse starts, not when it ends, so it describes the state
     * the animation is heading to.
     */
    boolean expanded;

    /**
     * Opens the dial pad and reports the click, unless DeviceManager.isFastClick says to drop the
     * tap.
     */
    class DialCL implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (DeviceManager.isFastClick()) {
                return;
            }
            onDialPanel(v.getContext());
        }
    }

    class AddCL implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showOrHideFabList();
        }
    }

    /**
     * Second half of an icon swap: onHidden fires once addFab has finished hiding, sets the icon
     * for the current mode and shows the button with this same listener. onShown then attaches the
     * matching click action. mode is read only when each callback fires, so if mode changes again
     * during the hide, the latest mode wins. No click action is attached while the swap runs.
     */
    class SwitchOCL implements ScaleAnimControl.OnChangedListener {

        @Override
        public void onShown() {
            addFab.setOnClickListener(ADD == mode ? addCL : dialCL);
        }

        @Override
        public void onHidden() {
            addFab.setSrc(ADD == mode ? R.drawable.fab_plus : R.drawable.fab_dial);
            addFab.show(this);
        }
    }

    /**
     * Shared by the secondary buttons and their labels; a button and its label map to the same
     * action.
     */
    View.OnClickListener fabOCL = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (DeviceManager.isFastClick()) {
                return;
            }

            switch (v.getId()) {
                case R.id.add_chat_fab:
                case R.id.add_chat_fabtv:
                    toNewSession(v.getContext());
                    break;
                case R.id.add_contact_fab:
                case R.id.add_contact_fabtv:
                    toAddContact(v.getContext());
                    break;
                case R.id.add_meeting_fab:
                case R.id.add_meeting_fabtv:
                    toNewMeeting(v.getContext());
                    break;
                case R.id.add_topic_fab:
                case R.id.add_topic_fabtv:
                    toNewTopic(v.getContext());
                    break;
                case R.id.me_scan:
                case R.id.me_scantv:
                    toOpenScan(v.getContext());
                    break;
                case R.id.me_sign:
                case R.id.me_signtv:
                    toOpenSign(v.getContext());
                    break;
                default:
                    break;
            }
            // Collapses the list after the action, since these buttons are only visible while it
            // is expanded; the call is ignored if an animation is still running.
            showOrHideFabList();
        }
    };

    /**
     * Ignores the call while either set is running, so a tap in mid-animation neither starts the
     * opposite set nor flips expanded. Expanding fades the mask in, while collapsing removes the
     * mask at once.
     */
    public void showOrHideFabList() {
        if (expandSet.isRunning() || collapseSet.isRunning()) {
            return;
        }

        if (!expanded) {
            showShadow();
            expandSet.start();
            expanded = true;
        }
        else {
            mask.setVisibility(View.GONE);
            collapseSet.start();
            expanded = false;
        }
    }

    void reportAction(StatsEvent event) {
        // getClass() gives the runtime class, so a subclass reports its own name.
        String name = getClass().getSimpleName();
        EventReporter.getIns().report(event, name);
    }

    void onDialPanel(Context context) {
        DialLogic.gotoDial(context);
        reportAction(StatsEvent.CLICK_KEYPAD);
    }

    void toNewTopic(Context context) {
        context.startActivity(new Intent(context, TopicNewActivity.class));
    }

    void toAddContact(Context context) {
        // The cast expects the clicked view's context to be an Activity.
        SearchUtil.gotoSearch((Activity)context, BaseSearchView.EnumSearchType.COMMON.getValue());
    }

    /**
     * 快速发起视频会议
     * @param context  上下文
     */
    void toNewMeeting(Context context) {
        SkipUtil.skipToCreateConf(context, null, ConferenceCreateActivity.class);
    }

    void toOpenScan(Context context) {
        // The scanner opens only when PersonStatusUtil.isDo is true and both permissions are then
        // granted.
        if (PersonStatusUtil.isDo(context)) {
            requesrCameraPermission(context);
        }
    }

    void toOpenSign(Context context) {
        if (PersonStatusUtil.isDo(context)) {
            context.startActivity(new Intent(context, NewSignActivity.class));
        }
    }

    void toNewSession(Context context) {
        Intent intent = new Intent(context, GroupMemberAddActivity.class);
        intent.putExtra("INCLUDE_SELF", true);
        context.startActivity(intent);
    }

    /**
     * {@inheritDoc}
     * 初始化控件并设置到相关的位置。<br/>
     */
    @Override
    public void findView(Activity activity) {
        mask = activity.findViewById(R.id.floating_mask);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideFabList();
            }
        });
        contain = activity.findViewById(R.id.floating_area);

        addFab = contain.findViewById(R.id.add_fab);
        addFab.setOnClickListener(addCL);

        // The topic, meeting and chat buttons are assigned only when their feature is enabled;
        // otherwise their view is hidden and the field stays null. The contact, scan and sign
        // buttons are always wired.
        if (ContactLogic.getIns().getAbility().isCircleEnable()) {
            newTopicFab = contain.findViewById(R.id.add_topic_fab);
            newTopicFabTv = contain.findViewById(R.id.add_topic_fabtv);
            newTopicFab.setLabelTv(newTopicFabTv);
            newTopicFab.setOnClickListener(fabOCL);
        } else {
            // 不支持话题时隐藏话题按钮
            contain.findViewById(R.id.add_topic_fab).setVisibility(View.GONE);
        }

        addContactFab = contain.findViewById(R.id.add_contact_fab);
        addContactFabTv = contain.findViewById(R.id.add_contact_fabtv);
        addContactFab.setLabelTv(addContactFabTv);
        addContactFab.setOnClickListener(fabOCL);

        if (ConferenceFunc.getIns().isCreateConferenceEnable()) {
            addMeetingFab = contain.findViewById(R.id.add_meeting_fab);
            addMeetingFabTv = contain.findViewById(R.id.add_meeting_fabtv);
            addMeetingFab.setLabelTv(addMeetingFabTv);
            addMeetingFab.setOnClickListener(fabOCL);
        } else {
            contain.findViewById(R.id.add_meeting_fab).setVisibility(View.GONE);
        }

        if (ContactLogic.getIns().getAbility().isDiscussGroupAbility()
            && ContactLogic.getIns().getAbility().isIMAbility()) {
            newChatFab = contain.findViewById(R.id.add_chat_fab);
            newChatFabTv = contain.findViewById(R.id.add_chat_fabtv);
            newChatFab.setLabelTv(newChatFabTv);
            newChatFab.setOnClickListener(fabOCL);
        } else {
            contain.findViewById(R.id.add_chat_fab).setVisibility(View.GONE);
        }

        openScanFab = contain.findViewById(R.id.me_scan);
        openScanFabTv = contain.findViewById(R.id.me_scantv);
        openScanFab.setLabelTv(openScanFabTv);
        openScanFab.setOnClickListener(fabOCL);
        openSignFab = contain.findViewById(R.id.me_sign);
        openSignFabTv = contain.findViewById(R.id.me_signtv);
        openSignFab.setLabelTv(openSignFabTv);
        openSignFab.setOnClickListener(fabOCL);

        // Runs last because it reads the fields assigned above.
        buildAllAnimator();
    }

    /**
     * On an AnimatorSet, setDuration applies to every child animation, so each button fade and the
     * rotation take 200 ms.
     */
    final AnimatorSet expandSet = new AnimatorSet().setDuration(200);

    final AnimatorSet collapseSet = new AnimatorSet().setDuration(200);

    /**
     * Staggers the expand in 50 ms steps, skipping disabled buttons. With all six enabled the
     * delays are scan 0, sign 50, chat 100, meeting 150, contact 200 and topic 250. With chat and
     * meeting off they are scan 0, sign 50, contact 100 and topic 150. Only the expand start delay
     * is set here.
     */
    void buildAllAnimator() {
        // 展开
        expandSet.play(addFab.getRotateAnimator(true));
        collapseSet.play(addFab.getRotateAnimator(false));
        int delay = 0;
        if (openScanFab != null) {
            buildAnimator(openScanFab.getAlphaAnimControl(), delay);
            buildAnimator(openScanFabTv.getAlphaAnimControl(), delay);
            delay += 50;
        }
        if (openSignFab != null) {
            buildAnimator(openSignFab.getAlphaAnimControl(), delay);
            buildAnimator(openSignFabTv.getAlphaAnimControl(), delay);
            delay += 50;
        }
        if (newChatFab != null) {
            buildAnimator(newChatFab.getAlphaAnimControl(), delay);
            buildAnimator(newChatFabTv.getAlphaAnimControl(), delay);
            delay += 50;
        }
        if (addMeetingFab != null) {
            buildAnimator(addMeetingFab.getAlphaAnimControl(), delay);
            buildAnimator(addMeetingFabTv.getAlphaAnimControl(), delay);
            delay += 50;
        }
        buildAnimator(addContactFab.getAlphaAnimControl(), delay);
        buildAnimator(addContactFabTv.getAlphaAnimControl(), delay);
        delay += 50;
        if (newTopicFab != null) {
            buildAnimator(newTopicFab.getAlphaAnimControl(), delay);
            buildAnimator(newTopicFabTv.getAlphaAnimControl(), delay);
        }

        // Buttons become visible when the expand starts so their fade-in can be seen, and are set
        // GONE only after the collapse ends so the fade-out can be seen.
        expandSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (newChatFab != null) {
                    newChatFab.setVisibility(View.VISIBLE);
                }
                if (newTopicFab != null) {
                    newTopicFab.setVisibility(View.VISIBLE);
                }
                addContactFab.setVisibility(View.VISIBLE);
                if (addMeetingFab != null) {
                    addMeetingFab.setVisibility(View.VISIBLE);
                }
                if (openScanFab != null) {
                    openScanFab.setVisibility(View.VISIBLE);
                }
                if (openSignFab != null) {
                    openSignFab.setVisibility(View.VISIBLE);
                }
            }
        });

        collapseSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (newChatFab != null) {
                    newChatFab.setVisibility(View.GONE);
                }
                if (newTopicFab != null) {
                    newTopicFab.setVisibility(View.GONE);
                }
                addContactFab.setVisibility(View.GONE);
                if (addMeetingFab != null) {
                    addMeetingFab.setVisibility(View.GONE);
                }
                if (openScanFab != null) {
                    openScanFab.setVisibility(View.GONE);
                }
                if (openSignFab != null) {
                    openSignFab.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * play() with no with/after chaining means every animator in a set starts together, so the
     * staggering comes only from the expand start delay. buildDefaultAnimator runs before the
     * delay is set and the animators are fetched.
     */
    void buildAnimator(IFabAnimator animC, long delay) {
        animC.buildDefaultAnimator();
        animC.setExpandStartDelay(delay);
        expandSet.play(animC.getAnimator(true));
        collapseSet.play(animC.getAnimator(false));
    }

    /**
     * {@inheritDoc}<br/>
     * 切换到对应的状态。<br/>
     * 
     * @param state 状态标识。
     */
    @Override
    public void switchTo(int state) {
        // The state codes differ from the mode constants: 0 selects ADD (1), 1 selects DIAL (2),
        // and anything else selects OTHER. OTHER hides the button with no callback, so it stays
        // hidden with no click action until switchToAdd or switchToDial shows it again through
        // switchOCL.
        switch (state) {
            case 0:
                switchToAdd();
                break;
            case 1:
                switchToDial();
                break;
            default:
                mode = OTHER;
                addFab.setOnClickListener(null);
                addFab.hide(null);
                break;
        }
    }

    /**
     * 切换到 +展示模式<br/>
     * 
     */
    @Override
    public void switchToAdd() {
        // Returns early when already in ADD, so repeated calls do not replay the hide and show.
        if (ADD == mode) {
            return;
        }
        mode = ADD;
        // The click action stays cleared until SwitchOCL.onShown restores it.
        addFab.setOnClickListener(null);
        addFab.hide(switchOCL);
    }

    /**
     * 切换到 拨号盘展示模式<br/>
     * 
     */
    @Override
    public void switchToDial() {
        if (DIAL == mode) {
            return;
        }
        mode = DIAL;
        addFab.setOnClickListener(null);
        addFab.hide(switchOCL);
    }

    /**
     * {@inheritDoc}<br/>
     * 遮罩层显示时返回true，隐藏时返回false。<br/>
     */
    @Override
    public boolean isMaskShown() {
        // Becomes true once showShadow runs, and goes back to false when a collapse starts.
        return mask.getVisibility() == View.VISIBLE;
    }

    void showShadow() {
        // The animation's duration is overridden to 300 ms, longer than the 200 ms button sets.
        Animation animation = AnimationUtils.loadAnimation(mask.getContext(), com.huawei.R.anim.shadow_show_in);
        animation.setDuration(300);

        mask.setVisibility(View.VISIBLE);
        mask.startAnimation(animation);
    }

    /**
     * True when the point is at or to the right of, and at or below, addFab's top-left corner in
     * screen coordinates; there is no right or bottom bound. Example: with the button at (900,
     * 1600), (950, 1700) gives true and (950, 1500) gives false.
     */
    public boolean contains(float x, float y) {
        int[] location = new int[2];
        addFab.getLocationOnScreen(location);
        return x >= location[0] && y >= location[1];
    }

    //相机权限
    private void requesrCameraPermission(Context context) {
        // Asks for camera and storage read permission together; granting opens the scanner, and
        // denying shows a toast asking the user to enable them by hand.
        NewPermissionUtils.permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                .callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        context.startActivity(new Intent(context, HWScanActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        DialogUtil.showToast(context, "请手动开启“相机”和“读取存储卡权限”");
                    }
                }).request();
    }
}
