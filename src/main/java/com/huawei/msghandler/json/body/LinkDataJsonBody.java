package com.huawei.msghandler.json.body;

import java.io.Serializable;

/**
 * A link posted to the colleague circle: the page's title, its link and a picture of it.
 */
public class LinkDataJsonBody implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;

    public String sourceUrl;

    public String imgUrl;
}
