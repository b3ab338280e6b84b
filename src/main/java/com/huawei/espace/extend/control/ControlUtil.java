/*
 * Static feature switches that other code queries to enable or disable features. Most return a
 * fixed constant. openServerIPSetting, currently false, is a master switch: openLogInput and
 * openTestBtnForAboutActivity follow it, while openScreenLimit, openAppVersionUpdate and
 * openApkCrc follow its inverse. Three switches read runtime state on every call: the auth server
 * address from NetworkInfoManager, and the current contact from ContactLogic. Those singletons
 * must be populated before these switches are queried.
 */
package com.huawei.espace.extend.control;

import com.huawei.contacts.ContactLogic;
import com.huawei.service.login.NetworkInfoManager;

public class ControlUtil {
    /**
     * 【控制】接口日志输入框，跟随服务器IP设置开关
     */

    public static boolean openLogInput() {
        // Mirrors openServerIPSetting, so this is false while that switch stays false.
        if (openServerIPSetting()) {
            return true;
        }
        return false;
    }

    /**【控制】关于页面测试按钮，跟随服务器IP设置开关
     */
    public static boolean openTestBtnForAboutActivity() {
        if (openServerIPSetting()) {
            return true;
        }
        return false;
    }

    /** 【控制】 工作台中本地标题数据显示
     * 鉴权服务器地址为192.168内网地址时打开
     */
    public static boolean openLocalWorkTitleData() {

        if (NetworkInfoManager.getIns().getNetworkInfoData(
                "aut_server_info").getAddress().startsWith("192.168")) {
            return true;
        }
        return false;
    }

    /** 【控制】 登录失败重试的屏幕限制
     * 服务器IP设置关闭时打开
     */
    public static boolean openScreenLimit() {
        // Inverted: while the server IP setting is off, the screen limit is on.
        if (openServerIPSetting()) {
            return false;
        }
        return true;
    }

    /** 【控制】 【关于】页面版本更新跳转
     * 服务器IP设置关闭时打开
     */
    public static boolean openAppVersionUpdate() {
        // Same inversion as openScreenLimit, so this is true while openServerIPSetting returns
        // false.
        return !openServerIPSetting();
    }

    /** 【控制】 CRC校验
     * 服务器IP设置关闭时打开
     */
    public static boolean openApkCrc() {
        return !openServerIPSetting();
    }

    /** 【控制】 关闭H5分享
     * isBjCustoms() 为真时关闭
     */
    public static boolean closeH5ShareUrl() {
        // Depends only on the current user's department, as tested by isBjCustoms.
        if (isBjCustoms()) {
            return true;
        }
        return false;
    }

    /**
     * table切换按钮控制
     */
    public static boolean openFilePreviewDisplaySwitch() {
        return true;
    }

    /** 【控制】 文件水印
     */
    public static boolean openFileWaterMark() {
        return true;
    }

    /**
     * 判断当前用户的部门名称是否包含指定海关部门
     */
    public static boolean isBjCustoms() {
        // This is a substring match, so any department name containing the fixed text counts.
        // getMyContact() and its department name must be non-null.
        if (ContactLogic.getIns().getMyContact().getDepartmentName()
                .contains("\u5317\u4eac\u6d77\u5173")) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前账号是否为商店审核账号
     */
    public static boolean isAppStoreVerify() {
        // Exact, case-sensitive match on the current contact's eSpace number. The number must be
        // non-null because equals is called on it.
        if (ContactLogic.getIns().getMyContact().getEspaceNumber()
            .equals("review_account1")) {
            return true;
        }
        return false;
    }

    /** 【控制】 AuthCheck 校验
     */
    public static boolean openAuthCheck() {
        // Fixed off; no state is read, so only changing this constant enables the check.
        return false;
    }

    /** 【控制】 H5 URL白名单
     */

    public static boolean openUrlWhiteList() {
        return false;
    }

    /** 【控制】 限时权限
     */

    public static boolean openTempPermissionManager() {
       return false;
    }
    /** 【控制】
     * 聊天H5使用WebView打开
     */
    public static boolean openChatH5ByWebview() {
        return true;
    }

    /**【控制】从预览页面跳转收集器插件判断
     */
    public static boolean openQRScanDataWeb() {
        return true;
    }

    /** 【控制】拍照取相册图片，二维码图片识别
     */
    public static boolean openPhotoQRCodeScan() {
        return true;
    }

    /** 【控制】 h5 水印
     */
    public static boolean openH5WaterMark() {
        return true;
    }

    /** 【控制】图文推送，自定义弹窗提示语句
     */
    public static boolean openAppImageTextDialog() {
        return true;
    }

    /**
     * 打开悬浮窗权限弹框
     */
    public static boolean openFloatWindowDialog() {
       return true;
    }

    /**
     * 打开新相册通知弹框
     */
    public static boolean openNewAlbumNotify() {
        return true;
    }

    /**
     * 打开TBS进行本地文件或者网络文件的预览
     */
    public static boolean openAPPTBSFilePreview() {
        return true;
    }

    /** 【控制】 服务器IP设置
     */
    public static boolean openServerIPSetting() {
        // Master switch. Changing it to true turns on openLogInput and
        // openTestBtnForAboutActivity, and turns off openScreenLimit, openAppVersionUpdate and
        // openApkCrc.
        return false;
    }
}
