/*
 * Shows the screenshot temporary permission as a checkbox. It loads the current state from the
 * shared TempDataManager and writes each toggle back, so other code reading that manager sees the
 * change.
 */
package com.huawei.espace.extend.tempPermission;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.braralio.dfht.customs.R;
import com.huawei.espace.framework.ui.base.BaseActivity;

public class TempManagerActivity extends BaseActivity {
    private Context context;
    private CheckBox cbScreen;

    @Override
    public void initializeData() {
        context=this;
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_tempmanager);
        // setContentView must run first so findViewById finds the checkbox, and initView must run
        // before initData, which reads cbScreen.
        initView();
        initTitle();
        initData();
    }

    private void initView() {
        cbScreen=findViewById(R.id.cb_screen_tempManager);
    }

    private void initData() {
        boolean open=TempDataManager.getTempDataManager().getScreenBean().isOpen();
        // The checked state is set before the listener is attached, so this initial setChecked
        // does not store a new bean.
        cbScreen.setChecked(open);
        cbScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle replaces the stored bean with a new instance instead of changing the
                // old one.
                ScreenBean screenBean=new ScreenBean(isChecked);
                TempDataManager.getTempDataManager().setScreenBean(screenBean);
            }
        });

    }

    private void initTitle(){
        setTitle("临时权限解锁");
    }

    @Override
    public void clearData() {

    }
}
