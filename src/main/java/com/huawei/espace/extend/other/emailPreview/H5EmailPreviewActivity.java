package com.huawei.espace.extend.other.emailPreview;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.framework.ui.base.BaseActivity;

/**
 * The preview of a mail's attached file that a mail web page asks for (JSToAndroidMethod
 * previewFile): shows the file key it is handed ("KEY"); "uid" is the page's login cookie.
 */
public class H5EmailPreviewActivity extends BaseActivity {
    private String fileKey;

    @Override
    public void initializeData() {
        fileKey = getIntent().getStringExtra("KEY");
    }

    @Override
    public void initializeComposition() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.title, root, true);
        TextView keyView = new TextView(this);
        keyView.setText(fileKey);
        root.addView(keyView);
        setContentView(root);
        setTitle(fileKey);
    }

    @Override
    public void clearData() {
    }
}
