/*
 * Binds a list of places to rows of the map item layout, showing each place's name and address
 * with the icon hidden. It keeps the caller's list itself rather than a copy, so rows change only
 * after refreshData or another notify.
 */
package com.huawei.espace.extend.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.module.chat.logic.map.PoiEntity;

import java.util.List;

/**
 * The place search's result list: name and address of each place.
 */
public class MapSearchAdapter extends BaseAdapter {
    /**
     * The caller's list itself; it must not be null, since getCount reads its size.
     */
    private List<PoiEntity> dataList;

    private final LayoutInflater inflater;

    public MapSearchAdapter(List<PoiEntity> list, Context context) {
        dataList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Shows these rows (the caller may hand the same list again after changing it).
     */
    public void refreshData(List<PoiEntity> list) {
        dataList = list;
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
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.extend_item_map_text, parent, false);
            // Hidden once at inflation; recycled rows stay hidden because this adapter never shows
            // the icon.
            convertView.findViewById(R.id.iv_icon_map_item).setVisibility(View.GONE);
        }
        PoiEntity poi = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name_map_item)).setText(poi.name);
        ((TextView) convertView.findViewById(R.id.tv_address_map_item)).setText(poi.address);
        return convertView;
    }
}
