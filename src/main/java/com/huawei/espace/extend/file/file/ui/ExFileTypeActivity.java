/*
 * Entry page of file management: it offers four category rows and one phone-storage row, and each
 * row opens a picker page for a result. Pictures and videos open the album page with an is_video
 * flag. Music and documents open ExFileChooseActivity with tabs hidden and a numeric file_type.
 * The storage row opens ExFileTreeActivity. Every launch shares one request code, so any
 * successful child result is passed unchanged to this page's caller.
 */
package com.huawei.espace.extend.file.file.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.device.DeviceManager;
import com.huawei.espace.data.constant.IntentData;
import com.huawei.espace.extend.file.file.adapter.FileTypeLVAdapter;
import com.huawei.espace.extend.file.file.bean.FileTypeBean;
import com.huawei.espace.extend.file.picture.ui.ExPictureMainActivity;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.NoScrollListView;
import com.huawei.os.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理--主页面展示
 */
public class ExFileTypeActivity extends BaseActivity {
    private Context context;
    private NoScrollListView nlvFileType;
    private NoScrollListView nlvFilePath;
    private NestedScrollView nScroll;
    /**
     * Single request code shared by every child page, so onActivityResult cannot tell them apart.
     */
    private static final int TAG_REQUEST = 0x65;
    
    @Override
    public void initializeData() {
        context = this;
    }
    
    @Override
    public void initializeComposition() {
        // Views are bound before initData attaches the adapters and listeners.
        setContentView(R.layout.extend_aty_file_type);
        initView();
        initData();
    }

    private void initView() {
        nlvFileType = findViewById(R.id.nlv_fileType_fileType);
        nlvFilePath = findViewById(R.id.nlv_filePath_fileType);
        nScroll = findViewById(R.id.nScroll_fileType);
    }

    private void initData() {
        setTitle("文件管理");
        initType();
        initPath();
    }
    
    private void initType() {
        List<FileTypeBean> beanList = new ArrayList<>();
        beanList.add(new FileTypeBean("图片", R.drawable.extend_filetype_photo));
        beanList.add(new FileTypeBean("视频", R.drawable.extend_filetype_video));
        beanList.add(new FileTypeBean("音乐", R.drawable.extend_filetype_music));
        beanList.add(new FileTypeBean("文档", R.drawable.extend_filetype_document));
        FileTypeLVAdapter typeAdapter = new FileTypeLVAdapter(beanList, context);
        nlvFileType.setAdapter(typeAdapter);
        nlvFileType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores rapid repeat taps so one row cannot start two child pages.
                if (DeviceManager.isFastClick()) {
                    return;
                }
                // Positions follow insertion order in beanList: 0 pictures, 1 videos, 2 music, 3
                // documents; reordering the rows requires matching changes here.
                switch (position) {
                    case 0:
                        showMediaActivity(false);
                        break;
                    case 1:
                        showMediaActivity(true);
                        break;
                    case 2:
                        Intent musicIntent = new Intent();
                        musicIntent.setClass(context, ExFileChooseActivity.class);
                        musicIntent.putExtra("file_tabShow", false);
                        // The number is passed to the chooser unchanged as its file_type extra.
                        musicIntent.putExtra("file_type", 100);
                        startActivityForResult(musicIntent, TAG_REQUEST);
                        break;
                    case 3:
                        Intent fileIntent = new Intent();
                        fileIntent.setClass(context, ExFileChooseActivity.class);
                        fileIntent.putExtra("file_tabShow", false);
                        fileIntent.putExtra("file_type", 6);
                        startActivityForResult(fileIntent, TAG_REQUEST);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    
    private void initPath() {
        List<FileTypeBean> beanList = new ArrayList<>();
        beanList.add(new FileTypeBean("手机存储", R.drawable.extend_filetype_phone));
        FileTypeLVAdapter pathAdapter = new FileTypeLVAdapter(beanList, context);
        nlvFilePath.setAdapter(pathAdapter);
        nlvFilePath.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (DeviceManager.isFastClick()) {
                    return;
                }
                switch (position) {
                    case 0:
                        Intent pathIntent = new Intent();
                        pathIntent.setClass(context, ExFileTreeActivity.class);
                        // No "type" extra is sent, so ExFileTreeActivity falls back to returning a
                        // content Uri via setData.
                        startActivityForResult(pathIntent, TAG_REQUEST);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == TAG_REQUEST) {
                // The child's Intent is forwarded as-is, so the caller receives whichever shape
                // the child built, a Uri or extras.
                setResult(RESULT_OK, data); //发送数据
                ActivityStack.getIns().popup(ExFileTypeActivity.class); //弹出当前页面
            }
        } else {
            // Any non-OK child result marks this page cancelled but leaves it open, and the early
            // return skips super.
            setResult(RESULT_CANCELED); //发送数据
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void clearData() {
    }
    
    /**
     * 跳转相册页面
     */
    private void showMediaActivity(boolean isVideo) {
        Intent intent = new Intent(this, ExPictureMainActivity.class);
        intent.putExtra("is_video", isVideo);
        // The current user's number is read from the contact logic each time the album opens.
        intent.putExtra("account_name", ContactLogic.getIns().getMyContact().getEspaceNumber());
        // The source is passed as the enum's ordinal, an int, not its name.
        intent.putExtra("from_activity", IntentData.SourceAct.IM_CHAT.ordinal());
        startActivityForResult(intent, TAG_REQUEST);
    }
}
