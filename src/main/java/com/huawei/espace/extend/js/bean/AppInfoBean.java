/*
 * Holds four app values, namely platform, app name, integer build number and version string, which
 * the constructor sets once; it exposes no accessors and is Serializable.
 */
package com.huawei.espace.extend.js.bean;

import java.io.Serializable;

public class AppInfoBean implements Serializable {
    private String platform;
    private String appName;
    private int appBuild;
    private String appVersion;

    public AppInfoBean(String platform,String appName, int appBuild, String appVersion) {
        this.platform = platform;
        this.appName = appName;
        this.appBuild = appBuild;
        this.appVersion = appVersion;
    }
}
