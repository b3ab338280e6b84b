/*
 * Shows one stored voice message and drives its playback, deletion, forwarding and calls back to
 * its sender. initializeData loads the message entity by the key in the launching intent and
 * registers a receiver for voice-message broadcasts. onResume rebuilds every view from msgEntity
 * through initView. Playback state lives in the VoiceMessageFunc singleton: the screen sends it
 * commands and reads its status and play position. Results come back as local broadcasts; the
 * receiver keeps those for the current message id and turns them into Handler messages, so views
 * change on the main thread. onDestroy unregisters both broadcast sets.
 */
package com.huawei.espace.module.voicemail.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.MyAbility;
import com.huawei.contacts.PersonalContact;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.common.RequestErrorCodeHandler;
import com.huawei.espace.common.ResponseErrorCodeHandler;
import com.huawei.espace.data.entity.VoiceMsgEntity;
import com.huawei.espace.data.voicemessage.VoiceMsgHandler;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.function.CallFunc;
import com.huawei.espace.function.VoiceMessageFunc;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.module.headphoto.ContactHeadFetcher;
import com.huawei.espace.module.headphoto.LocalImageFetcher;
import com.huawei.espace.util.ContactUtil;
import com.huawei.espace.widget.dialog.CallDialog;
import com.huawei.espace.widget.dialog.ConfirmDialog;
import com.huawei.espace.widget.dialog.DialogCache;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;
import com.huawei.utils.DateUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class VoiceMessageDetailActivity extends BaseActivity {

    /**
     * Handler "what" codes for mHandler. TRANSMIT_MESSAGE_SUCCESS and TRANSMIT_MESSAGE_FAIL are
     * not codes of their own; they travel as msg.obj of a TRANSMIT_MESSAGE_RESP message.
     */
    public static final int UPDATE_STATUS_NOTIFY = 1;

    public static final int UPDATE_PLAYTIME_NOTIFY = 2;

    public static final int UPDATE_MSGLIST_NOTIFY = 3;

    public static final int DELETE_MESSAGE_SUCCESS = 4;

    public static final int RESPONSE_CODE_ERROR = 5;

    public static final int REQUEST_CODE_ERROR = 6;

    public static final int TRANSMIT_MESSAGE_RESP = 7;

    public static final int TRANSMIT_MESSAGE_SUCCESS = 8;

    public static final int TRANSMIT_MESSAGE_FAIL = 9;

    /**
     * Set from msgEntity.getPerson() in initView and null when the message has no linked person;
     * null hides the IM button and makes calls dial the raw sender number instead of opening
     * CallDialog.
     */
    private PersonalContact contact;

    private ImageView headImage;

    private ImageView statusImage;

    private TextView nameView;

    private TextView numberView;

    private TextView voiceTimeView;

    private ImageView importNoteView;

    private ImageView animView;

    private ImageButton playOrPauseBtn;

    private ImageButton stopBtn;

    private ImageButton lastBtn;

    private ImageButton nextBtn;

    private ImageView speedView;

    private ImageView backView;

    private ViewGroup transforLayout;

    private TextView transforTxtView;

    private ViewGroup delectLayout;

    private TextView delectTxtView;

    private TextView startTime;

    private TextView endTime;

    private SeekBar seekBar;

    /**
     * The message on screen. nextVoice and lastVoice replace it, and every playback command,
     * position query and the receiver's id filter are keyed on it.
     */
    private VoiceMsgEntity msgEntity;

    /**
     * Held only while the playing animation runs, so that controlCallAnimation(false) can stop it;
     * it is null at all other times.
     */
    private AnimationDrawable animationDrawable = null;

    private ImageButton callBtn;

    private ImageButton imBtn;

    private ImageButton videoBtn;

    private LinearLayout imCallLayout;

    private CallDialog callDialog;

    /**
     * Recipient number returned by SearchVoiceMemberActivity through onActivityResult with request
     * code 1; it is read only when the user retries a failed forward.
     */
    private String eSpaceNumber = null;
    
    /**
     * Contact-view update action, registered through the activity's own broadcast mechanism and
     * handled in onBroadcastReceive rather than in receiver.
     */
    private String[] borcastNames;

    /**
     * Actions registered with VoiceMessageFunc for receiver; each literal must match a string
     * compared in receiver.onReceive, or that event is silently ignored.
     */
    private String broadcast[] = { "local_voicemessage_updatestatus",
            "local_voicemessage_updatemsgtime",
            "local_voicemessage_msglist",
            "local_voicemessage_delmessageresp",
            "local_voicemessage_transmitmsgresp" };

    public static final int UPDAT_CONTACT_STATUS = 10;
    
	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * creates the activity, the main thread. Broadcast results and the animation start are routed
	 * through it so that views are only touched there.
	 */
	private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case UPDATE_STATUS_NOTIFY: {
                    updateVoiceStatusView();
                    break;
                }

                case UPDATE_PLAYTIME_NOTIFY: {
                    // Reads the position again from VoiceMessageFunc, because the time broadcast
                    // carries no position for this screen to use.
                    updateSeekbarAndTimeView(getCurPosition());
                    break;
                }
                case UPDATE_MSGLIST_NOTIFY: {
                    updateLastOrNextVoice();
                    break;
                }
                case DELETE_MESSAGE_SUCCESS: {
                    // A successful delete leaves nothing to show, so the screen pops itself off
                    // the activity stack.
                    ActivityStack.getIns().popup(VoiceMessageDetailActivity.this);
                    break;
                }

                case RESPONSE_CODE_ERROR: {
                    // For this code the receiver puts the whole receive data in msg.obj; for
                    // REQUEST_CODE_ERROR it puts only the boxed result integer.
                    VoiceMessageFunc.VoiceMsgReceiveData respData = (VoiceMessageFunc.VoiceMsgReceiveData) msg.obj;
                    ResponseErrorCodeHandler.getIns().handleError(respData.respCode, respData.describe);
                    break;
                }
                case REQUEST_CODE_ERROR: {
                    RequestErrorCodeHandler.getIns().handleReqErrorCode((Integer) msg.obj);
                    break;
                }
                case TRANSMIT_MESSAGE_RESP: {
                    // msg.obj is a boxed Integer set by the receiver; unboxing and comparing it
                    // with TRANSMIT_MESSAGE_SUCCESS picks between the toast and the retry dialog.
                    if ((Integer) msg.obj == TRANSMIT_MESSAGE_SUCCESS) {
                        DialogUtil.showToast(VoiceMessageDetailActivity.this, R.string.transf_success_voicemsg);
                    } else {
                        showTransmitFailDialog();
                    }
                    break;
                }
                case UPDAT_CONTACT_STATUS:
                    // Redraws the presence icon of the linked contact after a contact-view
                    // broadcast.
                    ContactUtil.handleStatusView(contact, statusImage);
                    break;
                    
                default:
                    break;
            }
        };
    };

    @Override
    public void initializeData() {
        Intent intent = getIntent();
        String key = intent.getStringExtra("intent_transfer_key");

        // An empty or missing key closes the screen at once; the receiver is registered only when
        // a key exists.
        if (!TextUtils.isEmpty(key)) {
            msgEntity = VoiceMsgHandler.getIns().queryMessage(key);
            // Registration runs even when the lookup below fails, so the unconditional unregister
            // in onDestroy has a matching register whenever a key was given.
            VoiceMessageFunc.getIns().registerBroadcast(receiver, broadcast);
            if (null == msgEntity) {
                ActivityStack.getIns().popup(this);
            }
        } else {
            ActivityStack.getIns().popup(this);
        }
    }

    @Override
    public void initializeComposition() {

        // Every view field is bound here. initView, called from onResume, dereferences them
        // without null checks.
        setContentView(com.braralio.dfht.customs.R.layout.voice_email_detail);

        headImage = findViewById(com.braralio.dfht.customs.R.id.contact_head);
        statusImage = findViewById(com.braralio.dfht.customs.R.id.contact_status);
        animView = findViewById(com.braralio.dfht.customs.R.id.voice_email_logo);

        nameView = findViewById(com.braralio.dfht.customs.R.id.contact_name);
        numberView = findViewById(com.braralio.dfht.customs.R.id.num_txt);

        voiceTimeView = findViewById(com.braralio.dfht.customs.R.id.time_txt);

        startTime = findViewById(com.braralio.dfht.customs.R.id.begin_time);
        endTime = findViewById(com.braralio.dfht.customs.R.id.end_time);

        imCallLayout = findViewById(com.braralio.dfht.customs.R.id.im_call_ll);

        imBtn = findViewById(com.braralio.dfht.customs.R.id.message_btn);
        imBtn.setOnClickListener(listener);

        callBtn = findViewById(com.braralio.dfht.customs.R.id.call_btn);
        callBtn.setOnClickListener(listener);

        videoBtn = findViewById(com.braralio.dfht.customs.R.id.video_btn);
        videoBtn.setOnClickListener(listener);

        speedView = findViewById(com.braralio.dfht.customs.R.id.next_process_btn);
        speedView.setOnClickListener(listener);

        backView = findViewById(com.braralio.dfht.customs.R.id.last_process_btn);
        backView.setOnClickListener(listener);

        playOrPauseBtn = findViewById(com.braralio.dfht.customs.R.id.playorpause_vocie_btn);
        playOrPauseBtn.setOnClickListener(listener);

        stopBtn = findViewById(com.braralio.dfht.customs.R.id.stop_vocie_btn);
        stopBtn.setOnClickListener(listener);

        lastBtn = findViewById(com.braralio.dfht.customs.R.id.last_vocie_btn);
        lastBtn.setOnClickListener(listener);

        nextBtn = findViewById(com.braralio.dfht.customs.R.id.next_vocie_btn);
        nextBtn.setOnClickListener(listener);

        // The generic accept and reject layouts serve as the forward and delete buttons; their
        // labels are overwritten below.
        transforLayout = findViewById(com.braralio.dfht.customs.R.id.accept_btn);
        transforLayout.setOnClickListener(listener);
        transforTxtView = findViewById(com.braralio.dfht.customs.R.id.button1);
        transforTxtView.setText(getString(R.string.voice_transf));

        delectLayout = findViewById(com.braralio.dfht.customs.R.id.reject_btn);
        delectLayout.setOnClickListener(listener);

        delectTxtView = findViewById(com.braralio.dfht.customs.R.id.button2);
        delectTxtView.setText(getString(R.string.delete));

        seekBar = findViewById(com.braralio.dfht.customs.R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(barChangeListener);

        importNoteView = findViewById(com.braralio.dfht.customs.R.id.import_note);
        initReconnect(com.braralio.dfht.customs.R.id.root_view);

        // A single action: contact status changes, which trigger UPDAT_CONTACT_STATUS.
        borcastNames = new String[] {
        		"com.huawei.espace.module.update_contact_view"
        };
        registerBroadcast(borcastNames);
    }

    /**
     * Rebuilds the whole screen for msgEntity; it runs on every resume and after switching
     * messages. contact is set first because the info, button-visibility and status helpers read
     * it. Duration comes before position, so seekBar.setMax precedes setProgress and the progress
     * is not clipped to the previous message's maximum.
     */
    private void initView() {
        if (null == msgEntity) {
            return;
        }

        PersonalContact tmp = msgEntity.getPerson();
        // The ternary yields tmp in both cases; contact simply becomes null when the message has
        // no person.
        contact = (null != tmp) ? (tmp) : (null);

        initMsgInfoView();

        initImAndCallView();

        updateVoiceStatusView();

        initDuringTimeAndSeekbar();

        updateLastOrNextVoice();

        updateSeekbarAndTimeView(getCurPosition());
    }

    private void initMsgInfoView() {
        handleUadp.initMsgInfoView();
    }

    /**
     * Shows each head button on its own test, then reshapes the row to fit how many are visible.
     */
    private void initImAndCallView() {
        // IM按钮
        setHeadBtnVisible(isIMVisible(), imBtn);

        // 语音通话按钮
        setHeadBtnVisible(isCallVisible(), callBtn);

        // 可视电话按钮
        setHeadBtnVisible(handleUadp.isVideoVisible(), videoBtn);
        // 修改显示
        changHeadBtnVisible();
    }

    private void setHeadBtnVisible(boolean visible, View btn) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        btn.setVisibility(visibility);
    }

    /**
     * Adds the buttons in the fixed order IM, call, video, using the same tests as
     * initImAndCallView, so the list matches exactly the buttons left visible.
     */
    private void addButton(List<ImageButton> btnList) {
        if (isIMVisible()) {
            btnList.add(imBtn);
        }

        if (isCallVisible()) {
            btnList.add(callBtn);
        }

        if (handleUadp.isVideoVisible()) {
            btnList.add(videoBtn);
        }
    }

    /**
     * Gives the visible buttons backgrounds that make the row look like joined segments. Example:
     * IM hidden, call and video shown gives [callBtn, videoBtn]; callBtn gets the left-edge
     * message background and videoBtn the right-edge call background. With no visible button the
     * default branch hides the whole row.
     */
    private void changHeadBtnVisible() {
        imCallLayout.setVisibility(View.VISIBLE);

        List<ImageButton> btnList = new ArrayList<ImageButton>();
        addButton(btnList);

        switch (btnList.size()) {
            case 1:
                btnList.get(0).setBackgroundResource(com.braralio.dfht.customs.R.drawable.detail_tab_call_press_only);
                break;
            case 2:
                btnList.get(0).setBackgroundResource(com.braralio.dfht.customs.R.drawable.detail_tab_message_bg_press);
                btnList.get(1).setBackgroundResource(com.braralio.dfht.customs.R.drawable.detail_tab_call_bg_press);
                break;

            case 3:
                btnList.get(0).setBackgroundResource(com.braralio.dfht.customs.R.drawable.detail_tab_message_bg_press);
                btnList.get(1).setBackgroundResource(com.braralio.dfht.customs.R.drawable.voice_mid_btn_select);
                btnList.get(2).setBackgroundResource(com.braralio.dfht.customs.R.drawable.detail_tab_call_bg_press);
                break;

            default:
                Logger.debug("Voice Message", "button not 1,2 3, set unVisiable...");
                imCallLayout.setVisibility(View.GONE);
                break;
        }
    }

    private boolean isCallVisible() {
        return handleUadp.isCallVisible();
    }
    
    private boolean isIMVisible() {
        // No contact means no IM; otherwise the contact's own IM ability decides.
        if (contact == null) {
            return false;
        }

        return contact.isHaveIMAbility(false);
    }

    /**
     * The message duration sets both the end label and the seek bar maximum, so the bar and the
     * labels share the units of getPlayTimeCount.
     */
    private void initDuringTimeAndSeekbar() {
        endTime.setText(DateUtil.getTimeString(getPlayerMax()));
        seekBar.setMax(getPlayerMax());
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every resume, so returning from chat, a call or member
        // search refreshes status and position.
        initView();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Leaving the foreground always stops playback of the current message.
        if (null != msgEntity) {
            VoiceMessageFunc.getIns().stopMessage(msgEntity);
        }
        super.onPause();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case com.braralio.dfht.customs.R.id.next_process_btn:
                    fastForwardVoice();
                    break;
                case com.braralio.dfht.customs.R.id.last_process_btn:
                    rewindVoice();
                    break;
                case com.braralio.dfht.customs.R.id.playorpause_vocie_btn:
                    // The button plays only from the initial state; in any other state (playing or
                    // paused) a tap calls pauseVoice.
                    if (isVoiceInit()) {
                        playVoice();
                    } else {
                        pauseVoice();
                    }
                    break;
                case com.braralio.dfht.customs.R.id.stop_vocie_btn:
                    stopVoice();
                    break;
                case com.braralio.dfht.customs.R.id.last_vocie_btn:
                    lastVoice();
                    break;
                case com.braralio.dfht.customs.R.id.next_vocie_btn:
                    nextVoice();
                    break;
                case com.braralio.dfht.customs.R.id.accept_btn:
                    skipSearchMemberAcivity();
                    break;
                case com.braralio.dfht.customs.R.id.reject_btn:
                    showDelectCurMsgVoiceDialog();
                    break;
                case com.braralio.dfht.customs.R.id.message_btn:
                    // Playback is paused before the chat screen opens.
                    if (isVoicePlaying()) {
                        pauseVoice();
                    }
                    ChatJumpUtil.goToChat(VoiceMessageDetailActivity.this, contact);
                    break;

                // 语音通话
                case com.braralio.dfht.customs.R.id.call_btn:
                    showCallDialog(true);
                    break;

                case com.braralio.dfht.customs.R.id.video_btn:
                    showCallDialog(false);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The boolean is passed through unchanged; true means an audio call, false a video call.
     */
    private void showCallDialog(final boolean isAudio) {
        handleUadp.showCallDialog(isAudio);
    }

    private void fastForwardVoice() {
        if (null == msgEntity) {
            return;
        }

        VoiceMessageFunc.getIns().fastForwardMessage(msgEntity);
    }

    private void rewindVoice() {
        if (null == msgEntity) {
            return;
        }

        VoiceMessageFunc.getIns().rewindMessage(msgEntity);
    }

    private void playVoice() {
        if (null == msgEntity) {
            return;
        }

        VoiceMessageFunc.getIns().playMessage(msgEntity);
    }

    private void pauseVoice() {
        if (null == msgEntity) {
            return;
        }

        VoiceMessageFunc.getIns().pauseMessage(msgEntity);
    }

    private void stopVoice() {
        if (null == msgEntity) {
            return;
        }

        // The views reset to position 0 only when stopMessage reports success; otherwise they stay
        // until a status broadcast arrives.
        if (VoiceMessageFunc.getIns().stopMessage(msgEntity)) {
            updateVoiceStatusView();
            updateSeekbarAndTimeView(0);
        }
    }

    private void updateSeekbarAndTimeView(int startTimeCount) {
        startTime.setText(DateUtil.getTimeString(startTimeCount));
        updateSeekBar(startTimeCount);
    }

    /**
     * Disables "previous" on the first message and "next" on the last, swapping in disabled icons,
     * so lastVoice and nextVoice are normally reached only when a neighbour exists.
     */
    private void updateLastOrNextVoice() {
        if (null == msgEntity) {
            return;
        }

        boolean isFirst = VoiceMessageFunc.getIns().isFirstMessage(msgEntity);
        lastBtn.setImageResource(isFirst ? com.braralio.dfht.customs.R.drawable.last_voice_disable
                : com.braralio.dfht.customs.R.drawable.last_voice_select);
        lastBtn.setEnabled(!isFirst);

        boolean isLast = VoiceMessageFunc.getIns().isLastMessage(msgEntity);
        nextBtn.setImageResource(isLast ? com.braralio.dfht.customs.R.drawable.next_voice_disable
                : com.braralio.dfht.customs.R.drawable.next_voice_select);
        nextBtn.setEnabled(!isLast);
    }

    /**
     * Stops and drops the drawable when playback ends. When playback starts, it reads the
     * animation that updateAnimLogoView has just set as the background.
     */
    private void controlCallAnimation(boolean isPlaying) {
        if (!isPlaying) {
            if (null != animationDrawable) {
                animationDrawable.stop();
                animationDrawable = null;
            }
        } else {
            // The cast relies on updateAnimLogoView setting voice_play_animation as the background
            // just before calling with true.
            animationDrawable = (AnimationDrawable) animView.getBackground();
            // start is posted so it runs after the current message finishes, once the new
            // background is in place on the view.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.start();
                }
            });
        }
    }

    /**
     * Refreshes everything that depends on playback state; the position is read last so the labels
     * match the state just drawn.
     */
    private void updateVoiceStatusView() {
        updateAnimLogoView();
        updateOperatePlayerBtns();
        updateOperatePlayerProccessView();
        updateDeleteVoiceView();
        updateSeekbarAndTimeView(getCurPosition());
    }

    /**
     * Rewind and fast-forward are enabled only while playing.
     */
    private void updateOperatePlayerProccessView() {
        backView.setImageResource(isVoicePlaying() ? com.braralio.dfht.customs.R.drawable.voice_last_process_select
                : com.braralio.dfht.customs.R.drawable.voice_process_last_disable);
        backView.setEnabled(isVoicePlaying());

        speedView.setImageResource(isVoicePlaying() ? com.braralio.dfht.customs.R.drawable.voice_next_process_select
                : com.braralio.dfht.customs.R.drawable.voice_process_next_disable);
        speedView.setEnabled(isVoicePlaying());
    }

    /**
     * Shows pause while playing and play otherwise; stop is disabled only in the initial state.
     */
    private void updateOperatePlayerBtns() {
        playOrPauseBtn.setImageResource(isVoicePlaying() ? com.braralio.dfht.customs.R.drawable.pause_voice_select
                : com.braralio.dfht.customs.R.drawable.play_voice_select);
        stopBtn.setImageResource(isVoiceInit() ? com.braralio.dfht.customs.R.drawable.stop_voice_disable
                : com.braralio.dfht.customs.R.drawable.stop_voice_select);
        stopBtn.setEnabled(!isVoiceInit());
    }

    /**
     * While playing, the animated logo replaces the background. While paused, the animation stops
     * and the current background stays. In any other state a static logo is shown, with a separate
     * image for unread messages.
     */
    private void updateAnimLogoView() {
        if (isVoicePlaying()) {
            animView.setBackgroundResource(com.braralio.dfht.customs.R.drawable.voice_play_animation);
            controlCallAnimation(true);
        } else if (isVoicePause()) {
            controlCallAnimation(false);
        } else {
            controlCallAnimation(false);
            if (msgEntity.isStatusUnRead()) {
                animView.setBackgroundResource(com.braralio.dfht.customs.R.drawable.voice_unread_play_logo);
            } else {
                animView.setBackgroundResource(com.braralio.dfht.customs.R.drawable.voice_play_logo);
            }
        }
    }

    private void updateDeleteVoiceView() {
        // Delete is enabled and styled red only in the initial state, so a playing or paused
        // message cannot be deleted.
        delectTxtView.setTextColor(isVoiceInit() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textSecondary));
        delectLayout.setBackgroundResource(isVoiceInit() ? com.braralio.dfht.customs.R.drawable.selector_btn_red
                : com.braralio.dfht.customs.R.drawable.btn_red_disable);
        delectLayout.setEnabled(isVoiceInit());
    }

    private void nextVoice() {
        if (null == msgEntity) {
            return;
        }

        // A null result (no next message) leaves the screen unchanged; otherwise the new entity
        // replaces msgEntity and the whole screen is rebuilt.
        VoiceMsgEntity entry = VoiceMessageFunc.getIns().queryNextMessage(msgEntity);
        if (null != entry) {
            this.msgEntity = entry;
            initView();
        }
    }

    private void lastVoice() {
        if (null == msgEntity) {
            return;
        }

        // Same as nextVoice, stepping back to the previous message.
        VoiceMsgEntity entry = VoiceMessageFunc.getIns().queryPrevMessage(msgEntity);
        if (null != entry) {
            this.msgEntity = entry;
            initView();
        }
    }

    /**
     * The listener ignores the progress it receives and resets the bar to the player position, so
     * dragging the thumb never seeks; the bar snaps back to the current playback time.
     */
    private SeekBar.OnSeekBarChangeListener barChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updateSeekBar(getCurPosition());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private void updateSeekBar(int progress) {
        seekBar.setProgress(progress);
    }

    private int getPlayerMax() {
        return handleUadp.getPlayerMax();
    }

    /**
     * Returns 0 when no message is loaded; otherwise the play time for the current message id from
     * VoiceMessageFunc.
     */
    private int getCurPosition() {
        if (null == msgEntity) {
            return 0;
        }

        return VoiceMessageFunc.getIns().getPlayTimeCount(handleUadp.getMsgEntryId());
    }

    /**
     * Deletion only starts from the dialog's right button; dismissing the dialog does nothing.
     */
    private void showDelectCurMsgVoiceDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, R.string.delect_voicemsg);
        confirmDialog.setRightButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                delCurrentVoiceMsg();
            }
        });

        confirmDialog.show();
    }

    /**
     * The delete request is asynchronous. The progress dialog shown here is closed by
     * DialogCache.close in receiver when a delete response arrives.
     */
    private void delCurrentVoiceMsg() {
        if (null == msgEntity) {
            return;
        }

        VoiceMessageFunc.getIns().delMessage(handleUadp.getMsgEntryId());
        DialogUtil.showProcessDialog(this, getResources().getString(R.string.voice_delecting));
    }

    private void showTransmitFailDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, R.string.transf_fail_voicemsg);
        confirmDialog.setRightText(R.string.try_again);
        confirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry needs a loaded message with an id and a recipient from the last member
                // search; if any is missing, the tap does nothing.
                if ((null != msgEntity) && (!TextUtils.isEmpty(msgEntity.getId())) && (!TextUtils.isEmpty(eSpaceNumber))) {
                    VoiceMessageFunc.getIns().transmitMessage(eSpaceNumber, msgEntity.getId());
                }
            }
        });
        confirmDialog.show();
    }

    private void skipSearchMemberAcivity() {
        handleUadp.skipSearchMemberAcivity();
    }

    private boolean isVoicePlaying() {
        return VoiceMessageFunc.getIns().isVoiceMsgStatusPlay();
    }

    private boolean isVoicePause() {
        return VoiceMessageFunc.getIns().isVoiceMsgStatusPause();
    }

    private boolean isVoiceInit() {
        return VoiceMessageFunc.getIns().isVoiceMsgStatusInit();
    }

    /**
     * Helpers that read msgEntity and contact from the enclosing activity; several dereference
     * msgEntity without checking it.
     */
    private class HandleUadp {
        private void skipSearchMemberAcivity() {
            // Request code 1 must match the case in onActivityResult, which stores the chosen
            // eSpaceNumber.
            Intent intent = new Intent(VoiceMessageDetailActivity.this, SearchVoiceMemberActivity.class);
            if ((null != msgEntity) && (!TextUtils.isEmpty(msgEntity.getId()))) {
                intent.putExtra("voiceMsgID", msgEntity.getId());
            }
            startActivityForResult(intent, 1);
        }

        /**
         * With a contact, CallDialog is shown and its third argument is true for video. Without
         * one, the sender number and the message's people are dialled directly, the video case
         * using the four-argument dial.
         */
        private void showCallDialog(final boolean isAudio) {
            if (contact != null) {
                callDialog = new CallDialog(VoiceMessageDetailActivity.this, contact, !isAudio);
                callDialog.show();
            } else {
                if (isAudio) {
                    CallFunc.getIns().dial(msgEntity.getFrom(), msgEntity.getPeople());
                } else {
                    CallFunc.getIns().dial(msgEntity.getFrom(), msgEntity.getPeople(), 3, true);
                }
            }
        }

        private boolean isVideoVisible() {
            MyAbility ability = ContactLogic.getIns().getAbility();
            String espaceNum = null != contact ? contact.getEspaceNumber() : null;
            String userAccout = CommonVariables.getIns().getUserAccount();
            // isSelf is false when the contact has no eSpace number, so such a message can still
            // offer video.
            boolean isSelf = (!TextUtils.isEmpty(espaceNum)) && (userAccout.equals(espaceNum));
            // Video needs all four: VoIP shown, the user's own video ability, a contact other than
            // the user, and a visible call button.
            return VoipFunc.getIns().isVoIPDisplay() && ability.isVideoCallAbility() && !isSelf && isCallVisible();
        }

        private boolean isCallVisible() {
            // Calling is offered when the contact has a number to show, or when the message
            // carries a sender number.
            return (contact != null && contact.haveShowNumber()) || (!TextUtils.isEmpty(msgEntity.getFrom()));
        }

        private void initMsgInfoView() {
            if (null != msgEntity.getPeople()) {
                initHeadImage();
            }

            // Without a name, the sender number takes the name slot and the number line is
            // cleared, so the number is not shown twice.
            if (TextUtils.isEmpty(msgEntity.getName())) {
                nameView.setText(msgEntity.getFrom());
                numberView.setText("");
            } else {
                nameView.setText(msgEntity.getName());
                numberView.setText(msgEntity.getFrom());
            }

            importNoteView.setVisibility(msgEntity.isImportUrgent() ? View.VISIBLE
                    : View.GONE);

            Timestamp time = msgEntity.getTime();
            // A missing timestamp shows as empty text rather than a formatted date.
            voiceTimeView.setText(null == time ? "" : DateUtil.getStringDate(time, true));

            PersonalContact personal = contact;
            ContactUtil.handleStatusView(personal, statusImage);
        }

        private String getMsgEntryId() {
            return msgEntity.getId();
        }

        private int getPlayerMax() {
            // 0 with no message, so the seek bar maximum and the end label stay at zero.
            if (null == msgEntity) {
                return 0;
            }

            return msgEntity.getDuration();
        }

        private void initHeadImage() {
            // 按来源类型加载头像：3 为本地头像，1 为联系人头像，其余用默认头像
            if (msgEntity.getPeople().getType() == 3) {
                new LocalImageFetcher(VoiceMessageDetailActivity.this).loadLocalHeadPhoto(msgEntity.getPeople().getKey(), headImage, false);
            }
            else if (msgEntity.getPeople().getType() == 1) {
                new ContactHeadFetcher(VoiceMessageDetailActivity.this).loadHead(contact, headImage, false);
            } else {
                headImage.setImageResource(com.braralio.dfht.customs.R.mipmap.default_head_local);
            }
        }
    }

    /**
     * Field initializers run in declaration order at construction, so handleUadp exists before any
     * lifecycle callback calls it.
     */
    private HandleUadp handleUadp = new HandleUadp();

    /**
     * obtainMessage takes a pooled Message already targeted at mHandler, carrying the code and
     * payload.
     */
    private void sendMessage(int what, Object object) {
        Message msg = mHandler.obtainMessage(what, object);
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result, as when the user backs out of member search, keeps any earlier
        // eSpaceNumber.
        if (data == null) {
            return;
        }
    	switch(requestCode) {
			case 1:
				eSpaceNumber = data.getStringExtra("eSpaceNumber");
				break;

			default:
				break;
		 }
    }

    private BaseReceiver receiver = new BaseReceiver() {

        @Override
        public void onReceive(String action, BaseData baseData) {
            // isCurrentMsg ends true only when a message is loaded and the payload's msgId equals
            // its id; a payload of another type leaves it true whenever a message is loaded.
            boolean isCurrentMsg = (msgEntity != null);
            VoiceMessageFunc.VoiceMsgReceiveData receiveData = null;
            if (baseData instanceof VoiceMessageFunc.VoiceMsgReceiveData) {
                receiveData = (VoiceMessageFunc.VoiceMsgReceiveData) baseData;
                boolean isOk = isCurrentMsg && (!TextUtils.isEmpty(receiveData.msgId)) && (receiveData.msgId.equals(msgEntity.getId()));
                isCurrentMsg = isCurrentMsg && isOk;
            }
            if ("local_voicemessage_updatestatus".equals(action)) {
                if (isCurrentMsg) {
                    sendMessage(UPDATE_STATUS_NOTIFY, null);
                }
            } else if ("local_voicemessage_updatemsgtime".equals(action)) {
                if (isCurrentMsg) {
                    sendMessage(UPDATE_PLAYTIME_NOTIFY, null);
                }
            } else if ("local_voicemessage_msglist".equals(action)) {
                // List changes are not filtered by id, since adding or removing any message can
                // change whether the current one is first or last.
                sendMessage(UPDATE_MSGLIST_NOTIFY, null);
            } else if ("local_voicemessage_delmessageresp".equals(action)) {
                // The progress dialog closes on every delete response, including responses for
                // another message.
                DialogCache.getIns().close();

                if (isCurrentMsg) {
                    // A result other than 1 is reported as a request error code. With result 1,
                    // respCode decides between success, which closes the screen, and a server-side
                    // error.
                    if (1 == receiveData.result) {
                        if (receiveData.respCode == ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS) {
                            sendMessage(DELETE_MESSAGE_SUCCESS, null);
                        } else {
                            sendMessage(RESPONSE_CODE_ERROR, receiveData);
                        }
                    } else {
                        sendMessage(REQUEST_CODE_ERROR, receiveData.result);
                    }
                }
            } else if ("local_voicemessage_transmitmsgresp".equals(action)) {
                if (isCurrentMsg) {
                    // Forwarding succeeds only when both the result and the response code succeed;
                    // anything else sends TRANSMIT_MESSAGE_FAIL, which opens the retry dialog.
                    if ((1 == receiveData.result) && (receiveData.respCode == ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS)) {
                        sendMessage(TRANSMIT_MESSAGE_RESP, TRANSMIT_MESSAGE_SUCCESS);
                    } else {
                        sendMessage(TRANSMIT_MESSAGE_RESP, TRANSMIT_MESSAGE_FAIL);
                    }
                }
            } 
        }
    };


    @Override
    public void onBroadcastReceive(LocalBroadcast.ReceiveData data) {
        if (data.isSameAction("com.huawei.espace.module.update_contact_view")) {
            // Sent to mHandler so the status icon is redrawn on the main thread.
            mHandler.sendEmptyMessage(UPDAT_CONTACT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        clearDialog();
        // Both registrations are undone here: the contact broadcast through the activity, and the
        // voice-message actions through VoiceMessageFunc.
        unRegisterBroadcast(borcastNames);

        VoiceMessageFunc.getIns().unRegisterBroadcast(receiver, broadcast);
        super.onDestroy();
    }

    private void clearDialog() {
    }

    @Override
    public void clearData() {
    }
}
