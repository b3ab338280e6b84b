package com.huawei.service.login;

import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.data.base.BaseResponseData;

/**
 * The IM server's refusal of a login: its status, its text and, when the server gives one, the
 * address where a forgotten password can be retaken.
 */
public class LoginErrorResp extends BaseResponseData {

    private static final long serialVersionUID = 1L;

    private final String forgetPasswordURL;

    public LoginErrorResp(ResponseCodeHandler.ResponseCode status, String desc, String forgetPasswordURL) {
        this.status = status;
        this.desc = desc;
        this.forgetPasswordURL = forgetPasswordURL;
    }

    public String getForgetPasswordURL() {
        return forgetPasswordURL;
    }
}
