package com.huawei.data.base;

import com.huawei.common.constant.ResponseCodeHandler;

import java.io.Serializable;

/**
 * Base of a server reply: its status code and the server's text for it.
 */
public class BaseResponseData implements Serializable {

    private static final long serialVersionUID = 1L;

    protected ResponseCodeHandler.ResponseCode status;

    protected String desc;

    public ResponseCodeHandler.ResponseCode getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
