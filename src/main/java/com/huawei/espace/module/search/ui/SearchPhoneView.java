package com.huawei.espace.module.search.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.braralio.dfht.customs.R;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.PhoneContact;
import com.huawei.contacts.PhoneContactCache;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.espace.module.main.adapter.PhoneAdapter;
import com.huawei.espace.widget.dialog.ConfirmDialog;
import com.huawei.espace.widget.dialog.ProcessDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the phone's contacts (layout search_phone) with its search box, its empty text and
 * the dialogs around loading the address book: asking the user whether to load it, and the
 * progress shown while it is read (on a background thread).
 */
public class SearchPhoneView {
    private final Activity activity;

    private final PhoneAdapter adapter;

    private final View phoneView;

    private final ListView phoneList;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private boolean loading;

    private boolean cleared;

    private ProcessDialog matchDialog;

    public SearchPhoneView(Activity activity, PhoneAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        phoneView = LayoutInflater.from(activity).inflate(R.layout.search_phone, null);
        phoneList = phoneView.findViewById(R.id.phone_list);
        phoneList.setAdapter(adapter);
        phoneList.setOnScrollListener(adapter);
    }

    public View getPhoneView() {
        return phoneView;
    }

    public void hideSearchWidget() {
        phoneView.findViewById(R.id.et_input_search).setVisibility(View.GONE);
    }

    /**
     * The list shows the "no phone contacts" text while it has no rows.
     */
    public void setEmptyView() {
        phoneList.setEmptyView(phoneView.findViewById(R.id.tv_empty));
    }

    /**
     * Asks whether to load the address book; yes is remembered (status 1) and loads it, no
     * leaves the list empty.
     */
    public void showLoadLocalDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity, R.string.local_load_tip);
        dialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEmptyView();
            }
        });
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfDataHandler.getIns().getSelfData().setShowAllLocalContact(1);
                showLocalContacts();
                showMatchDialog();
            }
        });
        dialog.show();
    }

    /**
     * Reads the address book on a background thread and shows its contacts.
     */
    public void showLocalContacts() {
        loading = true;
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                final List<PhoneContact> contacts = PhoneContactCache.getIns().getAllContacts();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onContactsLoaded(contacts);
                    }
                });
            }
        });
    }

    /**
     * The progress shown while the address book is still being read.
     */
    public void showMatchDialog() {
        if (!loading || cleared) {
            return;
        }
        matchDialog = new ProcessDialog(activity, R.string.phonecontactsloading);
        matchDialog.show();
    }

    public void clear() {
        cleared = true;
        dismissMatchDialog();
    }

    private void onContactsLoaded(List<PhoneContact> contacts) {
        loading = false;
        if (cleared) {
            return;
        }
        dismissMatchDialog();
        adapter.setData(new ArrayList<Object>(contacts));
        setEmptyView();
    }

    private void dismissMatchDialog() {
        if (matchDialog != null && matchDialog.isShowing()) {
            matchDialog.dismiss();
        }
        matchDialog = null;
    }
}
