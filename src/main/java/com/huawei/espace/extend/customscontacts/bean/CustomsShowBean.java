package com.huawei.espace.extend.customscontacts.bean;

import java.util.List;

/**
 * One row of the contacts tree: type 1 a department, type 2 a person. childId is the department's
 * or person's own id, departId its parent department's id; detail is the person's path (none for a
 * department); showBeans are the rows under a department once they are loaded.
 */
public class CustomsShowBean {

    private int type;
    private String childId;
    private String departId;
    private String title;
    private String detail;
    private List<CustomsShowBean> showBeans;

    public CustomsShowBean(int type, String childId, String departId, String title, String detail,
                           List<CustomsShowBean> showBeans) {
        this.type = type;
        this.childId = childId;
        this.departId = departId;
        this.title = title;
        this.detail = detail;
        this.showBeans = showBeans;
    }

    public int getType() {
        return type;
    }

    public String getChildId() {
        return childId;
    }

    public String getDepartId() {
        return departId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public List<CustomsShowBean> getShowBeans() {
        return showBeans;
    }

    public void setShowBeans(List<CustomsShowBean> showBeans) {
        this.showBeans = showBeans;
    }
}
