/*
 * Shows the contacts tab and rebuilds its list whenever the connect-to-server broadcast arrives.
 * onViewLoad makes the adapter and click handling, and onDataLoad registers the receiver and fills
 * the list once. Each broadcast, whatever its result, posts refresh to the main thread, and the
 * receiver is dropped in onDestroy. The main screen pushes presence changes (onStateChange), load
 * failures (onLoadContactFail) and double taps (smoothToContactTop) into it; any of these before
 * the view exists does nothing.
 */
package com.huawei.espace.module.main.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.braralio.dfht.customs.R;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.extend.customscontacts.ui.NewCustomsContactsActivity;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.module.main.adapter.ContactAdapter;
import com.huawei.espace.module.main.logic.EspaceContactLogic;
import com.huawei.espace.widget.dialog.DialogUtil;

/**
 * The contacts tab: the fixed entries (the customs contacts, the phone's contacts...) and the
 * user's contacts from the IM server, by index letter. Tapping a contact opens the chat with him;
 * the customs contacts entry opens the customs directory, the phone contacts entry the phone's
 * address book. The list is made again at each login.
 */
public class ContactControl extends AbsControl {

    private static final String[] ACTIONS = {"com.huawei.espace.service.connecttoserver"};

    private static final String PHONE_CONTACTS = "com.huawei.espace.module.main.ui.PhoneContactsActivity";

    private final EspaceContactLogic logic = new EspaceContactLogic();

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private ListView contactLv;

    private ContactAdapter adapter;

    private boolean firstLogin;

    private ContactDialogHandler dialogHandler;

    /**
     * Broadcasts may come on any thread, so the rebuild is posted to the main looper before it
     * touches the adapter.
     */
    private final BaseReceiver receiver = new BaseReceiver() {
        @Override
        public void onReceive(String action, BaseData data) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.main_contact;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setDialogHandler(ContactDialogHandler dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    @Override
    void onViewLoad() {
        // Runs once per fragment, because AbsControl keeps the inflated view, so the adapter and
        // listener are set only once.
        contactLv = mView.findViewById(R.id.member_list);
        adapter = new ContactAdapter(context);
        contactLv.setAdapter(adapter);
        contactLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClicked(adapter.getItem(position));
            }
        });
    }

    @Override
    void onDataLoad() {
        // Registered here rather than in onViewCreated, so the tab keeps following logins while
        // the pager has its view taken away.
        LocalBroadcast.getIns().registerBroadcast(receiver, ACTIONS);
        refresh();
    }

    @Override
    public void onDestroy() {
        LocalBroadcast.getIns().unRegisterBroadcast(receiver, ACTIONS);
        super.onDestroy();
    }

    /**
     * Presence changed (or the link): the rows are bound again.
     */
    public void onStateChange() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loading the contacts failed.
     */
    public void onLoadContactFail() {
        // Acts only when this tab was told it is the first login and a handler was given; the
        // handler then shows its failure notice and stops treating the login as the first.
        if (firstLogin && dialogHandler != null) {
            dialogHandler.handleContactLoadResult(false);
        }
    }

    public void smoothToContactTop() {
        // Null until onViewLoad has run, for example when the tab is double-tapped before its page
        // was ever made.
        if (contactLv != null) {
            contactLv.smoothScrollToPosition(0);
        }
    }

    private void refresh() {
        // A broadcast can arrive before onViewLoad has made the adapter; the list is then filled
        // by onDataLoad instead.
        if (adapter == null) {
            return;
        }
        // The logic's earlier entries are cleared first, so each rebuild starts from scratch
        // instead of adding to the last one.
        logic.clearContactControlItems();
        adapter.setData(logic.getIndexContacts(logic.getTeam(null)));
    }

    private void onItemClicked(Object item) {
        // A real contact opens its chat; the other rows are the fixed entries, told apart only by
        // their text resource.
        if (item instanceof PersonalContact) {
            ChatJumpUtil.goToChat(context, (PersonalContact) item);
            return;
        }
        // Rows that are neither a contact nor a fixed entry are ignored.
        if (!(item instanceof ContactAdapter.SimpleItem)) {
            return;
        }
        int textRes = ((ContactAdapter.SimpleItem) item).textRes;
        if (textRes == R.string.customsContacts) {
            startActivity(new Intent(context, NewCustomsContactsActivity.class));
        } else if (textRes == com.huawei.R.string.localcontact) {
            // by name: the phone contacts screen comes into the build with the phone-contact
            // adapters
            startActivity(new Intent().setClassName(context, PHONE_CONTACTS));
        } else if (textRes == com.huawei.R.string.constant_group) {
            DialogUtil.showToast(context, getString(R.string.no_constant_group));
        } else if (textRes == com.huawei.R.string.public_account) {
            DialogUtil.showToast(context, getString(R.string.no_pa_tip));
        } else {
            // Any fixed entry not matched above only shows the no-team notice.
            DialogUtil.showToast(context, getString(R.string.no_team));
        }
    }
}
