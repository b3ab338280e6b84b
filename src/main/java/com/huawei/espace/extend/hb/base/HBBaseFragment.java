/*
 * Base fragment that keeps its first view across view recreation and runs the lazy view and data
 * setup once. onCreateView returns the cached view if there is one. onViewCreated caches the view
 * on first use, then calls the onViewCreated() hook on every creation. onDestroyView calls
 * onViewDestroy and does not clear the cache.
 */
package com.huawei.espace.extend.hb.base;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class HBBaseFragment extends Fragment {
    protected View mView;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            return mView;
        } else {
            return inflater.inflate(getLayoutId(), container, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mView is set before the two lazy hooks run, so they run once per fragment instance, not
        // once per view creation.
        if (mView == null) {
            mView = view;
            onLazyViewLoad();
            onLazyDataLoad();
        }
        onViewCreated() ;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroy() ;
    }




    protected abstract int getLayoutId();

    protected abstract void onLazyViewLoad();

    protected abstract void onLazyDataLoad();

    protected abstract void onViewCreated() ;

    protected abstract void onViewDestroy() ;

}
