/*
 * Serializable carrier for a fully custom popup: an untyped image object, a message, a target URL
 * string and a cancelable flag. Values are set either through the four-argument constructor or
 * through the setters.
 */
package com.huawei.espace.extend.dialog.bean;

import java.io.Serializable;

/**
 * @Description: 完全自定义弹出框的datas
 */
public class MsgShowBean implements Serializable {
    /**
     * 展示图 bitmap
     */
    private Object imgObj;
    /**
     * 展示消息
     */
    private String msg;
    /**
     * 跳转地址
     */
    private String  intentUrl;
    /**
     * 是否默认为 可取消 状态
     */
    private boolean isCancel;

    /**
     * Leaves the reference fields null and isCancel false until the setters run.
     */
    public MsgShowBean() {
    }

    public MsgShowBean(Object imgObj, String msg, String intentUrl, boolean isCancel) {
        this.imgObj = imgObj;
        this.msg = msg;
        this.intentUrl = intentUrl;
        this.isCancel = isCancel;
    }

    /**
     * Returned as Object, but both ExImageDialog and ExImageTextDialog cast it to Bitmap, so any
     * other stored type makes their constructors throw ClassCastException.
     */
    public Object getImgObj() {
        return imgObj;
    }

    public void setImgObj(Object imgObj) {
        this.imgObj = imgObj;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }
}
