/*
 * Binds a list of FileDataBean entries to rows that show an icon, a name and a size, and tracks
 * two independent row indexes: one whose title is drawn blue and one whose check box is drawn
 * selected. Callers change either index through its setter, which redraws the visible rows, and
 * getView reads both on every bind. Taps on a row or on its box are passed, with the row position,
 * to listeners the caller registers. The adapter changes no state of its own when a row or box is
 * tapped.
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
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.util.ExFileUtil;

import java.util.List;

public class FileShowLVAdapter extends BaseAdapter {
    private Context context;
    private List<FileDataBean> fileList;

    /**
     * -1 means no row is checked; row positions start at 0, so -1 never matches a row.
     */
    private int selectIndex = -1;
    /**
     * Row whose title is drawn blue, kept apart from selectIndex so one row can be previewed while
     * another is checked; -1 means none.
     */
    private int selectFilePreviewIndex = -1;
    private OnFileClickListener onFileClickListener;
    private OnFileSelectListener onFileSelectListener;

    public FileShowLVAdapter(List<FileDataBean> fileList, Context context) {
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
        FileShowHolder holder;
        // A new row is inflated and its child views are looked up only once; a recycled
        // convertView brings back its holder, with its listeners already attached, through the
        // tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.extend_item_exfile_file, null);
            holder = new FileShowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FileShowHolder) convertView.getTag();
        }
        // Every field is rewritten on each bind because a recycled row still shows the previous
        // item; Glide replaces any load still pending on the reused ImageView.
        Glide.with(context).load(ExFileUtil.loadFileLogo(fileList.get(position).getDisplayName())).into(holder.ivLogo);
        holder.tvTitle.setText(fileList.get(position).getDisplayName());
        holder.tvSize.setText(ExFileUtil.transFileSize(fileList.get(position).getSize()));

        // Both colors are set, since a recycled row may still carry blue from an earlier item.
        if(selectFilePreviewIndex == position) {
            holder.tvTitle.setTextColor(context.getResources().getColor(com.huawei.R.color.common_blue));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(com.huawei.R.color.black));
        }

        // The box is drawn from selectIndex alone, so rebinding a row leaves the selection as it is.
        if(selectIndex == position){
            holder.ivSelect.setSelected(true);
        } else {
            holder.ivSelect.setSelected(false);
        }

        // Tags are refreshed on each bind because the click listeners are made once per holder and
        // read the position from the tag at click time; without this a recycled row would report
        // its old position.
        holder.llFile.setTag(position);
        holder.ivSelect.setTag(position);
        return convertView;
    }

    /**
     * Rebinds all visible rows. Passing the index that is already selected clears the selection.
     */
    public void setSelectIndex(int selectIndex) {
        // With selectIndex at 3, setSelectIndex(3) gives -1 and setSelectIndex(5) gives 5.
        this.selectIndex = (this.selectIndex == selectIndex) ? -1 : selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Unlike setSelectIndex, the value is stored as given with no toggle, and -1 clears the blue
     * title.
     */
    public void setSelectFilePreviewIndex(int selectFilePreviewIndex) {
        this.selectFilePreviewIndex = selectFilePreviewIndex;
        notifyDataSetChanged();
    }

    public int getSelectFilePreviewIndex() {
        return selectFilePreviewIndex;
    }

    public void setOnFileClickListener(OnFileClickListener onFileClickListener) {
        this.onFileClickListener = onFileClickListener;
    }

    public void setOnFileSelectListener(OnFileSelectListener onFileSelectListener) {
        this.onFileSelectListener = onFileSelectListener;
    }

    /**
     * Holds the child views of one row; both click listeners are attached here once and serve
     * every item the row later shows.
     */
    class FileShowHolder {
        private LinearLayout llFile;
        private ImageView ivLogo;
        private TextView tvTitle;
        private ImageView ivSelect;
        private TextView tvSize;

        public FileShowHolder(View view) {
            llFile = view.findViewById(R.id.ll_file_exFile_item);
            ivLogo = view.findViewById(R.id.iv_fileLogo_exFile_item);
            tvTitle = view.findViewById(R.id.tv_title_exFile_item);
            tvSize = view.findViewById(R.id.tv_size_exFile_item);
            ivSelect = view.findViewById(R.id.iv_selected_exFile_item);

            llFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the tap happens, so a listener set after
                    // rows exist still gets taps, and with none set the tap is dropped.
                    if(onFileClickListener != null) {
                        onFileClickListener.onFileClick(v, (int)v.getTag());
                    }
                }
            });

            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onFileSelectListener != null) {
                        // isSelected is the box state drawn at the last bind, that is, before this
                        // tap; the adapter does not flip it, so the new selection is left to the
                        // listener.
                        onFileSelectListener.onSelectClick(v, (int)v.getTag(), v.isSelected());
                    }
                }
            });
        }
    }

    public interface OnFileClickListener {
        void onFileClick(View view, int position);
    }

    public interface OnFileSelectListener {
        void onSelectClick(View view, int position, boolean isSelected);
    }
    
}
