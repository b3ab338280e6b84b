/*
 * Shows one picture file scaled to the screen and returns a result to the screen that opened it.
 * initializeData reads the extras and must run before initializeComposition, which uses the path.
 * In album mode, a toggle adds or removes the picture from itemsSelected, which arrives from the
 * caller and goes back in the result. In camera mode, the retake button is shown and sending
 * returns just this picture. Both the right button and back hand the selection back through
 * setResult.
 */
package com.huawei.espace.extend.file.picture.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.data.constant.IntentData;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.module.um.MediaRetriever;
import com.huawei.module.um.SystemMediaManager;
import com.huawei.os.ActivityStack;

import java.io.File;
import java.util.ArrayList;

/**
 * One picture ("oldPath") seen large. From the album ("choose_media" true) it can be selected
 * (at most one picture, counting "topic_pic_selected") and the selection sent; back hands the
 * selection to the album. From the camera it is used or retaken. Answers RESULT_OK with
 * "send_message", "originImg" and "selectpaths", or with "is_retake".
 */
public class ExPictureScanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used for the title, the decoding, the size check and to find the matching album item.
     */
    private String path;

    private boolean chooseMedia;

    /**
     * True if either extra is set; copied onto each item selected and returned with the result.
     */
    private boolean originImg;

    /**
     * Zero or less means no size limit.
     */
    private long fileMaxSize;

    /**
     * Shrinks the one-picture allowance: at 1 or more, nothing can be selected here.
     */
    private int topicPicSelected;

    private int fromActivity;

    /**
     * Null means the current item is built from the path alone.
     */
    private MediaRetriever.Item bucketItem;

    private ArrayList<MediaRetriever.Item> itemsSelected;

    private TextView tvSelect;

    @SuppressWarnings("unchecked")
    @Override
    public void initializeData() {
        Intent intent = getIntent();
        path = intent.getStringExtra("oldPath");
        chooseMedia = intent.getBooleanExtra("choose_media", false);
        originImg = intent.getBooleanExtra("alwaysOriginImg", false)
                || intent.getBooleanExtra("originImg", false);
        fileMaxSize = intent.getLongExtra("fileMaxsize", 0);
        topicPicSelected = intent.getIntExtra("topic_pic_selected", 0);
        // Only TOPIC_LIST changes the right button's label to done.
        fromActivity = intent.getIntExtra("from_activity", IntentData.SourceAct.IM_CHAT.ordinal());
        bucketItem = (MediaRetriever.Item) intent.getSerializableExtra("directory");
        itemsSelected = (ArrayList<MediaRetriever.Item>) intent.getSerializableExtra("selectpaths");
        // Replaced with an empty list so later contains, add and remove need no null checks.
        if (itemsSelected == null) {
            itemsSelected = new ArrayList<MediaRetriever.Item>();
        }
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.picture_scan);
        setTitle(new File(path).getName());
        setRightBtn(IntentData.SourceAct.TOPIC_LIST.ordinal() == fromActivity
                ? com.huawei.R.string.btn_done : com.huawei.R.string.btn_send, this);
        showPicture((ImageView) findViewById(R.id.big_pic));

        tvSelect = findViewById(R.id.tv_select_pictureScan);
        TextView tvRetake = findViewById(R.id.tv_retake_pictureScan);
        tvSelect.setVisibility(chooseMedia ? View.VISIBLE : View.GONE);
        tvRetake.setVisibility(chooseMedia ? View.GONE : View.VISIBLE);
        tvSelect.setOnClickListener(this);
        tvRetake.setOnClickListener(this);
        // Sets the icon for a picture that arrived already selected.
        updateSelect();
    }

    /**
     * The picture scaled down near the screen's width.
     */
    private void showPicture(ImageView view) {
        int width = getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions into outWidth and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving again still leaves at least the screen width: a
        // 4000-pixel-wide picture on a 1080 screen stops at 2 (4000 / 4 = 1000 < 1080), so it
        // decodes 2000 wide.
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    @Override
    public void clearData() {
    }

    /**
     * The picture as the album lists it (its media store row), or made from its path.
     */
    private MediaRetriever.Item currentItem() {
        if (bucketItem != null) {
            // Returns the first item of the album folder with the same file path.
            for (MediaRetriever.Item item : SystemMediaManager.getIns()
                    .getRetriver(getContentResolver(), false).getItems(bucketItem.getBucketId())) {
                if (path.equals(item.getFilePath())) {
                    return item;
                }
            }
        }
        // An item with only its path set and -1 in its numeric fields.
        MediaRetriever.Item item = new MediaRetriever.Item(-1L, "", -1L, "", -1L, 1);
        item.setFilePath(path);
        return item;
    }

    private void updateSelect() {
        // The probe carries only the path for contains to compare against the listed items.
        MediaRetriever.Item probe = new MediaRetriever.Item();
        probe.setFilePath(path);
        tvSelect.setCompoundDrawablesWithIntrinsicBounds(itemsSelected.contains(probe)
                ? R.drawable.pic_select_click : R.drawable.pic_select_normal, 0, 0, 0);
    }

    /**
     * Adds the picture to the selection unless it is too large or the one allowed picture is
     * already chosen; false (with a toast) then.
     */
    private boolean select(MediaRetriever.Item item) {
        // File.length is 0 for a missing file, so such a file passes the limit.
        if (fileMaxSize > 0 && new File(path).length() > fileMaxSize) {
            DialogUtil.showToast(this, getString(com.huawei.media.R.string.selected_file_max_duration));
            return false;
        }
        // The limit is 1 - topicPicSelected: with 0 already chosen one item fits, with 1 the limit
        // is 0 and even an empty list refuses.
        if (itemsSelected.size() >= 1 - topicPicSelected) {
            DialogUtil.showToast(this, "\u4f60\u6700\u591a\u53ea\u80fd\u9009\u62e91\u5f20\u7167\u7247");
            return false;
        }
        item.setIsFullImage(originImg);
        itemsSelected.add(item);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_select_pictureScan) {
            MediaRetriever.Item item = currentItem();
            // Toggle: a listed item is removed, and only an unlisted one is offered to select; the
            // icon is refreshed either way.
            if (!itemsSelected.remove(item)) {
                select(item);
            }
            updateSelect();
        } else if (id == R.id.tv_retake_pictureScan) {
            finishWith(new Intent().putExtra("is_retake", true));
        } else if (id == com.huawei.R.id.right_btn) {
            // Camera mode always returns exactly this picture. In album mode, an empty selection
            // first tries this picture and stays on screen if refused; a non-empty selection is
            // sent as it is.
            if (!chooseMedia) {
                itemsSelected.clear();
                itemsSelected.add(currentItem());
            } else if (itemsSelected.isEmpty() && !select(currentItem())) {
                return;
            }
            finishWith(new Intent().putExtra("choose_media", chooseMedia)
                    .putExtra("send_message", true).putExtra("originImg", originImg)
                    .putExtra("selectpaths", itemsSelected));
        }
    }

    /**
     * Back from the album's picture hands the selection back to the grid.
     */
    @Override
    protected void onBack() {
        // Only album mode sets a result here, with send_message false so it is not marked as a
        // send.
        if (chooseMedia) {
            setResult(RESULT_OK, new Intent().putExtra("send_message", false)
                    .putExtra("originImg", originImg).putExtra("selectpaths", itemsSelected));
        }
        super.onBack();
    }

    /**
     * The result must be set before the screen is removed through ActivityStack.
     */
    private void finishWith(Intent data) {
        setResult(RESULT_OK, data);
        ActivityStack.getIns().popup(this);
    }
}
