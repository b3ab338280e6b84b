/*
 * Builds an update prompt dialog from an AppUpdateShowBean. The constructor loads the layout,
 * finds the progress and button areas, then fills the title, tag, message and three buttons from
 * the bean. After that it wraps the caller's click listeners. The button views are looked up
 * lazily into fields, so the text setters and the listener setters share the same view instances
 * whichever runs first. While the dialog is open, a caller can swap the button area and the
 * progress area and feed download progress through setProgress.
 */
package com.huawei.espace.extend.appversion.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.espace.extend.appversion.bean.AppUpdateShowBean;
import com.huawei.espace.extend.util.ExFileUtil;

/**
 * App版本更新
 *
 */
public class AppUpdateDialog extends Dialog {

    /********************************************** View *****************************************************/
    // 按钮区域
    private RelativeLayout rlBtn;

    // 左边按钮
    private TextView btnLeft;
    // 右边按钮
    private TextView btnRight;

    // 忽略此版本
    private TextView btnGone;
    // 进度条区域
    private RelativeLayout rlProgress;

    // 主要的进度条
    private ProgressBar progressBar;
    // 显示下载进度
    private TextView tvProgress;

    /********************************************** Construction ***********************************************/
    public AppUpdateDialog(Context context, AppUpdateShowBean appUpdateShowBean,
                           View.OnClickListener onClickListenerLeft, View.OnClickListener onClickListenerRight,
                           View.OnClickListener onClickListenerGone) {
        // Order matters here: setContentView must come before every findViewById. initView must
        // come before initData, because initData passes rlProgress to switchViewStatus, which
        // calls setVisibility on it and would fail on a null field.
        super(context, R.style.Theme_dialog);
        setContentView(com.braralio.dfht.customs.R.layout.extend_dialog_app_update);
        initView();
        initData(appUpdateShowBean);
        setLeftListener(onClickListenerLeft);
        setRightListener(onClickListenerRight);
        setGoneListener(onClickListenerGone);
    }

    private void initView() {
        // 进度条区域
        rlProgress = findViewById(com.braralio.dfht.customs.R.id.rl_progress_appUpdate_dialog);
        // This is the starting state: progress hidden, buttons shown. initData then applies the
        // bean's own progress visibility on top of it.
        rlProgress.setVisibility(View.GONE);
        progressBar = findViewById(com.braralio.dfht.customs.R.id.progress_appUpdate_dialog);
        tvProgress = findViewById(com.braralio.dfht.customs.R.id.tv_progressText_appUpdate_dialog);

        // 按钮区域
        rlBtn = findViewById(com.braralio.dfht.customs.R.id.rl_btn_appUpdate_dialog);
        rlBtn.setVisibility(View.VISIBLE);
    }

    private void initData(AppUpdateShowBean appUpdateShowBean) {
        // The bean and its left, right and other sub-beans are dereferenced without checks, so
        // they must be non-null. Only the gone-version sub-bean may be null.
        setTitle(appUpdateShowBean.getTitle());
        setTag(appUpdateShowBean.getTagMsg());
        setMsg(appUpdateShowBean.getMsg());

        setLeftBtn(appUpdateShowBean.getLeftBtnBean().getLeftBtnText(),
                appUpdateShowBean.getLeftBtnBean().isLeftVisible());
        setRightBtn(appUpdateShowBean.getRightBtnBean().getRightBtnText(),
                appUpdateShowBean.getRightBtnBean().isRightVisible());

        // With no gone-version bean, the ignore view is still looked up and hidden. This leaves
        // btnGone non-null for setGoneListener, which attaches its handler afterwards.
        if (appUpdateShowBean.getGoneVersionBean() == null) {
            btnGone = findViewById(com.braralio.dfht.customs.R.id.tv_gone_appUpdate_dialog);
            switchViewStatus(btnGone, false);
        } else {
            setGoneCurrentVersion(appUpdateShowBean.getGoneVersionBean().getGoneVersionText(),
                    appUpdateShowBean.getGoneVersionBean().isGoneVersionVisible());
        }

        switchViewStatus(rlProgress, appUpdateShowBean.getOtherBean().isProgressVisible());
        setCancelable(appUpdateShowBean.getOtherBean().isCancel());
    }

    /********************************************** 数据更新操作 ***********************************************/
    /**
     * 设置标题
     */
    private void setTitle(String content) {
        TextView tvTitle = findViewById(com.braralio.dfht.customs.R.id.tv_title_appUpdate_dialog);
        // A null content keeps the view visible with its layout text, unlike setTag and setMsg,
        // which hide their views.
        if (tvTitle != null && content != null) {
            tvTitle.setText(content);
        }
    }

    /**
     * 设置标签
     */
    private void setTag(String content) {
        TextView tvTag = findViewById(com.braralio.dfht.customs.R.id.tv_tag_appUpdate_dialog);
        // A null content hides the tag row entirely, so the message sits directly under the title.
        if (tvTag != null && content != null) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(content);
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * 设置消息描述
     */
    private void setMsg(String content) {
        TextView tvMsg = findViewById(com.braralio.dfht.customs.R.id.tv_msg_appUpdate_dialog);
        if (tvMsg != null && content != null) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(content);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * 左边按钮，默认显示为“取消”
     * 如果输入为空则使用默认值。
     */
    private void setLeftBtn(String content, boolean isShow) {
        if (btnLeft == null) {
            btnLeft = findViewById(com.braralio.dfht.customs.R.id.tv_left_appUpdate_dialog);
        }

        // TextUtils.isEmpty treats null and a zero-length string alike, so either falls back to
        // "取消" (cancel). Visibility is applied separately from the text.
        content = TextUtils.isEmpty(content) ? "取消" : content;
        btnLeft.setText(content);

        switchViewStatus(btnLeft, isShow);
    }

    /**
     * 右边按钮，默认显示为“更新”
     * 如果输入为空则使用默认值。
     */
    private void setRightBtn(String content, boolean isShow) {
        if (btnRight == null) {
            btnRight = findViewById(com.braralio.dfht.customs.R.id.tv_right_appUpdate_dialog);
        }

        // Both null and zero-length text fall back to "更新" (update). The button is shown or hidden
        // by isShow independently.
        content = TextUtils.isEmpty(content) ? "更新" : content;
        btnRight.setText(content);

        switchViewStatus(btnRight, isShow);
    }

    /**
     * 忽略此版本，默认显示为“忽略此版本”
     * 如果输入为空则使用默认值。
     */
    private void setGoneCurrentVersion(String content, boolean isShow) {
        if (btnGone == null) {
            btnGone = findViewById(com.braralio.dfht.customs.R.id.tv_gone_appUpdate_dialog);
        }

        // Both null and zero-length text fall back to "忽略此版本" (ignore this version). Visibility
        // comes from the bean flag.
        content = TextUtils.isEmpty(content) ? "忽略此版本" : content;
        btnGone.setText(content);

        switchViewStatus(btnGone, isShow);
    }

    /********************************************** 进度条操作 ************************************************/
    /**
     * 进度条进度更新
     */
    public void setProgress(final Context context, final long downloadedSize, long totalSize) {
        // Both sizes are turned into display strings by ExFileUtil.transFileSize for the
        // "done/total" label.
        final String progressStr = ExFileUtil.transFileSize(downloadedSize);
        final String maxStr = ExFileUtil.transFileSize(totalSize);
        progressBar.setMax(100);
        // The bar is fixed to a 0–100 range, and the percentage is computed in long arithmetic
        // before the cast. For example, 3,500,000 of 10,000,000 gives 350,000,000 / 10,000,000 =
        // 35. totalSize must be non-zero, because zero makes the integer division throw
        // ArithmeticException.
        progressBar.setProgress((int) (downloadedSize * 100 / totalSize));

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgress.setText(progressStr + "/" + maxStr);
            }
        });
    }

    /********************************************** 按钮事件操作 *************************************************/
    private void setLeftListener(final View.OnClickListener onClickListener) {
        if (btnLeft == null) {
            btnLeft = findViewById(com.braralio.dfht.customs.R.id.tv_left_appUpdate_dialog);
        }
        // The caller's listener may be null. The wrapper then turns a click into a no-op instead
        // of failing.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    private void setRightListener(final View.OnClickListener onClickListener) {
        if (btnRight == null) {
            btnRight = findViewById(com.braralio.dfht.customs.R.id.tv_right_appUpdate_dialog);
        }
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    private void setGoneListener(final View.OnClickListener onClickListener) {
        if (btnGone == null) {
            btnGone = findViewById(com.braralio.dfht.customs.R.id.tv_gone_appUpdate_dialog);
        }
        btnGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /********************************************** 窗体操作 *****************************************************/
    public void dismissDialog() {
        // Because of the isShowing check, dismissing an already closed dialog does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void showDialog() {
        // Because of the isShowing check, calling this while the dialog is open does not show it a
        // second time.
        if (!isShowing()) {
            super.show();
        }
    }

    /********************************************** 状态适配 *****************************************************/
    /**
     * 切换视图显示状态
     */
    private void switchViewStatus(View view, boolean self) {
        // Hidden views use GONE rather than INVISIBLE, so they give up their layout space instead
        // of leaving a gap.
        if (self) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The progress and button areas are toggled independently. Swapping from buttons to a download
     * bar takes both this call and switchBtnView(false).
     */
    public void switchProgressView(boolean self) {
        switchViewStatus(rlProgress, self);
    }

    public void switchBtnView(boolean self) {
        switchViewStatus(rlBtn, self);
    }
}
