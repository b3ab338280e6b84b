package com.huawei.data.unifiedmessage;

/**
 * The text of a message as a notification shows it.
 */
public class ResourcesParser {
    private final String message;

    public ResourcesParser(String message) {
        this.message = message;
    }

    /**
     * The message's text; "" for none.
     */
    public String getReplacedString() {
        return message == null ? "" : message;
    }
}
