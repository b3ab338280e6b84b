package com.huawei.espace.extend.work.bean;

import java.io.Serializable;

/**
 * A page of the workbench as the customs API lists it: its title, its address, and flag "1" when
 * the pages it leads to are checked against the H5 white list.
 */
public class WorkUrlShowDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    private String url;

    private String flag;

    public WorkUrlShowDataBean(String name, String url, String flag) {
        this.name = name;
        this.url = url;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFlag() {
        return flag;
    }
}
