package com.huawei.espace.extend.bjcustoms.speech;

/**
 * The speech recognizer's error codes ("asr.finish" event) as the user reads them.
 */
public final class ErrorCode {
    private ErrorCode() {
    }

    /**
     * "" for 0 (recognized), else what went wrong.
     */
    public static String showErrorMsg(int error) {
        switch (error) {
            case 0:
                return "";
            case 1:
                return "网络超时";
            case 2:
                return "网络连接错误";
            case 3:
                return "未检测到语音，请重试";
            case 4:
                return "服务端错误";
            case 5:
                return "客户端错误";
            case 6:
                return "长时间未说话";
            case 7:
                return "没有匹配的识别结果";
            case 8:
                return "识别引擎忙";
            case 9:
                return "缺少录音权限";
            default:
                return "识别出错";
        }
    }
}
