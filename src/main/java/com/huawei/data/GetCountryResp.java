package com.huawei.data;

import com.huawei.data.base.BaseResponseData;

/**
 * The server's answer to the question of the user's country code.
 */
public class GetCountryResp extends BaseResponseData {
    private static final long serialVersionUID = 1L;

    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
