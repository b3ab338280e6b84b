package com.huawei.espace.extend.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.module.chat.logic.map.PoiEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The location picker's list: name and address of each place, a tick on the selected one. Keeps
 * its own copy of the rows, so clearing it leaves the caller's list alone.
 */
public class MapAdapter extends BaseAdapter {
    private final List<PoiEntity> dataList = new ArrayList<>();

    private final LayoutInflater inflater;

    private int selectIndex = 0;

    public MapAdapter(List<PoiEntity> list, Context context) {
        dataList.addAll(list);
        inflater = LayoutInflater.from(context);
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows the rows of the list with the row at the index ticked.
     */
    public void setSelect(List<PoiEntity> list, int index) {
        dataList.clear();
        dataList.addAll(list);
        selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public PoiEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.extend_item_map_text, parent, false);
        }
        PoiEntity poi = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name_map_item)).setText(poi.name);
        ((TextView) convertView.findViewById(R.id.tv_address_map_item)).setText(poi.address);
        ImageView ivSelect = convertView.findViewById(R.id.iv_icon_map_item);
        ivSelect.setImageResource(R.drawable.extend_ic_map_selectitem);
        ivSelect.setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
