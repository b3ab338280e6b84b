package com.huawei.data.unifiedmessage;

import com.huawei.msghandler.json.body.BaseCardJsonBody;

/**
 * A message resource whose content is a card in JSON (media type 8: the original content is the
 * card's JSON text).
 */
public class JsonMultiUniMessage extends MediaResource
{
    private static final long serialVersionUID = 1L;

    private static final int MEDIA_JSON_CARD = 8;

    private JsonMultiUniMessage(String json)
    {
        mediaType = MEDIA_JSON_CARD;
        originalContent = json;
    }

    /**
     * The map card with this card JSON (see MapShowUtil).
     */
    public static JsonMultiUniMessage createMapCard(String json)
    {
        return new JsonMultiUniMessage(json);
    }

    /**
     * The card that shares a web page (title, digest, source, link and the picture at imgUrl).
     */
    public static JsonMultiUniMessage createShare(BaseCardJsonBody body, MediaResource picture)
    {
        return new JsonMultiUniMessage(body.encodeJson());
    }
}
