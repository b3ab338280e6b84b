package com.huawei.espace.framework.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the list adapters over a mixed list: a row whose object is of the item class is drawn
 * from the item layout, its views kept in the subclass's ViewHolder (the view's tag) and bound by
 * loadItemData; any other object (a group title) is a plain text row.
 * Heavy work of a row (a head picture) is keyed: while the list flings canDoComplexAction says no,
 * and once the list comes to rest onLoadForView runs for each row shown (the adapter is the list's
 * scroll listener).
 */
public abstract class MultipleGroupAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private static final int TYPE_ITEM = 0;

    private static final int TYPE_TITLE = 1;

    private final LayoutInflater inflater;

    private final int itemLayout;

    private final Class<?> itemClass;

    private List<Object> objList;

    private final Set<String> doneKeys = new HashSet<String>();

    private boolean flinging;

    public MultipleGroupAdapter(Context context, int itemLayout, Class<?> itemClass, List<Object> objList) {
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = itemLayout;
        this.itemClass = itemClass;
        this.objList = objList;
    }

    public abstract ViewHolder getItemHolder(View v, int viewType);

    public abstract void loadItemData(Object o, ViewHolder vh, int pos, int viewType);

    /**
     * Runs for a row shown once the list has come to rest; view is the row, p its position.
     */
    public void onLoadForView(View view, int p) {
    }

    public void setData(List<Object> objList) {
        this.objList = objList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objList == null ? 0 : objList.size();
    }

    @Override
    public Object getItem(int position) {
        return objList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return itemClass.isInstance(getItem(position)) ? TYPE_ITEM : TYPE_TITLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object o = getItem(position);
        int viewType = getItemViewType(position);
        if (viewType == TYPE_TITLE) {
            if (convertView == null) {
                convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView).setText(String.valueOf(o));
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemLayout, parent, false);
            convertView.setTag(getItemHolder(convertView, viewType));
        }
        loadItemData(o, (ViewHolder) convertView.getTag(), position, viewType);
        return convertView;
    }

    /**
     * Whether the heavy work of the key may run now: not while the list flings.
     */
    protected boolean canDoComplexAction(String key) {
        return !flinging;
    }

    protected void saveComplexActionKey(String key) {
        doneKeys.add(key);
    }

    protected boolean isComplexActionDone(String key) {
        return doneKeys.contains(key);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        flinging = scrollState == SCROLL_STATE_FLING;
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        int first = view.getFirstVisiblePosition();
        for (int i = 0; i < view.getChildCount(); i++) {
            onLoadForView(view.getChildAt(i), first + i);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
