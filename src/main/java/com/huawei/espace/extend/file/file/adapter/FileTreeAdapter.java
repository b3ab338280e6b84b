/*
 * Lists java.io.File entries, where folders get a folder icon with no size and no check box, and
 * files get an icon, their length and a check box. A checked index, toggled by setSelectIndex, and
 * a preview index that turns one title blue are both read on every bind and redrawn through
 * notifyDataSetChanged. Taps on a row or on its box go, with the row position, to listeners set by
 * the caller. The adapter changes no state itself on a tap.
 */
package com.huawei.espace.extend.file.file.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.util.ExFileUtil;

import java.io.File;
import java.util.List;

public class FileTreeAdapter extends BaseAdapter {
    private Context context;
    private List<File> fileList;

    /**
     * -1 means nothing is checked; positions start at 0, so -1 never matches a row.
     */
    private int selectIndex = -1;
    /**
     * Row drawn with a blue title, set only through setPreviewIndex, which has no toggle; -1 means
     * none.
     */
    private int previewIndex = -1;
    private OnFileClickListener onFileClickListener;
    private OnFileSelectListener onFileSelectListener;

    public FileTreeAdapter(List<File> fileList, Context context) {
        this.fileList = fileList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fileList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileTreeHolder holder;
        // Inflation and view lookup happen only for a new row; a recycled convertView returns its
        // holder and its attached listeners through the tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_file_tree, null);
            holder = new FileTreeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FileTreeHolder) convertView.getTag();
        }
        // isDirectory, isFile and length query the file system on each bind, so the row shows the
        // file as it is now, not as it was when the list was built.
        File file = fileList.get(position);
        holder.tvTitle.setText(file.getName());

        // Visibility is set in both branches because a recycled row may come from the other kind.
        // A path that is neither a directory nor a file, such as one that no longer exists,
        // matches neither branch and keeps the icon, size and box visibility of the row's previous
        // item.
        if(file.isDirectory()) {
            Glide.with(context).load(R.drawable.extend_ic_folder).into(holder.ivLogo);
            holder.tvSize.setVisibility(View.GONE);
            holder.ivSelect.setVisibility(View.GONE);
        } else if(file.isFile()) {
            Glide.with(context).load(ExFileUtil.loadFileLogo(file.getAbsolutePath())).into(holder.ivLogo);
            holder.tvSize.setVisibility(View.VISIBLE);
            // length() is the size in bytes, formatted by ExFileUtil.transFileSize.
            holder.tvSize.setText(ExFileUtil.transFileSize(file.length()));
            holder.ivSelect.setVisibility(View.VISIBLE);
        }
        
        // The box is drawn from selectIndex alone, so rebinding a row leaves the selection as it is.
        if(selectIndex == position){
            // Folder rows hide the box, so a selectIndex that points at a folder shows no check.
            holder.ivSelect.setSelected(true);
        } else {
            holder.ivSelect.setSelected(false);
        }

        if(previewIndex == position) {
            holder.tvTitle.setTextColor(convertView.getResources().getColor(com.huawei.R.color.common_blue));
        } else {
            holder.tvTitle.setTextColor(convertView.getResources().getColor(com.huawei.R.color.black));
        }

        // Tags are refreshed on each bind because the listeners are made once per holder and read
        // the position from the tag at click time.
        holder.llFile.setTag(position);
        holder.ivSelect.setTag(position);

        return convertView;
    }

    public void setSelectIndex(int selectIndex) {
        // Passing the index that is already selected clears the selection.
        this.selectIndex = (this.selectIndex == selectIndex) ? -1 : selectIndex;
        // Redraws both the old and the new checked row; from 2, setSelectIndex(4) unchecks row 2
        // and checks row 4, and a second setSelectIndex(4) leaves -1.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setPreviewIndex(int previewIndex) {
        // Stored as given, with no toggle; passing -1 clears the blue title.
        this.previewIndex = previewIndex;
        notifyDataSetChanged();
    }

    public void setOnFileSelectListener(OnFileSelectListener onFileSelectListener) {
        this.onFileSelectListener = onFileSelectListener;
    }

    public void setOnFileClickListener(OnFileClickListener onFileClickListener) {
        this.onFileClickListener = onFileClickListener;
    }

    /**
     * Holds one row's child views and attaches its two click listeners once, for every item the
     * row later shows.
     */
    class FileTreeHolder {
        private LinearLayout llFile;
        private ImageView ivLogo;
        private TextView tvTitle;
        private ImageView ivSelect;
        private TextView tvSize;

        public FileTreeHolder(View view) {
            llFile = view.findViewById(R.id.ll_file_fileTree_item);
            ivLogo = view.findViewById(R.id.iv_fileLogo_fileTree_item);
            tvTitle = view.findViewById(R.id.tv_title_fileTree_item);
            tvSize = view.findViewById(R.id.tv_size_fileTree_item);
            ivSelect = view.findViewById(R.id.iv_selected_fileTree_item);

            llFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after rows exist still works;
                    // with none set, the tap does nothing.
                    if(onFileClickListener != null) {
                        onFileClickListener.onClick(v, (int) v.getTag());
                    }
                }
            });

            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onFileSelectListener != null) {
                        // isSelected is the state from the last bind, before this tap; the adapter
                        // does not flip it, so the listener decides the new selection.
                        onFileSelectListener.onSelect(v, (int) v.getTag(), v.isSelected());
                    }
                }
            });
        }
    }

    public interface OnFileClickListener {
        void onClick(View view, int position);
    }

    public interface OnFileSelectListener {
        void onSelect(View view, int position, boolean isSelected);
    }

}
