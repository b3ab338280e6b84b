/*
 * Serializable holder for the data of an image-and-text popup. It holds a boolean State flag and a
 * nested DataBean with three strings named PopupImg, PopupSrc and PopupTxt. Every field is a plain
 * getter/setter pair with no checks, so any value may be null.
 */
package com.huawei.espace.extend.dialog.bean;

import java.io.Serializable;

/**
 * @Description: 图文弹出框datas
 */
public class ImageTextDialogBean implements Serializable {

    private boolean State;
    private DataBean Data;

    public boolean isState() {
        return State;
    }

    public void setState(boolean State) {
        this.State = State;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static and Serializable itself, so an outer instance can be serialized together with its
     * Data.
     */
    public static class DataBean implements Serializable {

        private String PopupImg;
        private String PopupSrc;
        private String PopupTxt;

        public String getPopupImg() {
            return PopupImg;
        }

        public void setPopupImg(String PopupImg) {
            this.PopupImg = PopupImg;
        }

        public String getPopupSrc() {
            return PopupSrc;
        }

        public void setPopupSrc(String PopupSrc) {
            this.PopupSrc = PopupSrc;
        }

        public String getPopupTxt() {
            return PopupTxt;
        }

        public void setPopupTxt(String PopupTxt) {
            this.PopupTxt = PopupTxt;
        }
    }
}
