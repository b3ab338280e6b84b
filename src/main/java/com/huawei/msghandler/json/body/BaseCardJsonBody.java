package com.huawei.msghandler.json.body;

import com.google.gson.Gson;

/**
 * A card message: its type and content, sent as JSON.
 */
public class BaseCardJsonBody
{
    public int cardType;

    /**
     * The card's content (e.g. a MapJsonBody for a map card), written out by its own type.
     */
    public Object cardContext;

    /**
     * A shared web page's title, digest (the start of its text), source (its host), link and
     * picture.
     */
    public String title;

    public String digest;

    public String source;

    public String sourceUrl;

    public String imgUrl;

    public String encodeJson()
    {
        return new Gson().toJson(this);
    }
}
