/*
 * A serializable holder for one module: ids, two image sources, a display name, a target URL and
 * two int codes whose values BjTypeData defines. BjShowAdapter reads imgUrl for the big icon and
 * imgUrl2 for the small one; when jumpType is 2004 these hold drawable resource ids as text, not
 * addresses. The codes decide whether the edit icon shows and how the image fields are read.
 */
package com.huawei.espace.extend.bjcustoms.bean;

import java.io.Serializable;

/**
 * 简单的功能模块bean类
 */
public class BJModuleBean implements Serializable {
    /**
     * A fixed value keeps serialized instances readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -1960853518795288856L;
    private String id;
    private String code;
    private String imgUrl;
    private String imgUrl2;
    private String moduleName;
    private String jumpUrl;
    /**
     * BjTypeData also defines 1003 to 1005, and BjShowAdapter hides the edit icon for those too.
     */
    private int editType;   //1000为不显示，1001代表该控件为添加按钮，1002代表该控件为删除按钮
    /**
     * BjTypeData also defines 2003 and 2004; with 2004 the adapter parses both image fields as
     * resource ids.
     */
    private int jumpType;   //2000为不跳转，2001为Post请求跳转，2002为URL加载跳转

    /**
     * Leaves both codes at 0, which matches no BjTypeData constant, and all strings null.
     */
    public BJModuleBean() {
    }

    public BJModuleBean(String id, String code, String imgUrl, String imgUrl2, String moduleName, String jumpUrl,
                        int editType, int jumpType) {
        this.id = id;
        this.code = code;
        this.imgUrl = imgUrl;
        this.imgUrl2 = imgUrl2;
        this.moduleName = moduleName;
        this.jumpUrl = jumpUrl;
        this.editType = editType;
        this.jumpType = jumpType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
