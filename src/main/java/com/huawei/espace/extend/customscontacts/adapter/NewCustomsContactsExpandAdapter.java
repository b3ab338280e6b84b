/*
 * Adapts a list of CustomsShowBean to an expandable list, where top-level beans are groups and
 * each bean's getShowBeans() list holds its children. Rendering follows the bean's type: 1 for a
 * department, 2 for a person. It adds an ivFree image to the shared row layout. Only a type 2 bean
 * at child level shows ivFree; every other render path hides it. Because rows are recycled between
 * groups and children, each render method sets ivFree's visibility explicitly rather than relying
 * on the layout default.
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
 * 通讯录的列表适配器，二级人员项显示 ivFree 标记
 */
public class NewCustomsContactsExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<CustomsShowBean> showBean;

    /**
     * Keeps the given list reference; later reads see whatever the list then holds.
     */
    public NewCustomsContactsExpandAdapter(Context context, List<CustomsShowBean> showBean){
        this.context = context;
        this.showBean = showBean;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups.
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
        // Ids are positions, so an id belongs to the slot, not to the bean in it.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, because only the child position is used.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Inflates and tags a new holder only when no row is recycled; a reused row supplies its
        // cached holder.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_customs_contacts, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) convertView.getTag();

        // At group level, type 2 goes to showPeople, which hides ivFree. Unknown types leave a
        // recycled row unchanged.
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

        // At child level, type 2 goes to showPeopleTwo, which is the only path that shows ivFree.
        if (showBean.get(groupPosition).getShowBeans().get(childPosition).getType() == 1){
            showDepartTwo(viewHolder,showBean.get(groupPosition).getShowBeans().get(childPosition));
        }else if (showBean.get(groupPosition).getShowBeans().get(childPosition).getType() == 2){
            showPeopleTwo(viewHolder,showBean.get(groupPosition).getShowBeans().get(childPosition));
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
        // ivFree is hidden first, because this row may have been recycled from a child person that
        // showed it.
        viewHolder.ivFree.setVisibility(View.GONE);
        viewHolder.ivHead.setVisibility(View.VISIBLE);

        // The arrow icon reflects the expanded state: pointing down when open, pointing right when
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
        // Hidden here as well, so a recycled child person row does not carry its mark into a
        // department row.
        holder.ivFree.setVisibility(View.GONE);
        // INVISIBLE keeps the head slot's space in the layout, unlike GONE, so the title stays at
        // the same offset.
        holder.ivHead.setVisibility(View.INVISIBLE);


        holder.tvTitle.setText(showBean.getTitle());
        holder.tvDetail.setVisibility(View.GONE);
        holder.ivEnter.setVisibility(View.VISIBLE);
        holder.ivEnter.setImageResource(R.drawable.extend_ic_more_gray);
    }

    /**
     * 展示人员端数据
     * 区别：隐藏 ivFree 标记
     */
    private void showPeople(ViewHolder holder, CustomsShowBean showBean){
        // Group-level persons never show the mark.
        holder.ivFree.setVisibility(View.GONE);
        holder.ivHead.setVisibility(View.VISIBLE);
        holder.ivHead.setImageResource(R.drawable.extend_default_head);
        holder.tvTitle.setText(showBean.getTitle());
        holder.tvDetail.setVisibility(View.VISIBLE);

        // A null or empty detail shows the tips_noPost string instead.
        if(TextUtils.isEmpty(showBean.getDetail()))
            holder.tvDetail.setText(context.getResources().getString(R.string.tips_noPost));
        else
            holder.tvDetail.setText(showBean.getDetail());

        holder.ivEnter.setVisibility(View.GONE);
    }

    /**
     * 展示人员端数据
     * 区别：显示 ivFree 标记
     */
    private void showPeopleTwo(ViewHolder holder,CustomsShowBean showBean){
        // This is the only place ivFree becomes visible. Every other render method resets it to
        // GONE.
        holder.ivFree.setVisibility(View.VISIBLE);
        holder.ivHead.setVisibility(View.VISIBLE);
        holder.ivHead.setImageResource(R.drawable.extend_default_head);
        holder.tvTitle.setText(showBean.getTitle());
        holder.tvDetail.setVisibility(View.VISIBLE);

        // Uses the same detail fallback as showPeople: a null or empty detail shows tips_noPost.
        if(TextUtils.isEmpty(showBean.getDetail()))
            holder.tvDetail.setText(context.getResources().getString(R.string.tips_noPost));
        else
            holder.tvDetail.setText(showBean.getDetail());

        holder.ivEnter.setVisibility(View.GONE);
    }


    /**
     * Caches the five views of the shared row layout. The ivFree view must exist in that layout,
     * since every render method sets its visibility without a null check.
     */
    class ViewHolder {
        private ImageView ivFree;
        private ImageView ivHead;
        private TextView tvTitle;
        private TextView tvDetail;
        private ImageView ivEnter;

        public ViewHolder(View v) {
            ivFree = v.findViewById(R.id.iv_free_customsContacts_item);
            ivHead = v.findViewById(R.id.iv_head_customsContacts_item);
            tvTitle = v.findViewById(R.id.tv_title_customsContacts_item);
            tvDetail = v.findViewById(R.id.tv_detail_customsContacts_item);
            ivEnter = v.findViewById(R.id.iv_enter_customsContacts_item);
        }
    }

}
