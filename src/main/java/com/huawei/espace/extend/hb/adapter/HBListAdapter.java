/*
 * Shows task entries one per row with title, source name and deliver time, recycling rows through
 * a holder kept as the view's tag.
 */
package com.huawei.espace.extend.hb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.hb.bean.HBListBean;

import java.util.List;

public class HBListAdapter extends BaseAdapter {
    private List<HBListBean.UserTasksListBean.ItemBean> hbListBeans;
    private Context context;

    public HBListAdapter(List<HBListBean.UserTasksListBean.ItemBean> hbListBeans, Context context) {
        this.hbListBeans = hbListBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before data arrives. getItem and getView
        // are only asked for positions below this count.
        return hbListBeans == null ? 0 : hbListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return hbListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class HBListHolder {
        private TextView tvTitle;
        private TextView tvSendName;
        private TextView tvTime;

        public HBListHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title_hbList_item);
            tvSendName = view.findViewById(R.id.tv_sendName_hbList_item);
            tvTime = view.findViewById(R.id.tv_time_hbList_item);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HBListHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_hb_list, null);
            holder = new HBListHolder(convertView);
            // The holder is kept as the tag so a recycled convertView skips the findViewById
            // lookups. The cast in the else branch relies on this being the only tag set.
            convertView.setTag(holder);
        } else {
            holder = (HBListHolder) convertView.getTag();
        }
        // All three texts are set on every call, because a recycled view still shows the previous
        // item's values.
        holder.tvTitle.setText(hbListBeans.get(position).getTaskTitle());
        holder.tvSendName.setText(hbListBeans.get(position).getSourceName());
        holder.tvTime.setText(hbListBeans.get(position).getDeliverTime());
        return convertView;
    }

}
