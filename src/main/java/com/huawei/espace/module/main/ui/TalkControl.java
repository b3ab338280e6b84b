/*
 * Shows at most one row, the call in progress, in a list that falls back to an empty-history
 * picture and text. onViewLoad builds the list and its adapter, and onDataLoad then registers
 * TalkingC's broadcasts and fills the row from the current VoIP state. After that, TalkingC calls
 * back onAdd, onDelete or onNotify, and each goes through show, which replaces the list's contents
 * on the main thread. onDestroy unregisters the broadcasts.
 */
package com.huawei.espace.module.main.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.module.main.data.CallRecent;
import com.huawei.espace.module.main.data.TalkingRecent;
import com.huawei.espace.module.main.logic.TalkingC;

/**
 * The calls tab: the call going on, if any (TalkingC); empty otherwise. The dial pad opens from
 * the floating button of this page.
 */
public class TalkControl extends AbsControl implements TalkingC.OnTalkingListener {

    private ListView talkLv;

    private ArrayAdapter<CallRecent> adapter;

    /**
     * Built with this tab as its listener, so TalkingC's callbacks land in onAdd, onDelete and
     * onNotify.
     */
    private final TalkingC talkingC = new TalkingC(this);

    /**
     * Bound to the main looper, so callbacks arriving on any thread still change the adapter on
     * the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.main_call;
    }

    @Override
    void onViewLoad() {
        talkLv = mView.findViewById(R.id.call_lv);
        new SetEmptyView(talkLv, R.drawable.bg_no_call_history, R.string.no_calllogs);
        // The adapter is given call_name as its text view, so super writes the item's toString
        // there; getView then overwrites it with the name and fills call_time with the content.
        adapter = new ArrayAdapter<CallRecent>(context, R.layout.recent_talking, R.id.call_name) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.call_name)).setText(getItem(position).getName());
                ((TextView) view.findViewById(R.id.call_time)).setText(getItem(position).getContent());
                return view;
            }
        };
        talkLv.setAdapter(adapter);
    }

    @Override
    void onDataLoad() {
        talkingC.registerBroadcast();
        // With no VoIP call up, show(null) empties the list and the empty view appears.
        show(VoipFunc.getIns().isVoipCall() ? talkingC.build() : null);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops TalkingC from calling back into a tab that
        // is going away.
        talkingC.unRegisterBroadcast();
        super.onDestroy();
    }

    /**
     * Goes to the top of the list.
     */
    public void smoothToTalkTop() {
        if (talkLv != null) {
            talkLv.smoothScrollToPosition(0);
        }
    }

    private void show(final TalkingRecent talking) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // A show posted before onViewLoad has created the adapter has nothing to fill, so
                // it is dropped.
                if (adapter == null) {
                    return;
                }
                // Clearing first keeps the list to one row: an onNotify with an updated call
                // replaces the old row instead of adding a second.
                adapter.clear();
                if (talking != null) {
                    adapter.add(talking);
                }
            }
        });
    }

    @Override
    public void onAdd(TalkingRecent talking) {
        show(talking);
    }

    @Override
    public void onDelete(TalkingRecent talking) {
        // The removed call itself is not needed, because the list holds only that one row.
        show(null);
    }

    @Override
    public void onNotify(TalkingRecent talking) {
        show(talking);
    }
}
