package com.huawei.espace.module.main.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.reportstatistics.controller.EventReporter;
import com.huawei.reportstatistics.data.StatsEvent;

/**
 * A tab of the main screen: a fragment whose view is the layout of getLayoutId. Its steps, in
 * order: onViewLoad (the view is inflated, find its parts), onDataLoad (fill them), both once;
 * onViewCreated each time the view is shown in the pager, onViewDestroyed each time it is taken
 * away. The main screen tells it when it is switched to
 * (onNotifyBySwitch) and answers whether it is the tab shown (IControlCb).
 */
public abstract class AbsControl extends Fragment {

    /**
     * What a tab asks of the main screen.
     */
    public interface IControlCb {
        /**
         * Whether the control is the tab shown.
         */
        boolean isShownCb(AbsControl control);
    }

    View mView;

    Context context;

    private IControlCb controlCb;

    public void setControlCb(IControlCb controlCb) {
        this.controlCb = controlCb;
    }

    /**
     * The layout of the tab.
     */
    public abstract int getLayoutId();

    /**
     * The view is made (and loaded) once; when the pager takes the tab away and back, the same
     * view comes back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        context = getActivity();
        mView = inflater.inflate(getLayoutId(), container, false);
        onViewLoad();
        onDataLoad();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    @Override
    public void onDestroyView() {
        onViewDestroyed();
        super.onDestroyView();
    }

    void onViewLoad() {
    }

    void onDataLoad() {
    }

    void onViewCreated() {
    }

    void onViewDestroyed() {
    }

    /**
     * The user switched to this tab.
     */
    public void onNotifyBySwitch() {
    }

    boolean isShownCb() {
        return controlCb != null && controlCb.isShownCb(this);
    }

    void reportAction(StatsEvent event) {
        EventReporter.getIns().report(event, getClass().getSimpleName());
    }

    String getHint(int resId) {
        return context.getString(resId);
    }

    /**
     * Gives a list the view it shows while empty: the layout empty_view with an image and a text,
     * placed beside the list in its parent.
     */
    static class SetEmptyView {
        SetEmptyView(AbsListView list, int imageRes, int textRes) {
            ViewGroup parent = (ViewGroup) list.getParent();
            View empty = LayoutInflater.from(list.getContext()).inflate(R.layout.empty_view, parent, false);
            TextView text = empty.findViewById(R.id.tv_empty);
            text.setText(textRes);
            text.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
            parent.addView(empty);
            list.setEmptyView(empty);
        }
    }
}
