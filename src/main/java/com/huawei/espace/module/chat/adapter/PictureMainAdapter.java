/*
 * Builds the tiles of the album's folder list from the folders that the ImageRetriever reports,
 * with an optional camera tile placed ahead of them. load() rebuilds the items list;
 * notifyDataSetChanged() is overridden to call it, so every refresh reads the folders again.
 * notify() swaps in the current selection, and getView() uses it to show each folder's mark.
 * Covers are loaded off the main thread by an SDPhotoFetcher that is set up for pictures or
 * videos.
 */
package com.huawei.espace.module.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.module.chat.logic.SDPhotoFetcher;
import com.huawei.module.um.ImageRetriever;
import com.huawei.module.um.MediaRetriever;
import com.huawei.module.um.SystemMediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's tiles: the camera tile first (not in a group zone), then one tile per folder of
 * pictures (videos), showing its newest file, its name and count, and a mark when one of the
 * selected items is in it. The folders are read again at each notifyDataSetChanged.
 */
public class PictureMainAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    private final ImageRetriever retriever;

    private final boolean isVideo;

    private final boolean isGroupZone;

    private final SDPhotoFetcher fetcher;

    /**
     * The rows shown, in tile order: index 0 is the camera tile when there is one, and the folders
     * follow.
     */
    private final List<MediaRetriever.Item> items = new ArrayList<>();

    /**
     * Never null, because notify() replaces null with an empty list; getView() reads it through
     * holdsSelected().
     */
    private List<MediaRetriever.Item> selected = new ArrayList<>();

    public PictureMainAdapter(Activity activity, ImageRetriever retriever, boolean isVideo,
            boolean isGroupZone) {
        this.inflater = LayoutInflater.from(activity);
        this.retriever = retriever;
        this.isVideo = isVideo;
        this.isGroupZone = isGroupZone;
        fetcher = new SDPhotoFetcher(activity);
        fetcher.setVideo(isVideo);
        fetcher.setImageCache(SystemMediaManager.getIns().getImageCache());
        load();
    }

    /**
     * Clears and refills the list on each call, so the tiles never pile up. Example: outside a
     * group zone with 3 folders, getCount() is 4 and position 0 is the camera.
     */
    private void load() {
        items.clear();
        if (!isGroupZone) {
            MediaRetriever.Item camera = new MediaRetriever.Item(-1L, "", -1L, "", -1L, -1);
            camera.setFilePath("");
            camera.setIsForCamera(true);
            items.add(camera);
        }
        items.addAll(retriever.getBuckets());
    }

    /**
     * Marks the folders that hold one of the items.
     */
    public void notify(List<MediaRetriever.Item> selectedItems) {
        // A null selection becomes an empty list, so holdsSelected() can loop over it without a
        // null check.
        selected = selectedItems == null ? new ArrayList<MediaRetriever.Item>() : selectedItems;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // The folders are reloaded before observers are told, so the views are redrawn from fresh
        // folder data and not only from the new selection.
        load();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.image_directory_list_item, parent, false);
        }
        MediaRetriever.Item item = items.get(position);
        ImageView cover = convertView.findViewById(R.id.iv_cover_dirItem);
        TextView name = convertView.findViewById(R.id.tv_name_dirItem);
        TextView count = convertView.findViewById(R.id.tv_count_dirItem);
        convertView.findViewById(R.id.iv_camera_dirItem)
                .setVisibility(item.isForCamera() ? View.VISIBLE : View.GONE);
        // The camera tile clears its texts and hides the mark, then returns early, so it never
        // reaches the cover load or the bucket lookup.
        if (item.isForCamera()) {
            cover.setImageResource(com.huawei.R.color.primary);
            name.setText("");
            count.setText("");
            convertView.findViewById(R.id.iv_mark_dirItem).setVisibility(View.GONE);
            return convertView;
        }
        // A recycled view is cleared first, so it does not show the old folder's cover while the
        // new one loads in the background.
        cover.setImageResource(0);
        // For videos the file path is passed, because the fetcher takes a frame from the video
        // itself. For pictures the thumbnail path is preferred and the file is used only when
        // there is no thumbnail.
        fetcher.loadImage(isVideo || item.getThumbnailPath() == null ? item.getFilePath()
                : item.getThumbnailPath(), cover);
        name.setText(item.getBucketName());
        count.setText(String.valueOf(item.getCount()));
        convertView.findViewById(R.id.iv_mark_dirItem)
                .setVisibility(holdsSelected(item.getBucketId()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Walks the whole selection, skipping null entries, and is true as soon as any item shares the
     * folder's bucket id.
     */
    private boolean holdsSelected(long bucketId) {
        for (MediaRetriever.Item item : selected) {
            if (item != null && item.getBucketId() == bucketId) {
                return true;
            }
        }
        return false;
    }
}
