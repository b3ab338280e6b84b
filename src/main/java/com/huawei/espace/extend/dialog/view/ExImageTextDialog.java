/*
 * Shows a popup with a Bitmap image, an optional message and an enter button. The private
 * constructor inflates the shared layout and finds the views, and the public constructor fills
 * them from a MsgShowBean. Clicking the button calls the caller's listener with the bean available
 * through the button's tag.
 */
package com.huawei.espace.extend.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.espace.extend.dialog.bean.MsgShowBean;

/**
 * @Description: 图片 + 文字弹出框
 */
public class ExImageTextDialog extends Dialog {
    private ImageView ivImage;
    private TextView tvMsg;
    private Button btnEnter;

    private ExImageTextDialog(@NonNull Context context) {
        super(context, R.style.Theme_dialog);
        setContentView(com.braralio.dfht.customs.R.layout.extend_dialog_msgshow);

        ivImage = findViewById(com.braralio.dfht.customs.R.id.iv_icon_exMsgShow);
        tvMsg = findViewById(com.braralio.dfht.customs.R.id.tv_msg_exMsgShow);
        btnEnter = findViewById(com.braralio.dfht.customs.R.id.btn_enter_exMsgShow);

        // Unlike ExImageDialog, this dialog closes when the user touches outside it.
        setCanceledOnTouchOutside(true);
        setOnDismissListener(null);
    }

    public ExImageTextDialog(@NonNull Context context, MsgShowBean bean, final View.OnClickListener listener) {
        this(context);
        ivImage.setImageBitmap((Bitmap) bean.getImgObj());

        // The message view is made visible only for non-empty text; otherwise it keeps the
        // visibility set by the layout.
        if (!TextUtils.isEmpty(bean.getMsg())) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(bean.getMsg());
        }

        btnEnter.setTag(bean);
        btnEnter.setOnClickListener(listener);
    }

}
