package com.huawei.espace.module.main.data;

/**
 * An entry of the discover list: a title and the page it opens.
 */
public class BaseDiscoverItem {
    private final String title;

    private final String targetURL;

    public BaseDiscoverItem(String title, String targetURL) {
        this.title = title;
        this.targetURL = targetURL;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetURL() {
        return targetURL;
    }
}
