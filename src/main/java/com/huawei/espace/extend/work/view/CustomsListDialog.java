/*
 * Shows a list of labelled items in a dialog that closes on an outside touch, and reports which
 * row was tapped. show(List) copies the given Info entries into the adapter's list, notifies the
 * adapter and opens the dialog. The adapter puts each Info's label into a row's text view and
 * stores its tag on the row view. A tap first dismisses the dialog and then passes the row
 * position and that stored tag to the registered OnItemClickListener, if one is set.
 */
package com.huawei.espace.extend.work.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.R;

import java.util.ArrayList;
import java.util.List;

public class CustomsListDialog extends Dialog {

    public CustomsListDialog(Context context) {
        super(context, R.style.Theme_dialog);
        setContentView(com.braralio.dfht.customs.R.layout.dialog_whitestyle_lv);
        setCanceledOnTouchOutside(true);
        // No dismiss callback is kept, so closing the dialog by touching outside it reports
        // nothing to the item listener.
        setOnDismissListener(null);
        this.lv = findViewById(com.braralio.dfht.customs.R.id.dialog_listview);
        this.adapter = new ListAdapter(context);
        this.lv.setAdapter(adapter);
        this.lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The dialog closes before the listener runs, and with no listener set a tap only
                // closes it. The tag comes from the tapped row view, where getView stored it, not
                // from the adapter list.
                dismiss();
                if(onItemClickListener != null){
                    onItemClickListener.onClick(position,view.getTag());
                }
            }
        });
    }

    private ListView lv;
    private ListAdapter adapter;
    /**
     * Written both directly and through setOnItemClickListener; it may stay null.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Replaces the contents rather than appending: calling show twice with the same two items
     * still shows two rows. An empty list opens an empty dialog. The elements are copied into the
     * adapter's own list, so later adds or removes on the caller's list do not reach the dialog.
     */
    public void show(List<Info> infos){
        adapter.infos.clear();
        adapter.infos.addAll(infos);
        adapter.notifyDataSetChanged();
        show();
    }


    public interface OnItemClickListener {
        void onClick(int position, Object tag);
    }

    static class ListAdapter extends BaseAdapter{
        final List<Info> infos;
        final LayoutInflater inflater;

        ListAdapter(Context c){
            this.infos = new ArrayList<CustomsListDialog.Info>();
            this.inflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Info getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it refers to a different item after show replaces
            // the list.
            return position;
        }

        View inflate(int resId,ViewGroup p){
            return inflater.inflate(resId, p, false);
        }

        @Override
        public View getView(int pos, View view, ViewGroup p) {
            Info info = getItem(pos);
            // Recycled row views are reused as they are, so background, tag and text are all set
            // again on every bind and no old item's tag survives.
            if(view == null){
                view = inflate(com.braralio.dfht.customs.R.layout.whitestyle_lv_item,p);
            }
            view.setBackgroundResource(com.braralio.dfht.customs.R.drawable.bg_dialog_selector);
            view.setTag(info.tag);
            ((TextView)view.findViewById(com.braralio.dfht.customs.R.id.list_item_tv)).setText(info.label);
            return view;
        }
    }

    /**
     * Pairs a display label with an opaque tag that is handed back unchanged to the item listener;
     * a null tag is passed through as null.
     */
    public static class Info{
        final String label;
        final Object tag;
        public Info(String label,Object tag){
            this.label = label;
            this.tag = tag;
        }
        public String getLabel() {
            return label;
        }
        public Object getTag() {
            return tag;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
