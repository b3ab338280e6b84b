/*
 * Shows a popup that holds only a Bitmap image. Clicking the image calls the caller's listener,
 * and the MsgShowBean is attached as the image view's tag so that the listener can read the bean
 * back.
 */
package com.huawei.espace.extend.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.huawei.R;
import com.huawei.espace.extend.dialog.bean.MsgShowBean;

/**
 * @Description: 仅仅图片弹出框
 */
public class ExImageDialog extends Dialog {

    private ImageView ivImage;

    /**
     * Private so that callers must use the public constructor, which depends on the image view
     * found here.
     */
    private ExImageDialog(@NonNull Context context) {
        super(context, R.style.Theme_dialog);
        setContentView(com.braralio.dfht.customs.R.layout.extend_dialog_msgshow);

        ivImage = findViewById(com.braralio.dfht.customs.R.id.iv_icon_exMsgShow);

        setOnDismissListener(null);
    }

    public ExImageDialog(@NonNull Context context, MsgShowBean bean, final View.OnClickListener listener) {
        this(context);
        ivImage.setImageBitmap((Bitmap) bean.getImgObj());
        // The tag is set before the listener so that getTag() on the clicked view returns the
        // bean.
        ivImage.setTag(bean);
        ivImage.setOnClickListener(listener);
    }


}
