/*
 * Feeds an expandable list from a list of CustomsShowBean. Each top-level bean is a group, and the
 * beans in its getShowBeans() list are its children. Both levels inflate the same row layout and
 * choose how to draw it by the bean's type: 1 for a department, 2 for a person. A group department
 * shows an expand arrow, a child department shows a "more" icon, and a person shows a default
 * avatar plus a detail line. The adapter keeps the list reference it is given and reads it on
 * every call.
 */
package com.huawei.espace.extend.customscontacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.customscontacts.bean.CustomsShowBean;

import java.util.List;

/**
 * 通讯录的列表适配器
 */
public class CustomsContactsExpandAdapter extends BaseExpandableListAdapter {


    private Context context;
    private List<CustomsShowBean> showBean;

    public CustomsContactsExpandAdapter(Context context, List<CustomsShowBean> showBean){
        this.context = context;
        this.showBean = showBean;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups and hides the whole list.
        return showBean ==null ? 0 : showBean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only the outer list is null-checked, so each group's getShowBeans() must return a
        // non-null list.
        return showBean == null ? 0 : showBean.get(groupPosition).getShowBeans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return showBean.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return showBean.get(groupPosition).getShowBeans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so an id follows the slot rather than the bean.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the child position, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A fresh row is inflated and its holder stored in the tag only when nothing is recycled.
        // A reused row takes its holder from the tag and skips repeated findViewById lookups.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_customs_contacts, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) convertView.getTag();

        // Type 1 renders a first-level department and type 2 a person. Any other type leaves a
        // recycled row showing its previous content.
        if (showBean.get(groupPosition).getType() == 1){
            showDepartOne(viewHolder,showBean.get(groupPosition), isExpanded);
        }else if (showBean.get(groupPosition).getType() == 2){
            showPeople(viewHolder,showBean.get(groupPosition));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_customs_contacts, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) convertView.getTag();

        // Children use the same dispatch, except that type 1 gets the second-level department
        // style.
        if (showBean.get(groupPosition).getShowBeans().get(childPosition).getType() == 1){
            showDepartTwo(viewHolder,showBean.get(groupPosition).getShowBeans().get(childPosition));
        }else if (showBean.get(groupPosition).getShowBeans().get(childPosition).getType() == 2){
            showPeople(viewHolder,showBean.get(groupPosition).getShowBeans().get(childPosition));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** 展示一级部门数据
     *
     * @param isExpanded 是否展开
     */
    private void showDepartOne(ViewHolder viewHolder, CustomsShowBean showBean, boolean isExpanded){
        // Each render method sets the visibility of every view it touches. A recycled row may last
        // have shown a different type.
        viewHolder.ivHead.setVisibility(View.VISIBLE);

        // The expanded state picks the icon: a down arrow when open, a right-pointing arrow when
        // collapsed.
        if (isExpanded)
            viewHolder.ivHead.setImageResource(R.drawable.extend_ic_down_gray);
        else
            viewHolder.ivHead.setImageResource(R.drawable.extend_ic_enter_gray);

        viewHolder.tvTitle.setText(showBean.getTitle());
        viewHolder.tvDetail.setVisibility(View.GONE);
        viewHolder.ivEnter.setVisibility(View.GONE);

    }

    /** 展示二级部门数据
     */
    private void showDepartTwo(ViewHolder holder, CustomsShowBean showBean){
        // INVISIBLE rather than GONE keeps the head slot's space, so the title stays at the same
        // offset as in rows that show an icon.
        holder.ivHead.setVisibility(View.INVISIBLE);


        holder.tvTitle.setText(showBean.getTitle());
        holder.tvDetail.setVisibility(View.GONE);
        holder.ivEnter.setVisibility(View.VISIBLE);
        holder.ivEnter.setImageResource(R.drawable.extend_ic_more_gray);
    }

    /**
     *展示人员端数据
     */
    private void showPeople(ViewHolder holder, CustomsShowBean showBean){
        holder.ivHead.setVisibility(View.VISIBLE);
        holder.ivHead.setImageResource(R.drawable.extend_default_head);
        holder.tvTitle.setText(showBean.getTitle());
        holder.tvDetail.setVisibility(View.VISIBLE);

        // A null or empty detail falls back to the tips_noPost string.
        if(TextUtils.isEmpty(showBean.getDetail()))
            holder.tvDetail.setText(context.getResources().getString(R.string.tips_noPost));
        else
            holder.tvDetail.setText(showBean.getDetail());

        holder.ivEnter.setVisibility(View.GONE);
    }


    /**
     * Caches the four views of the shared row layout, so one holder fits any recycled row at
     * either level.
     */
    class ViewHolder {
        private ImageView ivHead;
        private TextView tvTitle;
        private TextView tvDetail;
        private ImageView ivEnter;

        public ViewHolder(View v) {
            ivHead = v.findViewById(R.id.iv_head_customsContacts_item);
            tvTitle = v.findViewById(R.id.tv_title_customsContacts_item);
            tvDetail = v.findViewById(R.id.tv_detail_customsContacts_item);
            ivEnter = v.findViewById(R.id.iv_enter_customsContacts_item);
        }
    }

}
