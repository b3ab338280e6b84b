/*
 * Picks a placeholder icon resource for a message's media attachment and turns the message text
 * into a SpannableString whose leading characters are drawn as that icon. getUmSpannableString
 * calls getDrawableResId, which chooses between a failure table and a common table by message
 * status and transfer progress.
 */
package com.huawei.espace.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.braralio.dfht.customs.R;
import com.huawei.common.res.LocContext;
import com.huawei.data.entity.InstantMessage;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.module.um.UmFunc;

public class UmParser {
    /**
     * Both tables are indexed by media type; slot 0 holds 0, which the span builder rejects
     * because it needs a positive id.
     */
    private static final int[] MEDIA_DRAWABLE_FAIL = { 0,
            R.drawable.um_voice_fail_abstract, R.drawable.um_video_fail_abstract, R.drawable.um_picture_fail_abstract,
            R.drawable.um_file_fail_abstract, R.drawable.um_file_fail_abstract };

    private static final int[] MEDIA_DRAWABLE_COMMON = { 0,
            R.drawable.um_voice_common_abstract, R.drawable.um_video_common_abstract,
            R.drawable.um_picture_common_abstract, R.drawable.um_file_common_abstract,
            R.drawable.um_file_common_abstract };

    public int getDrawableResId(InstantMessage msg, MediaResource res) {
        int drawableId = -1;
        if (msg == null || res == null) {
            Logger.warn("eSpaceApp", "please attention null object.");
            return drawableId;
        }

        int mediaType = res.getMediaType();
        // The failure icon is used only when the status equals "0101" and UmFunc reports progress
        // -1; any other progress falls through to the common icon.
        if ("0101".equals(msg.getStatus())) {
            int progress = UmFunc.getIns().getProgress(msg.getId(), res.getMediaId(), false);
            if (progress == -1) {
                drawableId = mediaType < MEDIA_DRAWABLE_FAIL.length ? MEDIA_DRAWABLE_FAIL[mediaType] : -1;
                return drawableId;
            }
        }

        // Types at or past the table length give -1, e.g. type 6 with six entries.
        drawableId = mediaType < MEDIA_DRAWABLE_COMMON.length ? MEDIA_DRAWABLE_COMMON[mediaType] : -1;
        return drawableId;
    }

    public SpannableString getUmSpannableString(InstantMessage msg) {
        if (msg == null || msg.getContent() == null || msg.getMediaRes() == null) {
            return null;
        }
        MediaResource res = msg.getMediaRes();
        String content = msg.getContent();
        int contentLen = content.length();
        int mediaType = res.getMediaType();
        // For type 4 the resource name is appended but contentLen is kept, so the icon covers only
        // the original text and the name stays as plain text after it.
        if (mediaType == 4) {
            content += res.getName();
        } else if (mediaType == 8) {
            content = res.getOriginalContent();
            contentLen = content.length();
        }
        try {
            int drawableId = getDrawableResId(msg, res);
            // A result of 0 or -1 leads to the warning and a null return.
            if (drawableId > 0) {
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(
                        new ImageSpan(LocContext.getContext(), drawableId), 0, contentLen,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
            Logger.warn("eSpaceApp", "please attention, resId" + drawableId + "/" + content);
        } catch (Exception e) {
            Logger.error("eSpaceApp", e.toString());
        }
        return null;
    }
}
