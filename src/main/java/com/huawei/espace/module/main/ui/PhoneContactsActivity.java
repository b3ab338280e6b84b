/*
 * Shows the device's local contacts in a SearchPhoneView list backed by a PhoneAdapter.
 * initializeComposition builds that view, and the list is filled only when the service connects.
 * onEspaceServiceConnected then checks the contacts permission and the saved show-all flag. From
 * these it shows an empty view, a load prompt, or the contacts with a match prompt. The title-bar
 * search icon launches SearchActivity, and clearData releases the view.
 */
package com.huawei.espace.module.main.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.device.DeviceManager;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.main.adapter.PhoneAdapter;
import com.huawei.espace.module.search.ui.SearchActivity;
import com.huawei.espace.module.search.ui.SearchPhoneView;
import com.huawei.espace.util.PermissionUtils;
import com.huawei.utils.permission.NewPermissionUtils;

/**
 * 电话联系人界面
 */
public class PhoneContactsActivity extends BaseActivity implements
        View.OnClickListener {

    private SearchPhoneView searchView;

    @Override
    public void initializeComposition() {
        setContentView(R.layout.phone_contacts);
        searchView = new SearchPhoneView(this,
                        new PhoneAdapter(this));
        // The embedded search box is hidden; searching goes through the title-bar icon, whose
        // clicks this activity handles in onClick.
        searchView.hideSearchWidget();
        ((ViewGroup) findViewById(R.id.content_area))
                .addView(searchView.getPhoneView());
        setRightImg(R.drawable.nav_search, this);
        setTitle(getString(com.huawei.R.string.localcontact));
    }

    @Override
    public void initializeData() {
    }

    @Override
    public void onEspaceServiceConnected() {
        // Without READ_CONTACTS a permission dialog is shown and the list is left empty instead of
        // loading anything.
        if (!NewPermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
            PermissionUtils.showNoPermissionDialog(com.huawei.R.string.apply_for_contact_permission, 0);
            searchView.setEmptyView();
        } else {
            Integer iLocalStatus = SelfDataHandler.getIns().getSelfData()
                    .getShowAllLocalContact();
            // Status 0 asks the user whether to load local contacts and 1 lists them directly; any
            // other value leaves the view untouched.
            if (iLocalStatus == 0) {
                searchView.showLoadLocalDialog();
            } else if (1 == iLocalStatus) { //在这里要比较两个对象的值是否相等
                searchView.showLocalContacts();
                searchView.showMatchDialog();
            }
            return;
        }

    }

    @Override
    public void clearData() {
        if (searchView != null) {
            searchView.clear();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so a burst of clicks starts only one SearchActivity.
        if (DeviceManager.isFastClick()) {
            return;
        }
        Intent intent = new Intent(PhoneContactsActivity.this, SearchActivity.class);
        intent.putExtra("search_type", 5);
        startActivityForResult(intent, 5);

    }
}
