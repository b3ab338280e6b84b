/*
 * Lets the user edit a signature and hands the text back to the screen that opened it.
 * initializeComposition fills the field from the "signature" extra. The save button returns the
 * edited text under "signature_result" with RESULT_OK and closes the screen. Input is capped at
 * 170 characters by a length filter.
 */
package com.huawei.espace.module.setting.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.os.ActivityStack;

public class SignatureEditActivity extends BaseActivity {
    public static final String SIGNATURE = "signature";
    public static final String SIGNATURE_RESULT = "signature_result";
    private EditText signature;
    private static final int MAX_LENGTH = 170;
    /**
     * Attached to the title-bar save button; it reads the field at click time, so the result is
     * whatever is typed then, possibly an empty string.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra(SIGNATURE_RESULT, signature.getText().toString());
            setResult(RESULT_OK, intent);
            ActivityStack.getIns().popup(SignatureEditActivity.this);
        }
    };

    @Override
    public void clearData() {
        Logger.debug("eSpaceApp", "Do nothing!");
    }

    @Override
    public void initializeData() {
        Logger.debug("eSpaceApp", "Do nothing!");
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.feedback);
        setTitle(getString(com.huawei.R.string.signature));
        TextView rightView = findViewById(com.huawei.R.id.right_btn);
        rightView.setText(com.huawei.R.string.save);
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(onClickListener);

        signature = findViewById(R.id.content_text);
        signature.setHint(com.huawei.R.string.signature_hint);
        setEditTextMaxLength(signature, MAX_LENGTH);
        String text = getIntent().getStringExtra(SIGNATURE);
        if (text != null) {
            signature.setText(text);
            // Moves the cursor past the last character so typing continues the preset text instead
            // of starting at its beginning.
            signature.setSelection(signature.getText().length());
        }
    }

    /**
     * Replaces any filters already on the field with this single length filter; a null field or a
     * negative limit leaves the field unchanged.
     */
    private void setEditTextMaxLength(EditText text, int maxLength) {
        if (text == null || maxLength < 0) {
            return;
        }
        text.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(maxLength)
        });
    }
}
