package com.huawei.espace.module.main.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.module.main.data.BaseDiscoverItem;
import com.huawei.espace.module.main.logic.DiscoverParamParser;
import com.huawei.espace.util.AndroidSystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover tab: the entries the IM server gives (DiscoverParamParser); tapping one opens its
 * page in the app's browser. Read again at each connection to the server.
 */
public class DiscoverControl extends AbsControl {

    /**
     * What the tab tells the main screen.
     */
    public interface OnDiscoverListener {
        /**
         * Whether the tab has something new to show (the dot on its tab).
         */
        void onDiscoverNotify(boolean notify);
    }

    private OnDiscoverListener onDiscoverListener;

    private ArrayAdapter<String> adapter;

    private final List<BaseDiscoverItem> items = new ArrayList<BaseDiscoverItem>();

    @Override
    public int getLayoutId() {
        return R.layout.main_discover;
    }

    public void setOnDiscoverListener(OnDiscoverListener listener) {
        onDiscoverListener = listener;
    }

    @Override
    void onViewLoad() {
        ListView list = mView.findViewById(R.id.more_listview);
        new SetEmptyView(list, R.drawable.bg_no_group_history, R.string.no_info);
        adapter = new ArrayAdapter<String>(context, R.layout.discover_item, R.id.tv_title);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AndroidSystemUtil.startSecretUrlWithOutAnyOffice(context, items.get(position).getTargetURL(), false);
            }
        });
    }

    @Override
    void onDataLoad() {
        load();
    }

    @Override
    public void onNotifyBySwitch() {
        if (onDiscoverListener != null) {
            onDiscoverListener.onDiscoverNotify(false);
        }
    }

    /**
     * The app connected to the IM server: its entries are read again.
     */
    public void handleConnectToServer() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private void load() {
        if (adapter == null) {
            return;
        }
        int before = items.size();
        items.clear();
        items.addAll(DiscoverParamParser.getDataFromParams());
        adapter.clear();
        for (BaseDiscoverItem item : items) {
            adapter.add(item.getTitle());
        }
        if (onDiscoverListener != null && items.size() > before && !isShownCb()) {
            onDiscoverListener.onDiscoverNotify(true);
        }
    }
}
