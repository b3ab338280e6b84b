package com.huawei.espace.module.main.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactCache;
import com.huawei.data.entity.People;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.module.main.data.CallRecent;
import com.huawei.espace.module.main.data.RecentItem;
import com.huawei.espace.module.main.recent.StateUtil;
import com.huawei.espace.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the recent list: name, last content, time and unread count of each conversation
 * (the call going on shows its call icon). Tapping a conversation opens its chat.
 */
public class RecentAdapter extends BaseAdapter {
    private final Context context;

    private final LayoutInflater inflater;

    private List<RecentItem> items = new ArrayList<RecentItem>();

    public RecentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setResource(List<RecentItem> items) {
        this.items = items;
    }

    /**
     * The list the rows are shown in; a tap on a conversation opens its chat.
     */
    public void setListView(ListView listView) {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            RecentItem item = getItem(position);
            if (!(item instanceof CallRecent)) {
                ChatJumpUtil.goToChat(context, item.getUid(), item.getName());
            }
        });
    }

    /**
     * The presence of the people shown changed: the rows are bound again.
     */
    public void notifyState() {
        notifyDataSetChanged();
    }

    /**
     * The position of the first conversation with unread messages after the position from
     * (-1: from the top), wrapping round to the top; -1 when none has any.
     */
    public int nextUnreadLocation(int from) {
        int count = items.size();
        for (int i = 1; i <= count; i++) {
            int position = (from + i + count) % count;
            if (items.get(position).getUnreadCount() > 0) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RecentItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.recent_item, parent, false);
        RecentItem item = getItem(position);
        ((TextView) view.findViewById(R.id.recent_im_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.msg_item_content)).setText(item.getContent());
        ((TextView) view.findViewById(R.id.msg_item_date)).setText(DateUtils.formatDateTime(context,
                item.getDate(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
        UIUtil.showUnreadCount((TextView) view.findViewById(R.id.unread_count), item.getUnreadCount());
        ImageView status = view.findViewById(R.id.recent_im_item_status);
        int statusRes = item instanceof CallRecent ? ((CallRecent) item).getCallTypeIcon()
                : StateUtil.getContactStatus(ContactCache.getIns().getContactByPeople(new People(item.getUid(), 1)));
        status.setImageResource(statusRes);
        status.setVisibility(statusRes == 0 ? View.GONE : View.VISIBLE);
        return view;
    }
}
