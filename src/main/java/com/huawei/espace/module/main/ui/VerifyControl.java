package com.huawei.espace.module.main.ui;

import android.view.View;
import android.widget.TextView;

import com.braralio.dfht.customs.R;

/**
 * The workbench tab of the app-store review account, which has no customs workbench: it says
 * there is nothing to show.
 */
public class VerifyControl extends AbsControl {

    @Override
    public int getLayoutId() {
        return R.layout.extend_view_fail;
    }

    @Override
    void onViewLoad() {
        mView.findViewById(R.id.iv_fail_extendFailView).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tv_msg_extendFailView)).setText(R.string.tips_noShowData);
    }
}
