/*
 * A template base for fragments. onCreateView inflates the layout id from getLayoutId into mView,
 * then calls onViewLoad and onDataLoad in that order, so data loading can rely on views set up
 * first; onDestroyView runs the framework teardown before calling onViewDestroy.
 */
package com.huawei.espace.extend.base;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * className：BaseFragment
 * Fragment基类，封装一些公共方法和逻辑
 */
public abstract class BaseFragment extends Fragment{


    /**
     * Set before onViewLoad runs, so subclasses can look up child views from it there.
     */
    protected View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the framework, which adds the returned view to
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        onViewLoad();
        onDataLoad();
        return mView;
    }

    /**
     * 获取Fragment对应的xml
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件类组件
     */
    protected abstract void onViewLoad();

    /**
     * 初始化数据
     */
    protected abstract void onDataLoad();

    /**
     * 销毁View
     */
    protected abstract void onViewDestroy();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroy();
    }
}
