/*
 * Fragment that supplies only its layout, extend_fragment_sign_statistic; its view, data and
 * destroy hooks do nothing.
 */
package com.huawei.espace.extend.sign.ui;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.base.BaseFragment;

public class NewSignStatisticFragment extends BaseFragment {

    @Override
    protected void onViewLoad() {

    }

    @Override
    protected void onDataLoad() {

    }

    @Override
    protected void onViewDestroy() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.extend_fragment_sign_statistic;
    }

}
