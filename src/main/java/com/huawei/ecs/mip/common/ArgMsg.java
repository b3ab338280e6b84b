package com.huawei.ecs.mip.common;

/**
 * The message of a request, built field by field.
 */
public class ArgMsg extends BaseMsg {

    public ArgMsg(String cmd) {
        super(cmd);
    }

    public ArgMsg put(String name, String value) {
        body.addProperty(name, value);
        return this;
    }
}
