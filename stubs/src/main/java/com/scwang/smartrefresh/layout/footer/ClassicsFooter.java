// Stand-in for the SmartRefreshLayout v1 SDK (com.scwang.smartrefresh): the classic footer, a
// line of text that tells the pull-up and load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        onPull(false);
    }

    /** Called by SmartRefreshLayout while the content is pulled up. */
    public void onPull(boolean overThreshold) {
        setText(overThreshold ? "释放立即加载" : "上拉加载更多");
    }

    /** Called by SmartRefreshLayout when the load starts. */
    public void onWorking() {
        setText("正在加载...");
    }

    /** Called by SmartRefreshLayout when the load ends. */
    public void onFinish(boolean success) {
        setText(success ? "加载完成" : "加载失败");
    }
}
