// Stand-in for the SmartRefreshLayout v1 SDK (com.scwang.smartrefresh): the classic header, a
// line of text that tells the pull and refresh state, with the last refresh time when enabled.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends TextView {
    private boolean enableLastTime = true;

    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        onPull(false);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        return this;
    }

    /** Called by SmartRefreshLayout while the content is pulled down. */
    public void onPull(boolean overThreshold) {
        setTitle(overThreshold ? "释放立即刷新" : "下拉可以刷新");
    }

    /** Called by SmartRefreshLayout when the refresh starts. */
    public void onWorking() {
        setTitle("正在刷新...");
    }

    /** Called by SmartRefreshLayout when the refresh ends; a success is the new last time. */
    public void onFinish(boolean success) {
        if (success) {
            lastTime = new Date();
        }
        setTitle(success ? "刷新完成" : "刷新失败");
    }

    private void setTitle(String title) {
        if (enableLastTime && lastTime != null) {
            title += "\n上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(lastTime);
        }
        setText(title);
    }
}
