// Stand-in for the Tencent TBS/X5 SDK (com.tencent.smtt): the file reader. It renders nothing
// of the document; it opens the file it is handed (which must exist), shows its name, keeps its
// path and type (getOpenedPath, getOpenedType) and tells the callback whether it can show it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {
    /** The document types the reader handles, by file suffix. */
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt",
            "pptx", "pdf", "txt", "epub");

    public interface ReaderCallback {
        /** Action for the open result: args1 is Boolean.TRUE when the file can be shown. */
        int NOTIFY_CANDISPLAY = 12;

        void onCallBackAction(Integer actionType, Object args1, Object args2);
    }

    private final ReaderCallback callback;

    private String openedPath;

    private String openedType;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** True when the reader handles files of this suffix (given without the dot). */
    public boolean preOpen(String type, boolean isTemp) {
        return type != null && TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    /** Bundle keys: "filePath", the file; "tempPath", the reader's scratch folder. */
    public void openFile(Bundle bundle) {
        String path = bundle.getString("filePath");
        String tempPath = bundle.getString("tempPath");
        if (tempPath != null) {
            new File(tempPath).mkdirs();
        }
        File file = path == null ? null : new File(path);
        boolean ok = file != null && file.isFile();
        if (ok) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            openedPath = path;
            openedType = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(name);
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (callback != null) {
            callback.onCallBackAction(ReaderCallback.NOTIFY_CANDISPLAY, ok, null);
        }
    }

    /** The path of the file opened, or null. */
    public String getOpenedPath() {
        return openedPath;
    }

    /** The opened file's suffix in lower case, e.g. "pdf", or null. */
    public String getOpenedType() {
        return openedType;
    }

    /** Closes the document view. */
    public void onStop() {
        removeAllViews();
    }

    public void onSizeChanged(int width, int height) {
        requestLayout();
    }
}
