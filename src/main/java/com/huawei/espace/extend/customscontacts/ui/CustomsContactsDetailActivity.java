/*
 * Shows the detail page for one customs directory person. It requests the record by department id
 * and user guid, then waits for a broadcast whose "class" extra matches this screen's own key, and
 * fills the labels and action icons from the result. Email, call, SMS, chat and add-friend actions
 * read either view tags or the loaded bean. A successful load also resolves the person to a
 * PersonalContact and registers for friend-add results, which arrive as a local broadcast, pass
 * through the Handler and hide the add button. initializeData must run before
 * initializeComposition, because the views, dialog and request use the context and intent set
 * there.
 */
package com.huawei.espace.extend.customscontacts.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.contacts.ContactCache;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.data.AddFriendResp;
import com.huawei.data.base.BaseResponseData;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.customscontacts.bean.CustomsDetailBean;
import com.huawei.espace.extend.customscontacts.model.CustomsInterManager;
import com.huawei.espace.extend.customscontacts.util.StrReplaceUtil;
import com.huawei.espace.extend.sign.view.SingleProgressDialog;
import com.huawei.espace.extend.util.ExSystemUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.module.headphoto.ContactHeadFetcher;
import com.huawei.espace.module.qrcode.utils.NetworkUtils;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.circle.CircleInviteOpt;
import com.huawei.espace.widget.dialog.DialogUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomsContactsDetailActivity extends BaseActivity {
    /**
     * Message code the Handler acts on; handleAddFriendResponse posts it only after the server
     * reports the friend request as successful.
     */
    private static final int ADD_FRIEND_SUCCESS = 4;

    /**
     * Launch intent, kept so that a tap on the failure view can resend the request with the same
     * "id" and "data" extras.
     */
    private Intent intent;

    /**
     * Null until the first successful detail broadcast; the add-contact, SMS and chat click paths
     * read it.
     */
    private CustomsDetailBean detailBean;

    private Context context;

    /**
     * Per-instance key, built from the creation time in milliseconds. It is passed with each
     * detail request and compared with the broadcast "class" extra, so two detail screens open at
     * once each handle only their own result.
     */
    private String typeClass;

    private LinearLayout llData, llNoData, llAddContact, llSendSms, llSendMsg;

    private TextView tvFail, tvName, tvEcNum, tvDepartName, tvWorkId, tvEmail, tvOfficePhone, tvMobile;

    private ImageView ivHead, ivEmail, ivOfficePhone, ivMobile;

    private SingleProgressDialog progressDialog;

    /**
     * Set only by initContactDetail, which runs when the loaded record has a PERSON_ID; otherwise
     * it stays null.
     */
    private PersonalContact currentContact;

    /**
     * Created together with the add-friend broadcast registration, so it stays null when no
     * contact was resolved; clearData checks for that.
     */
    private CircleInviteOpt circleInviteOpt;

    private DetailReceiver detailReceiver;

    public CustomsContactsDetailActivity() {
        typeClass = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity; the
     * add-friend success update runs there through sendMsg.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ADD_FRIEND_SUCCESS) {
                handleAddFriendSuccess((LocalBroadcast.ReceiveData) msg.obj);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();
        detailReceiver = new DetailReceiver();
        // Registered before any request is sent and removed in clearData, so every detail response
        // for this screen's key reaches DetailReceiver.
        ReceiverUtil.registerReceiver(context, new String[] { "com.dfht.getBookDetail" }, detailReceiver);
    }

    /**
     * The icon cases read the raw value from the view tag set in showView, not the TextView text.
     * That text may hold a placeholder such as the "no email" string, which the empty checks here
     * would not catch.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.iv_email_customs_detail:
                String email = (String) ivEmail.getTag();
                if (TextUtils.isEmpty(email)) {
                    DialogUtil.showToast(context, getResources().getString(R.string.tips_noEmail));
                    return;
                }
                AndroidSystemUtil.sendEmail(context, email);
                break;

            case R.id.iv_officePhone_customs_detail:
                String officePhoneNum = (String) ivOfficePhone.getTag();
                if (TextUtils.isEmpty(officePhoneNum)) {
                    DialogUtil.showToast(context, getResources().getString(R.string.tips_noOfficePhone));
                    return;
                } else if (officePhoneNum.contains("*")) {
                    // masked numbers may not be dialled
                    DialogUtil.showToast(context, "您暂无权限操作");
                    return;
                }
                requestPhonePermission(officePhoneNum);
                break;

            case R.id.iv_mobile_customs_detail:
                String phoneNum = (String) ivMobile.getTag();
                if (TextUtils.isEmpty(phoneNum)) {
                    DialogUtil.showToast(context, getResources().getString(R.string.tips_noPhoneNum));
                    return;
                } else if (phoneNum.contains("*")) {
                    DialogUtil.showToast(context, "您暂无权限操作");
                    return;
                }
                requestPhonePermission(phoneNum);
                break;

            case R.id.ll_addContact_customs_detail:
                addFriend(detailBean.getPERSON_ID());
                break;

            case R.id.ll_fail_extendFailView:
                // Retry reuses the launch extras; initData disables this view when they are
                // missing, so it never resends null values.
                loadDetailData(intent.getStringExtra("id"), intent.getStringExtra("data"));
                break;

            case R.id.ll_sendSms_customs_detail:
                String num = detailBean.getTEL_MOB();
                if (TextUtils.isEmpty(num)) {
                    DialogUtil.showToast(context, getResources().getString(R.string.config_noConfigPhoneNumToSendSms));
                    return;
                }
                AndroidSystemUtil.sendSms(num, context, "");
                break;
            case R.id.ll_sendMsg_customs_detail:
                sendMsgToContact();
                break;
            default:
                break;
            }
        }
    };

    /**
     * initView must come first because initData can call updateFailUI, which uses the views.
     * initDialog must precede initData because loadDetailData shows progressDialog.
     */
    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_customs_detail);
        initView();
        initDialog();
        initData();
    }

    private void initView() {
        ivHead = findViewById(R.id.iv_head_customs_detail);
        tvName = findViewById(R.id.tv_name_customs_detail);
        tvEcNum = findViewById(R.id.tv_ecNum_customs_detail);
        tvDepartName = findViewById(R.id.tv_departName_customs_detail);
        tvWorkId = findViewById(R.id.tv_workId_customs_detail);

        tvEmail = findViewById(R.id.tv_email_customs_detail);
        ivEmail = findViewById(R.id.iv_email_customs_detail);
        tvOfficePhone = findViewById(R.id.tv_officePhone_customs_detail);
        ivOfficePhone = findViewById(R.id.iv_officePhone_customs_detail);
        tvMobile = findViewById(R.id.tv_mobile_customs_detail);
        ivMobile = findViewById(R.id.iv_mobile_customs_detail);

        llAddContact = findViewById(R.id.ll_addContact_customs_detail);
        llSendSms = findViewById(R.id.ll_sendSms_customs_detail);
        llSendMsg = findViewById(R.id.ll_sendMsg_customs_detail);

        ivEmail.setOnClickListener(onClickListener);
        ivOfficePhone.setOnClickListener(onClickListener);
        ivMobile.setOnClickListener(onClickListener);

        llAddContact.setOnClickListener(onClickListener);
        llSendSms.setOnClickListener(onClickListener);
        llSendMsg.setOnClickListener(onClickListener);

        llData = findViewById(R.id.ll_data_customs_detail);
        llNoData = findViewById(R.id.ll_fail_extendFailView);
        llNoData.setOnClickListener(onClickListener);
        tvFail = findViewById(R.id.tv_msg_extendFailView);
    }

    private void initData() {
        setTitle("联系人详情");
        // Both extras are required. Without them the error view is shown and made unclickable,
        // since retrying would only repeat the same missing input.
        if (intent.getStringExtra("id") != null && intent.getStringExtra("data") != null) {
            loadDetailData(intent.getStringExtra("id"), intent.getStringExtra("data"));
        } else {
            updateFailUI(true, "数据错误");
            llNoData.setEnabled(false);
        }
    }

    private void initDialog() {
        progressDialog = new SingleProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    /**
     * Nothing is sent while offline or while the user's status is away; isAway has already shown
     * the toast. Otherwise the spinner opens here and DetailReceiver closes it when the response
     * broadcast arrives.
     */
    private void loadDetailData(String id, String data) {
        if (isAway()) {
            return;
        }
        updateUI(true);
        Map<String, String> params = new HashMap<>();
        params.put("departmentId", id);
        params.put("userGuid", data);
        // The third parameter is the signed-in user's own number from ContactLogic, sent alongside
        // the target's department id and guid.
        params.put("account", ContactLogic.getIns().getMyContact().getEspaceNumber());
        CustomsInterManager.getBookDetail(context, typeClass, params);
    }

    /**
     * Each text field falls back to a placeholder string when empty, while the icon tags keep the
     * bean's raw, possibly empty value. The click handler then tells "no data" apart from
     * displayed text.
     */
    private void showView(CustomsDetailBean bean) {
        ContactHeadFetcher headFetcher = new ContactHeadFetcher(context);
        headFetcher.loadHead(bean.getUSERNAME_QP(), ivHead);

        String name = bean.getDISPLAY_NAME();
        if (TextUtils.isEmpty(name)) {
            name = "暂无名称";
        }
        tvName.setText(name);

        String ecNum = bean.getRANK_NAME();
        if (TextUtils.isEmpty(ecNum)) {
            ecNum = getResources().getString(R.string.tips_noPost);
        }
        tvEcNum.setText(ecNum);

        String departName = bean.getALL_PATH_NAME();
        if (TextUtils.isEmpty(departName)) {
            departName = getResources().getString(R.string.tips_noDepart);
        } else {
            departName = StrReplaceUtil.replaceStr(bean.getALL_PATH_NAME(), "\\" + bean.getDISPLAY_NAME());
        }
        tvDepartName.setText(departName);

        String workId = bean.getPERSON_ID();
        if (TextUtils.isEmpty(workId)) {
            workId = getResources().getString(R.string.tips_noWorkId);
        }
        tvWorkId.setText(workId);

        String officePhoneNum = bean.getTEL_NO();
        if (TextUtils.isEmpty(officePhoneNum)) {
            officePhoneNum = getResources().getString(R.string.tips_noOfficePhone);
        }
        tvOfficePhone.setText(officePhoneNum);
        ivOfficePhone.setTag(bean.getTEL_NO());

        String email = bean.getE_MAIL();
        if (TextUtils.isEmpty(email)) {
            email = getResources().getString(R.string.tips_noEmail);
        }
        tvEmail.setText(email);
        ivEmail.setTag(bean.getE_MAIL());

        String numPhone = bean.getTEL_MOB();
        if (TextUtils.isEmpty(numPhone)) {
            numPhone = getResources().getString(R.string.tips_noPhoneNum);
        }
        tvMobile.setText(numPhone);
        ivMobile.setTag(bean.getTEL_MOB());

        // A record without PERSON_ID skips contact resolution and the add-friend receivers.
        // currentContact then stays null, and the add button becomes invisible.
        if (TextUtils.isEmpty(bean.getPERSON_ID())) {
            llAddContact.setVisibility(View.INVISIBLE);
            return;
        }

        initContactDetail(bean);
    }

    /**
     * Despite the name, no permission request happens here; the number goes straight to
     * ExSystemUtil.toDial after one more empty check.
     */
    private void requestPhonePermission(String tel) {
        if (TextUtils.isEmpty(tel)) {
            DialogUtil.showToast(context, getResources().getString(R.string.config_noConfigPhoneNum));
            return;
        }
        ExSystemUtil.toDial(context, tel);
    }

    /**
     * Inner class so it can compare against the outer typeClass and update this activity's views.
     */
    class DetailReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String receiverType = intent.getStringExtra("class");
            String action = intent.getAction();
            InterDataSendBean sendBean = (InterDataSendBean) intent.getSerializableExtra("data");
            // Only the detail action carrying this screen's key is handled; broadcasts meant for
            // other instances are ignored without closing the spinner.
            if (receiverType.equals(typeClass) && action.equals("com.dfht.getBookDetail")) {
                updateUI(false);
                // Type 1001 marks a failure whose payload is the message to show; any other type
                // is treated as success, with the payload cast to CustomsDetailBean.
                if (sendBean.getType() == 1001) {
                    updateFailUI(true, (String) sendBean.getObj());
                } else {
                    updateFailUI(false, "");
                    detailBean = (CustomsDetailBean) sendBean.getObj();
                    showView(detailBean);
                }
            }
        }

    }

    /**
     * Chat needs both a PERSON_ID on the bean and a resolved contact, and it refuses when the
     * contact is the signed-in user.
     */
    private void sendMsgToContact() {
        if (TextUtils.isEmpty(detailBean.getPERSON_ID())) {
            DialogUtil.showToast(context, getResources().getString(R.string.config_noConfigWorkIdToSendMsg));
            return;
        }
        if (currentContact != null) {
            if (currentContact.isSelf()) {
                DialogUtil.showToast(context, "无法给自己发送消息");
                return;
            }
            ChatJumpUtil.goToChat(this, currentContact);
        } else {
            DialogUtil.showToast(this, getResources().getString(R.string.config_noConfigWorkId));
        }
    }

    /**
     * A non-empty userName here is the bean's PERSON_ID, so showView has already run
     * initContactDetail and set currentContact. The request is sent only when the contact is a
     * stranger.
     */
    private void addFriend(String userName) {
        if (TextUtils.isEmpty(userName)) {
            DialogUtil.showToast(context, getResources().getString(R.string.config_noConfigWorkIdToAdd));
            return;
        }
        if (currentContact.isStranger()) {
            circleInviteOpt.addFriendOnly(userName);
        }
    }

    @Override
    public void clearData() {
        ReceiverUtil.unregisterReceiver(context, detailReceiver);
        if (circleInviteOpt != null) {
            circleInviteOpt.unRegister();
        }
    }

    /**
     * Looks in the contact cache by account first and falls back to ContactLogic's account lookup.
     * It returns null for an empty number or when neither source knows it.
     */
    private PersonalContact getDetailContact(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        PersonalContact contact = ContactCache.getIns().getContactByAccount(number);
        if (contact == null) {
            contact = ContactLogic.getIns().getContactByEspaceAccount(number);
        }
        return contact;
    }

    /**
     * An unknown person gets a local placeholder contact built from the bean, marked with friend
     * state -1. The add button is visible only for non-friends other than the user; those contacts
     * are also registered as strangers in ContactCache.
     */
    private void initContactDetail(CustomsDetailBean detailBean) {
        currentContact = getDetailContact(detailBean.getPERSON_ID());
        if (currentContact == null) {
            currentContact = new PersonalContact();
            currentContact.setName(detailBean.getDISPLAY_NAME());
            currentContact.setEspaceNumber(detailBean.getPERSON_ID());
            currentContact.setDepartmentName(detailBean.getALL_PATH_NAME());
            currentContact.setBinderNumber(detailBean.getTEL_MOB());
            currentContact.setFriend(-1);
        }
        if (!currentContact.isSelf()) {
            if (!currentContact.isFriend()) {
                ContactCache.getIns().updateStranger(currentContact, true);
                llAddContact.setVisibility(View.VISIBLE);
            } else {
                llAddContact.setVisibility(View.INVISIBLE);
            }
        } else {
            llAddContact.setVisibility(View.INVISIBLE);
        }
        // Runs on every successful load, so a retried load registers the add-friend listeners
        // again.
        initBroadcastReceiver();
    }

    /**
     * registerBroadcast delivers the add-friend action to onBroadcastReceive; CircleInviteOpt
     * receives the Handler so it can post to this screen.
     */
    private void initBroadcastReceiver() {
        registerBroadcast(new String[] { "com.huawei.espace.service.addfriend" });
        circleInviteOpt = new CircleInviteOpt(this, handler);
        circleInviteOpt.registerBroadcast();
    }

    /**
     * Queues the message instead of calling directly, so handleAddFriendSuccess runs on the
     * Handler's thread rather than the broadcast thread.
     */
    private void sendMsg(Handler handler, int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    @Override
    public void onBroadcastReceive(LocalBroadcast.ReceiveData data) {
        // Only the add-friend action is handled here; every action, handled or not, is still
        // passed to the superclass afterwards.
        switch (data.action) {

        case "com.huawei.espace.service.addfriend":
            handleAddFriendResponse(data);
            break;
        default:
            break;
        }
        super.onBroadcastReceive(data);

    }

    /**
     * A broadcast counts as a success only when result is 1, the payload is an AddFriendResp and
     * its status equals REQUEST_SUCCESS; any other combination is dropped without feedback.
     */
    private void handleAddFriendResponse(LocalBroadcast.ReceiveData data) {
        if (data == null || data.data == null) {
            return;
        }
        BaseResponseData responseData = data.data;
        int result = data.result;
        if (1 == result) {
            if (!(responseData instanceof AddFriendResp)) {
                return;
            }
            AddFriendResp frq = (AddFriendResp) responseData;
            if (ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.equals(frq.getStatus())) {
                sendMsg(handler, ADD_FRIEND_SUCCESS, data);
            }
        }
    }

    /**
     * Friend state 1, as opposed to the -1 given to placeholder contacts, makes later add taps
     * skip the request; the add button is hidden right away.
     */
    private void handleAddFriendSuccess(LocalBroadcast.ReceiveData data) {
        if (data == null || data.data == null) {
            return;
        }
        currentContact.setFriend(1);
        llAddContact.setVisibility(View.INVISIBLE);
    }

    /**
     * Posted through runOnUiThread because it is called both from click and load paths and from
     * DetailReceiver.
     */
    private void updateUI(final boolean isLoad) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (isLoad) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows either the data block or the failure block, never both; clearing tvFail on success
     * keeps an old error message from reappearing.
     */
    private void updateFailUI(final boolean isFail, final String msg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (isFail) {
                    llData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    tvFail.setText(msg);
                } else {
                    llData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    tvFail.setText("");
                }
            }
        });
    }

    /**
     * Returns true when a request must not be sent, showing a toast for the first reason found.
     * Missing connectivity is checked before the user's away status.
     */
    private boolean isAway() {
        if (!NetworkUtils.isConnectivityAvailable()) {
            DialogUtil.showToast(context, getResources().getString(com.huawei.R.string.connectnettimefail));
            return true;
        }
        if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showToast(context, getResources().getString(R.string.curStatusIsAway));
            return true;
        }
        return false;
    }
}
