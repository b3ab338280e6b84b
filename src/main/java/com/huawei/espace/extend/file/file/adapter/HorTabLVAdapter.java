/*
 * Draws a row of tab labels from a list of strings and highlights one of them by setting it
 * selected and blue, with the others in the secondary text color. The highlighted index starts at
 * 0, so the first tab is marked before any call. setSelectIndex moves the highlight and redraws,
 * and unlike the file adapters, passing the current index again keeps it selected.
 */
package com.huawei.espace.extend.file.file.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralio.dfht.customs.R;

import java.util.List;

public class HorTabLVAdapter extends BaseAdapter {

    private Context context;
    private List<String> tabList;

    /**
     * 0 marks the first tab; an index outside the list highlights none.
     */
    private int selectIndex = 0;

    public HorTabLVAdapter(List<String> tabList, Context context) {
        this.tabList = tabList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public Object getItem(int position) {
        return tabList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_exfile_tab, null);
            holder = new TabHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TabHolder) convertView.getTag();
        }

        holder.tvTab.setText(tabList.get(position));

        // Selected state and color are set in both branches, since a recycled row may still carry
        // the other state.
        if(selectIndex == position) {
            holder.tvTab.setSelected(true);
            holder.tvTab.setTextColor(convertView.getResources().getColor(com.huawei.R.color.common_blue));
        } else {
            holder.tvTab.setSelected(false);
            holder.tvTab.setTextColor(convertView.getResources().getColor(com.huawei.R.color.textSecondary));
        }
        return convertView;
    }

    public void setSelectIndex(int selectIndex) {
        // No toggle: calling setSelectIndex(2) twice leaves tab 2 highlighted.
        this.selectIndex = selectIndex;

        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }


    class TabHolder {
        TextView tvTab;

        public TabHolder(View view) {
            tvTab = view.findViewById(R.id.tv_tab_exFile_item);
        }
    }
}
