/*
 * Backs a photo or video picker grid: each item's thumbnail is loaded through a photo fetcher with
 * a shared image cache, and a selection toggle sits on each tile. The item list is filtered for
 * empty PNG/JPG files both when it is built and when it is replaced. The shared click listener
 * finds the tapped item from a view tag and passes it to onSelect. onSelect enforces the size and
 * count limits, updates the selected list, reports the new count to the hosting activity if it
 * implements ImageSelectedNotify, and redraws the grid. The flags set by setIsVideo,
 * setChooseOriginImg, setFileMaxSize and the second constructor decide how tiles are drawn and
 * what selection allows.
 */
package com.huawei.espace.extend.file.picture.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braralio.dfht.customs.R;
import com.huawei.common.library.asyncimage.ImageCache;
import com.huawei.common.res.LocContext;
import com.huawei.espace.framework.ui.base.ImageViewHolder;
import com.huawei.espace.module.chat.logic.SDCardPhotoFetcher;
import com.huawei.espace.module.chat.logic.SDPhotoFetcher;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.module.um.MediaRetriever;
import com.huawei.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ExImageAdapter extends BaseAdapter {
    public interface ImageSelectedNotify {
        void onImageSelected(int counts);
    }

    private Activity mContext;
    private SDPhotoFetcher imgFetcher;
    private LayoutInflater inflater;
    private List<MediaRetriever.Item> files;
    private List<MediaRetriever.Item> itemsSelected;
    private long fileMaxSize;
    /**
     * Count of pictures already chosen outside this adapter; onSelect allows an add only while the
     * selected size is below 1 minus this value, so 0 leaves room for one and 1 or more leaves
     * none.
     */
    private int selectedPicNums;
    private View.OnClickListener chooseListener = new OnChooseBtnClickListener();
    private boolean chooseOriginImg = false;
    private boolean isVideo = false;

    private boolean justShowPics = false;

    /**
     * A null list becomes an empty one; otherwise the caller's list is kept by reference, so the
     * zero-byte filtering below removes entries from that same list.
     */
    public ExImageAdapter(Activity context, List<MediaRetriever.Item> files,
            ImageCache asyncCache, int selectedPicNums) {
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);
        this.selectedPicNums = selectedPicNums;

        if (files == null) {
            this.files = new ArrayList<MediaRetriever.Item>();
        } else {
            this.files = files;
        }

        remove0KbPicture();

        imgFetcher = new SDPhotoFetcher(LocContext.getContext());
        imgFetcher.setImageCache(asyncCache);
    }

    public void setChooseOriginImg(boolean chooseOriginImg) {
        this.chooseOriginImg = chooseOriginImg;
    }

    public ExImageAdapter(Activity act, List<MediaRetriever.Item> files,
            ImageCache asyncCache, int selectedPicNums, Boolean justShowPics) {
        this(act, files, asyncCache, selectedPicNums);
        this.justShowPics = justShowPics;
    }

    /**
     * Only paths ending in .png or .jpg, in any letter case, are checked. Such an entry is dropped
     * only when its file exists and has length 0; missing files and other extensions stay in the
     * list.
     */
    private void remove0KbPicture() {
        Iterator<MediaRetriever.Item> it = files.iterator();
        while (it.hasNext()) {
            MediaRetriever.Item item = it.next();
            if (item.getFilePath().toLowerCase(Locale.ENGLISH).endsWith(".png")
                    || item.getFilePath().toLowerCase(Locale.ENGLISH).endsWith(".jpg")) {
                File file = FileUtil.newFile(FileUtil.checkFile(item.getFilePath()));
                if (file.exists() && file.length() == 0) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Replaces the backing list under the same null and filtering rules as the constructor, then
     * redraws the grid; the current selection is left as it is.
     */
    public void notifyDataSetChanged(List<MediaRetriever.Item> files) {
        if (files == null) {
            this.files = new ArrayList<MediaRetriever.Item>();
        } else {
            this.files = files;
        }

        remove0KbPicture();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SDCardPhotoFetcher getFetcher() {
        return imgFetcher;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // Rows are recycled: a new view gets its holder stored as its tag, and a reused view reads
        // that holder back, so every visibility below must be set on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            holder = new ImageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        Object obj = getItem(position);
        MediaRetriever.Item item = (MediaRetriever.Item) obj;
        // A camera item is drawn as a take-photo tile with the primary colour and no selection
        // controls, whatever justShowPics or isVideo says.
        if (item.isForCamera()) {
            holder.checkBoxImage.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(com.huawei.R.color.primary);
            holder.takePhotoImage.setVisibility(View.VISIBLE);
            holder.selectLayout.setVisibility(View.GONE);

            holder.checkBoxImage.setVisibility(View.GONE);
            holder.videoPlay.setVisibility(View.GONE);
        } else {
            if (justShowPics) {
                holder.checkBoxImage.setVisibility(View.GONE);
                holder.selectLayout.setVisibility(View.GONE);
            } else {
                holder.selectLayout.setVisibility(View.VISIBLE);
                holder.checkBoxImage.setVisibility(View.VISIBLE);
            }
            holder.takePhotoImage.setVisibility(View.GONE);
            if (isVideo) {
                handleVideo(item.getFilePath(), holder);
            } else {
                handlePicture(item, holder);
            }
        }

        return convertView;
    }

    /**
     * Video tiles get a black background and a play icon. The checkbox is hidden, and no click
     * listener is attached here.
     */
    private void handleVideo(String filepath, ImageViewHolder holder) {
        imgFetcher.loadImage(filepath, holder.imageView);
        holder.imageView.setBackgroundColor(Color.BLACK);
        holder.checkBoxImage.setVisibility(View.GONE);
        holder.videoPlay.setVisibility(View.VISIBLE);
    }

    private void handlePicture(MediaRetriever.Item item, ImageViewHolder holder) {
        // Clearing the recycled image first stops a previous item's picture from showing while the
        // new thumbnail loads.
        holder.imageView.setImageResource(0);

        loadThumbnail(item, holder.imageView);
        // The item is stored on the select area so the one shared chooseListener can tell which
        // tile was tapped.
        holder.selectLayout.setTag(com.huawei.R.id.objKey, item);
        holder.selectLayout.setOnClickListener(chooseListener);
        holder.checkBoxImage.setImageResource(isSelected(item) ?
                R.drawable.pic_select_click : R.drawable.pic_select_normal);
        holder.videoPlay.setVisibility(View.GONE);
    }

    /**
     * Uses the thumbnail only when its path is non-empty and names an existing regular file; in
     * every other case the full file path is loaded.
     */
    private void loadThumbnail(MediaRetriever.Item item, ImageView view) {
        if (TextUtils.isEmpty(item.getThumbnailPath())) {
            imgFetcher.loadImage(item.getFilePath(), view);
        } else {
            File file = new File(item.getThumbnailPath());
            if (file.exists() && file.isFile()) {
                imgFetcher.loadImage(item.getThumbnailPath(), view);
            } else {
                imgFetcher.loadImage(item.getFilePath(), view);
            }
        }
    }

    private class OnChooseBtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag(com.huawei.R.id.objKey);
            if (obj instanceof MediaRetriever.Item) {
                onSelect((MediaRetriever.Item) obj);
            }
        }
    }

    /**
     * Taps toggle: a selected item is removed with no checks. An unselected item must pass the
     * size limit and then the count limit, and either failure shows a toast and returns before the
     * activity is notified or the grid is redrawn.
     */
    public void onSelect(MediaRetriever.Item obj) {

        if (itemsSelected == null) {
            itemsSelected = new ArrayList<MediaRetriever.Item>();
        }
        if (itemsSelected.contains(obj)) {
            itemsSelected.remove(obj);
        } else {
            // A fileMaxSize of 0 or less turns the size check off.
            if (fileMaxSize > 0) {
                File f = FileUtil.newFile(obj.getFilePath());
                if (f.length() > fileMaxSize) {
                    DialogUtil.showToast(mContext,
                            mContext.getString(com.huawei.media.R.string.selected_file_max_duration));
                    return;
                }
            }
            // at most one picture in total, counting those already selected elsewhere
            if (itemsSelected.size() < (1 - this.selectedPicNums)) {
                // The original-image flag is copied at selection time, so a later
                // setChooseOriginImg call does not change items already selected.
                obj.setIsFullImage(chooseOriginImg);
                itemsSelected.add(obj);
            } else {
                popupAlarmWindow();
                return;
            }
        }
        // Passes the new selection size, so a removal that empties the list reports 0.
        if (mContext instanceof ImageSelectedNotify) {
            ((ImageSelectedNotify) mContext).onImageSelected(itemsSelected.size());
        }
        notifyDataSetChanged();
    }

    private boolean isSelected(MediaRetriever.Item obj) {
        return null != itemsSelected && itemsSelected.contains(obj);
    }

    private void popupAlarmWindow() {
        DialogUtil.showToast(mContext, "\u4f60\u6700\u591a\u53ea\u80fd\u9009\u62e91\u5f20\u7167\u7247");
    }

    /**
     * The list is kept by reference and changed in place by onSelect; null is allowed and is
     * replaced by a new list on the first selection.
     */
    public void setSelectPaths(List<MediaRetriever.Item> itemsSelected) {
        this.itemsSelected = itemsSelected;
    }

    /**
     * Also switches the fetcher's mode, so it should be called before tiles are drawn for the
     * video thumbnails to load through that mode.
     */
    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
        imgFetcher.setVideo(isVideo);
    }

    public void setFileMaxSize(long fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

}
