/*
 * Shows a list of icon-and-label items from NewSignBottomBean objects and highlights at most one
 * of them. getView reuses each row's holder through the view tag and binds the bean's image and
 * text. It sets the selected state on both views only for the row whose position equals
 * selectPosition. setSelectPosition stores a new index and redraws the rows.
 */
package com.huawei.espace.extend.sign.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.sign.bean.NewSignBottomBean;

import java.util.List;

public class NewSignBottomAdapter extends BaseAdapter {
    private List<NewSignBottomBean> beanList;
    private Context mContext;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is selected until
     * setSelectPosition is called.
     */
    private int selectPosition = -1; // 选中的位置

    public NewSignBottomAdapter(List<NewSignBottomBean> beanList,Context context) {
        this.beanList = beanList;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty so the list asks for no rows; getItem and getView still
        // need a non-null list.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BottomHolder holder;
        // New rows get their holder stored as the tag and recycled rows read it back, so
        // findViewById runs only once per inflated row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.extend_item_newsign_bottom, null);
            holder = new BottomHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BottomHolder) convertView.getTag();
        }

        // 赋值
        holder.ivIcon.setImageResource(beanList.get(position).getImgId());
        holder.tvText.setText(beanList.get(position).getShowText());

        // Both branches set the state explicitly because a recycled row may still carry the
        // selected state of the item it showed before.
        if (selectPosition == position) {
            // 选中
            holder.tvText.setSelected(true);
            holder.ivIcon.setSelected(true);
        } else {
            holder.tvText.setSelected(false);
            holder.ivIcon.setSelected(false);
        }

        return convertView;
    }

    class BottomHolder {
        private TextView tvText;
        private ImageView ivIcon;

        public BottomHolder(View v) {
            ivIcon = v.findViewById(R.id.iv_bottom_newSign_item);
            tvText = v.findViewById(R.id.tv_bottom_newSign_item);
        }
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        // Rebinds the visible rows so the previously selected row loses the highlight and the new
        // one gains it.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
