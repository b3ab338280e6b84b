/*
 * Adapts a flat list of CustomsPersonBean search results to rows in the same layout as the
 * contacts tree. Each row shows a default avatar and the person's display name. It also shows a
 * detail line derived from the bean's full path name by StrReplaceUtil.replaceStr, with the
 * tips_noPost string as a fallback. The trailing enter icon is always hidden.
 */
package com.huawei.espace.extend.customscontacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.customscontacts.bean.CustomsPersonBean;
import com.huawei.espace.extend.customscontacts.util.StrReplaceUtil;

import java.util.List;

/**
 * 通讯录搜索适配器
 */
public class CustomsContactsSearchAdapter extends BaseAdapter {
    private List<CustomsPersonBean> detailBeans;
    private Context context;

    public CustomsContactsSearchAdapter(List<CustomsPersonBean> detailBeans, Context context){
        this.detailBeans = detailBeans;
        this.context =context;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows.
        return detailBeans == null?0:detailBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the bean itself, so callers can cast it back to CustomsPersonBean.
        return  detailBeans.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A view is inflated only when nothing is recycled; otherwise the holder is taken from the
        // tag.
        if (convertView==null){
            convertView = View.inflate(context, R.layout.extend_item_customs_contacts,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder)convertView.getTag();

        // Every row is a person, so the same visibilities are set on each call. This resets rows
        // recycled from any earlier state.
        holder.ivHead.setVisibility(View.VISIBLE);
        holder.ivHead.setImageResource(R.drawable.extend_default_head);

        holder.tvHead.setVisibility(View.VISIBLE);
        holder.tvHead.setText(detailBeans.get(position).getDISPLAY_NAME());
        holder.tvDetail.setVisibility(View.VISIBLE);
        // The second argument is a backslash followed by the display name; for a name "Ann", the
        // string passed is \Ann. Any Java escaping in the literal produces that single backslash
        // character.
        String path = StrReplaceUtil.replaceStr(detailBeans.get(position).getALL_PATH_NAME(),
                "\\"+detailBeans.get(position).getDISPLAY_NAME());
        // Covers both a null and an empty result from replaceStr.
        if(TextUtils.isEmpty(path)){
            holder.tvDetail.setText(context.getResources().getString(R.string.tips_noPost));
        }else{
            holder.tvDetail.setText(path);
        }
        holder.ivEnter.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Caches the four views of the shared row layout; the title view is held as tvHead here.
     */
    class ViewHolder {
        private ImageView ivHead;
        private TextView tvHead;
        private TextView tvDetail;
        private ImageView ivEnter;
        public ViewHolder(View v) {
            ivHead = v.findViewById(R.id.iv_head_customsContacts_item);
            tvHead = v.findViewById(R.id.tv_title_customsContacts_item);
            tvDetail = v.findViewById(R.id.tv_detail_customsContacts_item);
            ivEnter = v.findViewById(R.id.iv_enter_customsContacts_item);
        }
    }
}
