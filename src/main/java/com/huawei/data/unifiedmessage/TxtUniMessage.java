package com.huawei.data.unifiedmessage;

/**
 * A plain text message resource (e.g. a link); the text is its original content.
 */
public class TxtUniMessage extends MediaResource {
    private static final long serialVersionUID = 1L;

    public TxtUniMessage(String text) {
        originalContent = text;
    }
}
