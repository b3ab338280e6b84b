/*
 * Plays a video file with the X5 kernel's player when the device can use it, after starting the X5
 * environment with the application context; otherwise a toast tells the user the file cannot be
 * played.
 */
package com.huawei.espace.extend.tbs.util;

import android.content.Context;

import com.huawei.espace.widget.dialog.DialogUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsVideo;

public class TBSUtil {


    public static void videoPlay(Context context, String filePath){
        //使用QbSdk加载x5内核
        QbSdk.initX5Environment(context.getApplicationContext(),null);
        //判断系统是否可以使用内核播放器
        if(TbsVideo.canUseTbsPlayer(context.getApplicationContext())){
            //若可以使用内核播放器播放，则调用播放方法
            TbsVideo.openVideo(context.getApplicationContext(),filePath);
        }else {
            //若无法使用内核播放器，则提示用户视频无法播放
            DialogUtil.showToast(context,"文件已损坏或文件格式不正确，请稍后重试");
        }
    }
}
