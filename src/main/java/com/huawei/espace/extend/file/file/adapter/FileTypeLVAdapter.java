/*
 * Shows a list of file categories, each row with the bean's icon, its name and a gray enter arrow,
 * using the file tree row layout. The size text is hidden and the check box image is turned into
 * the arrow once per holder, so each later bind only sets the icon, the name and the arrow. A null
 * list counts as empty.
 */
package com.huawei.espace.extend.file.file.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.file.file.bean.FileTypeBean;

import java.util.List;

public class FileTypeLVAdapter extends BaseAdapter {

    private Context context;
    private List<FileTypeBean> beanList;

    public FileTypeLVAdapter(List<FileTypeBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list view asks for no item and no row view.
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
        TypeHolder holder;
        // The row is inflated and its views are looked up only when no recycled view is offered;
        // otherwise the holder comes back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_file_tree, null);
            holder = new TypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TypeHolder) convertView.getTag();
        }

        // Icon and name are set on every bind because a recycled row still shows the previous
        // category.
        Glide.with(context).load(beanList.get(position).getIconId()).into(holder.ivIcon);
        holder.tvName.setText(beanList.get(position).getFileName());
        Glide.with(context).load(R.drawable.extend_ic_enter_gray).into(holder.ivEnter);

        return convertView;
    }

    class TypeHolder {
        private TextView tvName;
        private TextView tvSize;
        private ImageView ivIcon;
        private ImageView ivEnter;

        public TypeHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_fileLogo_fileTree_item);
            tvName = view.findViewById(R.id.tv_title_fileTree_item);
            tvSize = view.findViewById(R.id.tv_size_fileTree_item);
            // Hidden once per holder rather than per bind, since no row in this list shows a size.
            tvSize.setVisibility(View.GONE);
            ivEnter = view.findViewById(R.id.iv_selected_fileTree_item);
            // Removes any background the layout gives this view, so only the arrow image loaded in
            // getView shows.
            ivEnter.setBackgroundResource(0);
        }
    }
}
