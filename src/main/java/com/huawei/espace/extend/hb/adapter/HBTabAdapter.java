/*
 * Lists tab names, colouring the tab at selectIndex blue and every other tab black. setSelectIndex
 * changes the choice and asks the widget to redraw, and rows are recycled through a holder tag.
 */
package com.huawei.espace.extend.hb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.hb.bean.HBTabBean;

import java.util.List;

public class HBTabAdapter extends BaseAdapter {
    private List<HBTabBean> tabBeanList ;
    private Context context ;
    /**
     * Starts at 0, so the first tab is highlighted until setSelectIndex is called. A value outside
     * the list's range highlights no tab.
     */
    private int selectIndex = 0 ;

    public HBTabAdapter(List<HBTabBean> tabBeanList, Context context) {
        this.tabBeanList = tabBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return tabBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class TabHolder{
        private TextView tvTab ;
        public TabHolder(View view) {
            tvTab = view.findViewById(R.id.tv_show_text);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabHolder holder = null ;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_text,null) ;
            holder = new TabHolder(convertView) ;
            convertView.setTag(holder);
        }else{
            holder = (TabHolder) convertView.getTag();
        }
        String tabName = tabBeanList.get(position).getTabName();
        holder.tvTab.setText(tabName);
        // Both branches set a colour, because a recycled view keeps whatever colour it was last
        // given.
        if(selectIndex == position){
            holder.tvTab.setTextColor(convertView.getResources().getColor(com.huawei.R.color.common_blue));
        }else{
            holder.tvTab.setTextColor(convertView.getResources().getColor(com.huawei.R.color.black));
        }
        return convertView;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // notifyDataSetChanged makes the widget call getView again, which repaints both the old
        // and the new selection.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
