/*
 * Shows a group identified by the "id" intent extra and lets the user join or open it. If
 * ConstGroupManager already knows the group, the button opens its chat directly. Otherwise it
 * sends a join request naming the current user as the only invitee and swaps the button for a
 * progress bar. The reply arrives as the "inviteto_join_group" local broadcast, registered in
 * initializeData and removed in clearData. A success or inviting status opens the group chat and
 * closes both this screen and the scanner; any other reply restores the button and shows a toast.
 */
package com.huawei.espace.extend.group.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.data.ConstGroup;
import com.huawei.espace.extend.group.util.JoinGroupUtil;
import com.huawei.espace.extend.hwscan.HWScanActivity;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.module.headphoto.GroupHeadFetcher;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.msghandler.maabusiness.InviteToGroupRequester;
import com.huawei.opentup.ITupImGroup;
import com.huawei.opentup.TupImGroup;
import com.huawei.os.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询群组并加入
 */
public class ScanJoinGroupActivity extends BaseActivity {
    
    private TextView tvGroupId;
    
    private Button btnJoin;
    
    private Context context;
    
    private Intent intent;
    
    private ImageView ivHead;
    
    private String[] receiverData;
    
    private ConstGroup constGroup;
    
    private ProgressBar proLoading;
    
    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();
        // The same action array goes to unRegisterBroadcast in clearData, so registration and
        // removal stay paired.
        receiverData = new String[] { "com.huawei.espace.service.inviteto_join_group" };
        registerBroadcast(receiverData);
    }
    
    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_group_scanjoin);
        setTitle("加入群组");
        
        // Views are bound and filled only when the extra exists; otherwise only a toast is shown.
        if (intent.getStringExtra("id") == null) {
            DialogUtil.showToast(context, "传输数据异常");
        } else {
            initView();
            initData();
        }
    }
    
    @Override
    public void clearData() {
        unRegisterBroadcast(receiverData);
    }
    
    /**
     * 初始化布局
     */
    private void initView() {
        ivHead = findViewById(R.id.iv_head_scanJoin);
        tvGroupId = findViewById(R.id.tv_groupId_scanJoin);
        btnJoin = findViewById(R.id.btn_join_scanJoin);
        btnJoin.setOnClickListener(onClickListener);
        proLoading = findViewById(R.id.pro_loading_scanJoin);
    }
    
    /**
     * 初始化界面
     */
    private void initData() {
        final String id = intent.getStringExtra("id");
        // A null result means the group is not in the local list. Then the label shows the raw id
        // and the button joins; otherwise the label shows the group name and the button enters the
        // chat.
        constGroup = ConstGroupManager.ins().findConstGroupById(id);
        // 加载群头像
        GroupHeadFetcher fetcher = new GroupHeadFetcher(context);
        fetcher.loadHead(constGroup, ivHead);
        if (constGroup == null) {
            tvGroupId.setText(id);
            btnJoin.setText("加入群组");
        } else {
            tvGroupId.setText(constGroup.getName());
            btnJoin.setText("进入群组");
        }
    }
    
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_join_scanJoin) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id)) {
                    DialogUtil.showToast(context,
                            "群组id不存在");
                } else {
                    // constGroup is looked up once in initData, so a group joined elsewhere after
                    // the screen opened is still treated as unknown here.
                    if (constGroup == null) {
                        requestJoinGroup(intent.getStringExtra("id"));
                    } else {
                        ChatJumpUtil.gotoGroupChat(context, id, "");
                        // Popping both this screen and HWScanActivity means backing out of the
                        // chat does not return to the scanner.
                        ActivityStack.getIns().popup(ScanJoinGroupActivity.class);
                        ActivityStack.getIns().popup(HWScanActivity.class);
                    }
                }
            }
        }
    };
    
    /**
     * 请求加入群组
     * @param id 群组id
     */
    private void requestJoinGroup(String id) {
        // An empty id ends here with a toast, before any request is built.
        if (TextUtils.isEmpty(id)) {
            DialogUtil.showToast(context, "群信息为空，无法加入群组");
            return;
        }
        ITupImGroup tupImGroup = new TupImGroup();
        InviteToGroupRequester.Builder build = new InviteToGroupRequester.Builder();
        // The current user is both the requester and the only entry in the invite list. Group type
        // 0, an empty name and remark, and join flag 1 are sent as fixed values.
        build.setUser(ContactLogic.getIns().getMyContact().getEspaceNumber());
        build.setUserName(ContactLogic.getIns().getMyContact().getName());
        build.setGroupId(id);
        build.setGroupType(0);
        build.setGroupName("");
        List<String> list = new ArrayList<String>();
        list.add(ContactLogic.getIns().getMyContact().getEspaceNumber());
        build.setInviteList(list);
        build.setRemark("");
        build.setJoinFlag(1);
        tupImGroup.requestJoinGroup(build);
        // Hiding the button while the request is pending blocks a second request until the reply
        // broadcast restores it.
        updateUI(true);
    }
    
    @Override
    public void onBroadcastReceive(final LocalBroadcast.ReceiveData receiveData) {
        if ("com.huawei.mip.action.group.query.detail".equals(receiveData.action)) {
            
        } else if ("com.huawei.espace.service.inviteto_join_group".equals(receiveData.action)) {
            // Any reply on this action restores the button first, whatever its outcome.
            updateUI(false);
            // Only result 1 carries a status to inspect; any other result gives a generic retry
            // toast.
            if (1 == receiveData.result) {
                // Both REQUEST_SUCCESS and GROUP_INVITING count as success and open the chat using
                // the id from the intent.
                if (ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.equals(receiveData.data.getStatus())
                        || ResponseCodeHandler.ResponseCode.GROUP_INVITING.equals(receiveData.data.getStatus())) {
                    ChatJumpUtil.gotoGroupChat(context,
                            intent.getStringExtra("id"),
                            "");
                    ActivityStack.getIns().popup(ScanJoinGroupActivity.class);
                    ActivityStack.getIns().popup(HWScanActivity.class);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // JoinGroupUtil turns any other status code into the message text
                            // shown.
                            DialogUtil.showToast(context,
                                    JoinGroupUtil.backToJoinGroupType(receiveData.data.getStatus()));
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.showToast(context, "请求加群失败，请稍后重试");
                    }
                });
            }
        }
        // The base class still receives every broadcast after this handling.
        super.onBroadcastReceive(receiveData);
    }
    
    /**
     * 更新UI
     * @param flag true 时显示加载进度
     */
    private void updateUI(final boolean flag) {
        // Runs on the UI thread so the broadcast callback can call it. true shows the progress bar
        // in place of the button, and false does the reverse.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flag) {
                    btnJoin.setVisibility(View.GONE);
                    proLoading.setVisibility(View.VISIBLE);
                } else {
                    btnJoin.setVisibility(View.VISIBLE);
                    proLoading.setVisibility(View.GONE);
                }
            }
        });
    }
    
}
