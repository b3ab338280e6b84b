/*
 * Pairs a tab's display name, which HBTabAdapter shows, with a data object of any type. getTabData
 * returns Object, so callers cast it to the type they stored, and the no-argument constructor
 * leaves both fields null.
 */
package com.huawei.espace.extend.hb.bean;

import java.io.Serializable;

public class HBTabBean implements Serializable {
    private String tabName;
    private Object tabData ;

    public HBTabBean() {
    }

    public HBTabBean(String tabName, Object tabData) {
        this.tabName = tabName;
        this.tabData = tabData;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public Object getTabData() {
        return tabData;
    }

    public void setTabData(Object tabData) {
        this.tabData = tabData;
    }
}
