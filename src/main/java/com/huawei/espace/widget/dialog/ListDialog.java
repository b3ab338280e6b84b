/*
 * A themed dialog that lists labelled items and runs the chosen item's action. Callers build Info
 * objects (label plus tag), attach a Listener with setListener and call show(List). The adapter
 * copies the list and tags each row view with its item's tag. On a tap the Listener dismisses the
 * dialog and reads that tag back. The default Listener posts a Runnable tag to the dialog's
 * Handler, and subclasses can override onItemClick(Object, int) to handle other tags.
 */
package com.huawei.espace.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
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

/**
 * List型Dialog
 */
public class ListDialog extends Dialog
{
    /**
     * Bound to the looper of the thread that builds the dialog, so posted Runnable tags run there
     * after the click handling returns.
     */
    Handler handler = new Handler();

    private ListView lv;

    private ListAdapter adapter;

    public ListDialog(Context context)
    {
        super(context, R.style.Theme_dialog);
        setContentView(com.braralio.dfht.customs.R.layout.dialog_whitestyle_lv);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(null);
        lv = findViewById(com.braralio.dfht.customs.R.id.dialog_listview);
        adapter = new ListAdapter(context);
        lv.setAdapter(adapter);
    }

    public void setListener(Listener listener)
    {
        lv.setOnItemClickListener(listener);
    }

    /**
     * Replaces rather than appends. Items from an earlier show are cleared, and the given list is
     * copied, so later changes to it do not reach the adapter.
     */
    public void show(List<Info> infos)
    {
        adapter.infos.clear();
        adapter.infos.addAll(infos);
        adapter.notifyDataSetChanged();
        show();
    }

    static class ListAdapter extends BaseAdapter
    {
        final List<Info> infos = new ArrayList<Info>();

        final LayoutInflater inflater;

        ListAdapter(Context context)
        {
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount()
        {
            return infos.size();
        }

        public Info getItem(int position)
        {
            return infos.get(position);
        }

        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Recycled rows get a new tag and label every time, so a reused view never keeps a
         * previous item's tag.
         */
        public View getView(int position, View convertView, ViewGroup parent)
        {
            Info info = getItem(position);
            if (convertView == null)
            {
                convertView = inflate(com.braralio.dfht.customs.R.layout.whitestyle_lv_item, parent);
            }
            convertView.setBackgroundResource(com.braralio.dfht.customs.R.drawable.bg_dialog_selector);
            convertView.setTag(info.tag);
            TextView tv = convertView.findViewById(com.braralio.dfht.customs.R.id.list_item_tv);
            tv.setText(info.label);
            return convertView;
        }

        /**
         * The parent is passed for layout params, with attach set to false, as adapter views
         * require.
         */
        View inflate(int resId, ViewGroup root)
        {
            return inflater.inflate(resId, root, false);
        }
    }
    
    /**
     * Non-static so it can call the owning dialog's dismiss() and post to its handler. Instances
     * must be created through a dialog, as in dialog.new Listener().
     */
    public class Listener implements AdapterView.OnItemClickListener
    {
        public final void onItemClick(AdapterView<?> parent, View view,
                int position, long id)
        {
            // Dismisses before dispatching. The tag is read from the tapped row, where getView
            // stored it.
            dismiss();
            onItemClick(view.getTag(), position);
        }

        public void onItemClick(Object tag, int position)
        {
            if (tag instanceof Runnable)
            {
                // Posting instead of running inline lets the dismiss and the click event finish
                // first.
                handler.post((Runnable) tag);
            }
        }
    }

    public static class Info
    {
        final String label;
        
        final Object tag;

        public Info(String label, Object tag)
        {
            this.label = label;
            this.tag = tag;
        }
    }
}
