/*
 * Lets the user pick a chat to share content into and then sends that content there.
 * initializeData reads the launch intent and fills the shared SharePresenter: with files for share
 * type 0, or with nothing for other types. It then builds the recent-chat list. A chat can come
 * from three places: a tap on a recent chat, the search screen or the new-session picker. Each one
 * funnels into presenter.onChatterSelected and then into showSendPromptDialog. Confirming that
 * dialog either calls presenter.doSendShare or sends a merge message. The presenter reports back
 * through the ShareView callbacks, and each of them switches to the UI thread.
 */
package com.huawei.espace.module.sharemessage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.braralio.dfht.customs.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.contacts.ContactCache;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.ContactTools;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.data.entity.RecentChatContact;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.espace.extend.tbs.util.GetFilePathUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.function.MergeTransferFunc;
import com.huawei.espace.function.RecentConversationFunc;
import com.huawei.espace.module.group.ui.GroupMemberAddActivity;
import com.huawei.espace.module.search.logic.SearchUtil;
import com.huawei.espace.module.search.ui.BaseSearchView;
import com.huawei.espace.module.sharemessage.adapter.RecentChatSelectAdapter;
import com.huawei.espace.module.sharemessage.logic.SharePresenter;
import com.huawei.espace.module.sharemessage.logic.ShareView;
import com.huawei.espace.widget.dialog.ConfirmTitleDialog;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.factory.ResourceGenerator;
import com.huawei.utils.FileUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareMessageStartActivity extends BaseActivity implements
        ShareView {

    /**
     * Holds the selected chatter, the resources, the message ids and the send logic that the
     * dialog listeners read from.
     */
    private SharePresenter presenter = new SharePresenter(this);

    /**
     * Read from the launch extra "share_message_type" and defaulting to 0. Value 0 means a file or
     * resource share. Any other value makes both send listeners use the merge-transfer path.
     */
    private int type;

    /**
     * The same array is passed to registerBroadcast and unRegisterBroadcast, so the two stay
     * paired.
     */
    private final String[] broadcasts = { "com.huawei.espace.module.update_contact_view" };

    private RecentChatSelectAdapter recentSelectAdapter;

    private static final int SELECT_CONTACT_RESULT_CODE = 1000;

    /**
     * Receives messages from RecentChatSelectAdapter, which is given this handler in
     * initRecentList.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
            // a recent chat was picked from the list
            case 888101:
                presenter.onChatterSelected((RecentChatContact) msg.obj);
                showSendPromptDialog();
                break;
            // pick a new chatter
            case 888100:
                gotoNewSessionActivity();
                break;
            default:
                break;
            }
        };
    };

    public void initializeData() {
        registerBroadcast(broadcasts);

        Intent intent = getIntent();
        type = intent
                .getIntExtra("share_message_type", 0);

        // Only type 0 collects resources. Other types skip straight to building the recent list.
        if (type == 0) {
            MediaResource resource = (MediaResource) intent
                    .getSerializableExtra("mediaResource");
            List itemList = (List) intent
                    .getSerializableExtra("itemList");

            // This local String holds the intent's MIME type and hides the int field of the same
            // name inside this block.
            String type = intent.getType();
            // If the MIME type matches an entry in fileTypeArray, the intent's file replaces any
            // "mediaResource" extra. The loop breaks after the first match.
            for (String temp : FilePrewiewUtil.fileTypeArray) {
                if (temp.equals(type)) {
                    // A share (ACTION_SEND) hands the file over in EXTRA_STREAM.
                    Uri uri = intent.getData() != null ? intent.getData()
                            : (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    String pathName = GetFilePathUtil.getRealParth(this, uri);
                    // An unresolvable path or a missing file closes the screen. The early return
                    // also skips initRecentList, so no adapter is built.
                    if (TextUtils.isEmpty(pathName)
                            || !FileUtil.isFileExist(pathName)) {
                        popupThisToStack();
                        return;
                    }
                    resource = new ResourceGenerator(pathName, 4)
                            .parseMediaResource(CommonVariables.getIns()
                                    .getUserAccount(), -1);
                    if (resource == null) {
                        popupThisToStack();
                        return;
                    }
                    break;
                }
            }

            // There are two inputs. A lone resource is wrapped in a one-item list. A supplied
            // itemList must be non-empty, and it also brings its "msgIdList" into the presenter.
            if (itemList == null) {
                if (resource == null) {
                    popupThisToStack();
                    return;
                }
                itemList = new ArrayList();
                itemList.add(resource);
            } else {
                if (itemList.isEmpty()) {
                    popupThisToStack();
                    return;
                }
                presenter.addMsgIdList(intent
                        .getStringArrayListExtra("msgIdList"));
            }
            presenter.addResources(itemList);
        }

        initRecentList();
    }

    /**
     * The list view takes recentSelectAdapter as it stands, so the adapter must already have been
     * built by initRecentList. Otherwise the list gets null.
     */
    public void initializeComposition() {
        setContentView(R.layout.share_message_start);
        setTitle(getString(com.huawei.R.string.voice_contact));
        setRightImg(R.drawable.nav_search, onClickListener);
        ListView listView = findViewById(R.id.recent_chat_select_layout);

        listView.setAdapter(recentSelectAdapter);

        initReconnect(R.id.layout_detail);
    }

    /**
     * A null payload is ignored entirely and is not passed to the base class. Otherwise the list
     * is redrawn on the UI thread, since the broadcast may arrive on another thread.
     */
    public void onBroadcastReceive(LocalBroadcast.ReceiveData rd) {
        if (rd == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != recentSelectAdapter) {
                    recentSelectAdapter.notifyDataSetChanged();
                }
            }
        });

        super.onBroadcastReceive(rd);
    }

    public void clearData() {
        presenter.deregisterListener();
        unRegisterBroadcast(broadcasts);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or one with no result data, leaves the current selection untouched and
        // shows no dialog.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }

        // The search screen returns either a group, when "group_id" is non-empty, or a single
        // contact identified by "eSpaceNumber".
        if (requestCode == BaseSearchView.EnumSearchType.TRANSFER_MESSAGE.getValue()) {
            String id = data.getStringExtra("group_id");
            if (TextUtils.isEmpty(id)) {
                onSingleSelected(
                        data.getStringExtra("eSpaceNumber"),
                        data.getStringExtra("contact_name"));
            } else {
                int type = data.getIntExtra("group_type", 0);
                CharSequence name = data
                        .getCharSequenceExtra("group_name");
                onGroupSelected(id, name, type);
            }
        } else if (requestCode == SELECT_CONTACT_RESULT_CODE) {

            onChatSelected(data.getSerializableExtra("SHARE_MESSAGE_RECENT_CONTACT"));

        }

        // This runs for any request code that gets past the guard above. The dialog itself still
        // checks that a chatter is selected.
        showSendPromptDialog();
    }

    private void onSingleSelected(String account, String name) {
        boolean isSelf = PersonalContact.isSelf(account);

        // An empty account, or the user's own account, is passed on as a null chatter instead of a
        // contact.
        if (TextUtils.isEmpty(account) == false && isSelf == false) {
            presenter.onChatterSelected(newSingleChatter(account, name));
        } else {
            presenter.onChatterSelected(null);
        }
    }

    private void onGroupSelected(String id, CharSequence name, int type) {
        presenter.onChatterSelected(newGroupChatter(id, name, type));
    }

    /**
     * Results from the new-session picker are accepted only when the extra really is a
     * RecentChatContact. Anything else is silently dropped.
     */
    private void onChatSelected(Serializable serializable) {

        if ((serializable instanceof RecentChatContact) == false) {
            return;
        }

        presenter.onChatterSelected((RecentChatContact) serializable);
    }

    /**
     * The display name is taken from the cached contact when one exists. Otherwise the name passed
     * back by the search screen is used.
     */
    private RecentChatContact newSingleChatter(String account, String name) {
        String displayName = null;

        PersonalContact contact = ContactCache.getIns().getContactByAccount(
                account);
        if (contact != null) {
            displayName = ContactTools.getDisplayName(contact);
        } else {
            displayName = name;
        }

        RecentChatContact recentChat = new RecentChatContact();

        recentChat.setType(1);
        recentChat.setContactAccount(account);
        recentChat.setNickname(displayName);

        return recentChat;
    }

    /**
     * Maps the group type from the search result onto the chat type. A confType of 1 becomes type
     * 3, and every other value, including the default 0, becomes 2.
     */
    private RecentChatContact newGroupChatter(String id, CharSequence name,
            int confType) {
        int type;
        if (confType == 1) {
            type = 3;
        } else {
            type = 2;
        }

        String nickname = null;
        if (name != null) {
            nickname = name.toString();
        }

        RecentChatContact recentChat = new RecentChatContact();

        recentChat.setContactAccount(id);
        recentChat.setNickname(nickname);
        recentChat.setType(type);

        return recentChat;
    }

    /**
     * Builds the adapter from the cached recent conversations after removing those that cannot
     * receive a share.
     */
    private void initRecentList() {

        // 权限丢失 不展示讨论组
        boolean isDiscussSupport = ContactLogic.getIns().getAbility()
                .isDiscussGroupAbility();

        // 从缓存中获取数据
        final List<RecentChatContact> conversationsAll = RecentConversationFunc
                .getIns().loadRecentFromCache();

        // The loop walks backwards so that remove(i) shifts only indices that have already been
        // checked. Null entries are kept.
        for (int i = conversationsAll.size() - 1; i >= 0; i--) {
            RecentChatContact con = conversationsAll.get(i);
            if (null != con) {
                if (4 == con.getType()
                        || 5 == con
                                .getType()
                        || 257 == con.getType()
                        || 6 == con
                                .getType()) {
                    // 不可分享的会话类型
                    conversationsAll.remove(i);
                }
                else if ( !isDiscussSupport){
                    // 不支持讨论组
                    if (ConstGroupManager.ins().isDiscussion(conversationsAll.get(i).getContactAccount())) {
                        // Discussion groups are removed only when the discussion ability is
                        // missing. Types 4, 5, 6 and 257 are removed in every case.
                        conversationsAll.remove(i);
                    }
                }
            }
        }

        recentSelectAdapter = new RecentChatSelectAdapter(this,
                conversationsAll, handler);
    }

    /**
     * Does nothing until a chatter is selected. The dialog shows the presenter's chatter name, and
     * only its right button goes on to send.
     */
    private void showSendPromptDialog() {
        if (presenter.isChatterSelected() == false) {
            return;
        }
        ConfirmTitleDialog dialog = new ConfirmTitleDialog(this, com.huawei.R.string.transf_be_sure,
                presenter.getChatterName());
        dialog.setRightButtonListener(new OnRightBtnClickListener(dialog));
        dialog.setLeftButtonListener(new OnLeftBtnClick(dialog));
        dialog
                .show();
    }

    /**
     * The right title image opens search using the TRANSFER_MESSAGE request code. onActivityResult
     * checks for that same code.
     */
    private final android.view.View.OnClickListener onClickListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            case R.id.right_img:
                SearchUtil.gotoSearch(ShareMessageStartActivity.this,
                        BaseSearchView.EnumSearchType.TRANSFER_MESSAGE.getValue());
                break;

            default:
                break;
            }
        }
    };

    /**
     * Activity: GroupMemberAddActivity.
     * 
     * @Description: 跳转到GroupMemberAddActivity
     */
    private void gotoNewSessionActivity() {
        // The extras mark the picker as used for sharing and allow the user's own account to be
        // listed. The result comes back under SELECT_CONTACT_RESULT_CODE.
        Intent newSessionIntent = new Intent(ShareMessageStartActivity.this,
                GroupMemberAddActivity.class);
        newSessionIntent.putExtra("IS_SHARE_MESSAGE_USED", true);
        newSessionIntent
                .putExtra("INCLUDE_SELF", true);
        startActivityForResult(newSessionIntent, SELECT_CONTACT_RESULT_CODE);
    }

    /**
     * Confirms the send. The dialog is dismissed first, and then the total file size decides
     * whether a data-limit tip stops the send.
     */
    private class OnRightBtnClickListener implements View.OnClickListener {

        private ConfirmTitleDialog dialog;

        OnRightBtnClickListener(ConfirmTitleDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
            
            long totalFileSize = presenter.getFilesTotalSize();
            // When the tip is shown, the send does not happen here. onSendBtnClicker is handed to
            // the tip and repeats the same send branch.
            if (DialogUtil.showDataLimitTip(ShareMessageStartActivity.this, totalFileSize, onSendBtnClicker)){
                return;
            }
            
            // Only the merge branch calls onShareFinish here. The type 0 branch leaves the screen
            // open after doSendShare.
            if (type == 0) {
                presenter.doSendShare();
            } else {
                MergeTransferFunc.getIns().sendMergeMessage(presenter.getChatterSelected());
                onShareFinish();
            }
        }
    }

    /**
     * Runs the same two-way send as the confirm button but skips the size check. This lets the
     * data-limit tip carry on with the send.
     */
    private View.OnClickListener onSendBtnClicker = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if (type == 0) {
                presenter.doSendShare();
            } else {
                MergeTransferFunc.getIns().sendMergeMessage(presenter.getChatterSelected());
                onShareFinish();
            }
        }
    };

    /**
     * This class is static because it only needs its own dialog reference. Cancelling just
     * dismisses the dialog and keeps the current selection.
     */
    private static class OnLeftBtnClick implements View.OnClickListener {

        private ConfirmTitleDialog dialog;
        
        OnLeftBtnClick(ConfirmTitleDialog dialog) {
            this.dialog= dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onNoImAbility() {
        // Each ShareView callback posts its work with runOnUiThread, so the presenter can call it
        // from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(com.huawei.R.string.im_right_limit));
            }
        });
    }

    @Override
    public void onNoImAbility(final String account) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The no_im_ability string is a format that takes the account as its argument.
                showToast(String.format(getString(com.huawei.R.string.no_im_ability), account));
            }
        });
    }

    @Override
    public void onShareFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the share screen. The merge path reaches this directly from the send
                // listeners.
                popupThisToStack();
            }
        });
    }

    @Override
    public void onShareFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(com.huawei.R.string.request_failed);
            }
        });
    }

    @Override
    public void onTxtLengthOver(final int textMaxNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The limit is passed as a string argument to the im_out_of_max_prompt format.
                showToast(getString(com.huawei.R.string.im_out_of_max_prompt,
                        String.valueOf(textMaxNumber)));
            }
        });
    }

    @Override
    public void onVideoSizeOver(int maxSizeM) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(com.huawei.R.string.video_max_tip);
            }
        });
    }

    private void showToast(int msgId) {
        DialogUtil.showToast(this, msgId);
    }

    private void showToast(String msg) {
        DialogUtil.showToast(this, msg);
    }
}
