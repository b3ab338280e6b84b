/*
 * Serializable description of an update dialog: a title, a numeric tag with its message, body
 * text, a download address, and four nested beans for the left button, right button, a
 * version-hiding option and progress or cancel flags. The nine-argument boolean constructor builds
 * all four nested beans itself, with null button texts and progress hidden. The other full
 * constructor stores the nested beans the caller passes in as given, so any of them may be null.
 * The no-argument constructor leaves every field at its default.
 */
package com.huawei.espace.extend.appversion.bean;

import java.io.Serializable;

public class AppUpdateShowBean implements Serializable {
    private static final long serialVersionUID = -2675405991736017280L;
    private String title;
    private int tag;
    private String tagMsg;
    private String msg;
    private String downUrl;
    private LeftBtnBean leftBtnBean;
    private RightBtnBean rightBtnBean;
    private GoneVersionBean goneVersionBean;
    private OtherBean otherBean;

    /**
     * Nested beans stay null here, so their getters return null until the matching setters run.
     */
    public AppUpdateShowBean() {
    }

    /**
     * Only visibility flags are taken; left, right and version texts are set to null and progress
     * is always false, with isCancel the only caller-chosen value in OtherBean.
     */
    public AppUpdateShowBean(String title, int tag, String tagMsg, String msg, String downUrl,
                             boolean isLeftVisible, boolean isRightVisible, boolean isGoneVersionVisible, boolean isCancel) {
        this.title = title;
        this.tag = tag;
        this.tagMsg = tagMsg;
        this.msg = msg;
        this.downUrl = downUrl;
        this.leftBtnBean = new LeftBtnBean(isLeftVisible, null);
        this.rightBtnBean = new RightBtnBean(isRightVisible, null);
        this.goneVersionBean = new GoneVersionBean(isGoneVersionVisible, null);
        this.otherBean = new OtherBean(false, isCancel);
    }

    /**
     * Stores the given nested beans by reference, so later changes to them show through this
     * object.
     */
    public AppUpdateShowBean(String title, int tag, String tagMsg, String msg, String downUrl, LeftBtnBean leftBtnBean, RightBtnBean rightBtnBean, GoneVersionBean goneVersionBean, OtherBean otherBean) {
        this.title = title;
        this.tag = tag;
        this.tagMsg = tagMsg;
        this.msg = msg;
        this.downUrl = downUrl;
        this.leftBtnBean = leftBtnBean;
        this.rightBtnBean = rightBtnBean;
        this.goneVersionBean = goneVersionBean;
        this.otherBean = otherBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTagMsg() {
        return tagMsg;
    }

    public void setTagMsg(String tagMsg) {
        this.tagMsg = tagMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this bean.
     */
    public LeftBtnBean getLeftBtnBean() {
        return leftBtnBean;
    }

    public void setLeftBtnBean(LeftBtnBean leftBtnBean) {
        this.leftBtnBean = leftBtnBean;
    }

    public RightBtnBean getRightBtnBean() {
        return rightBtnBean;
    }

    public void setRightBtnBean(RightBtnBean rightBtnBean) {
        this.rightBtnBean = rightBtnBean;
    }

    public GoneVersionBean getGoneVersionBean() {
        return goneVersionBean;
    }

    public void setGoneVersionBean(GoneVersionBean goneVersionBean) {
        this.goneVersionBean = goneVersionBean;
    }

    public OtherBean getOtherBean() {
        return otherBean;
    }

    public void setOtherBean(OtherBean otherBean) {
        this.otherBean = otherBean;
    }

    /**
     * Both flags default to false with the no-argument constructor.
     */
    public static class OtherBean implements Serializable {
        private boolean isProgressVisible;
        private boolean isCancel;

        public OtherBean() {
        }

        public OtherBean(boolean isProgressVisible, boolean isCancel) {
            this.isProgressVisible = isProgressVisible;
            this.isCancel = isCancel;
        }

        public boolean isProgressVisible() {
            return isProgressVisible;
        }

        /**
         * The field keeps its "is" prefix while the setter drops it, as the boolean getter does
         * too.
         */
        public void setProgressVisible(boolean progressVisible) {
            isProgressVisible = progressVisible;
        }

        public boolean isCancel() {
            return isCancel;
        }

        public void setCancel(boolean cancel) {
            isCancel = cancel;
        }
    }

    /**
     * Pairs a visibility flag with its display text; text stays null when built through the
     * boolean-only outer constructor.
     */
    public static class GoneVersionBean implements Serializable {
        private boolean isGoneVersionVisible;
        private String goneVersionText;

        public GoneVersionBean() {
        }

        public GoneVersionBean(boolean isGoneVersionVisible, String goneVersionText) {
            this.isGoneVersionVisible = isGoneVersionVisible;
            this.goneVersionText = goneVersionText;
        }

        public boolean isGoneVersionVisible() {
            return isGoneVersionVisible;
        }

        public void setGoneVersionVisible(boolean goneVersionVisible) {
            isGoneVersionVisible = goneVersionVisible;
        }

        public String getGoneVersionText() {
            return goneVersionText;
        }

        public void setGoneVersionText(String goneVersionText) {
            this.goneVersionText = goneVersionText;
        }
    }

    /**
     * Same shape as LeftBtnBean: a visibility flag and a button text that may be null.
     */
    public static class RightBtnBean implements Serializable {
        private boolean isRightVisible;
        private String rightBtnText;

        public RightBtnBean() {
        }

        public RightBtnBean(boolean isRightVisible, String rightBtnText) {
            this.isRightVisible = isRightVisible;
            this.rightBtnText = rightBtnText;
        }

        public boolean isRightVisible() {
            return isRightVisible;
        }

        public void setRightVisible(boolean rightVisible) {
            isRightVisible = rightVisible;
        }

        public String getRightBtnText() {
            return rightBtnText;
        }

        public void setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
        }
    }

    /**
     * Visibility flag and text for the left button; both default to false and null.
     */
    public static class LeftBtnBean implements Serializable {
        private boolean isLeftVisible;
        private String leftBtnText;

        public LeftBtnBean() {
        }

        public LeftBtnBean(boolean isLeftVisible, String leftBtnText) {
            this.isLeftVisible = isLeftVisible;
            this.leftBtnText = leftBtnText;
        }

        public boolean isLeftVisible() {
            return isLeftVisible;
        }

        public void setLeftVisible(boolean leftVisible) {
            isLeftVisible = leftVisible;
        }

        public String getLeftBtnText() {
            return leftBtnText;
        }

        public void setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
        }
    }
}
