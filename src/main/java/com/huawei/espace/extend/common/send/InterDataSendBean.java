package com.huawei.espace.extend.common.send;

import java.io.Serializable;

/**
 * Payload of the reply broadcasts: type 1000 success, 1001 failure; obj is the result (a bean or
 * a message text).
 */
public class InterDataSendBean implements Serializable {

    private int type;
    private Object obj;

    public InterDataSendBean(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public int getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }
}
