package com.huawei.espace.widget.dialog;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braralio.dfht.customs.R;

import java.util.List;

/**
 * A list of choices (their text) in a dialog; the caller handles the taps.
 */
public class SimpleListDialog extends BaseDialog {

    protected ListView listView;

    /**
     * An empty list; a subclass sets the adapter.
     */
    public SimpleListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_whitestyle_lv);
        setCanceledOnTouchOutside(true);
        listView = findViewById(R.id.dialog_listview);
    }

    public SimpleListDialog(Context context, List<Object> items) {
        this(context);
        listView.setAdapter(new ArrayAdapter<Object>(context, R.layout.whitestyle_lv_item,
                R.id.list_item_tv, items));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
