package com.huawei.data;

import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.data.base.BaseResponseData;

/**
 * The IM server's answer to a version history request: the history as an HTML page, or null
 * with the server's text (desc) when it has none.
 */
public class QueryVersionHistoryResp extends BaseResponseData {
    private static final long serialVersionUID = 1L;

    private final String versionContent;

    public QueryVersionHistoryResp(ResponseCodeHandler.ResponseCode status, String desc, String versionContent) {
        this.status = status;
        this.desc = desc;
        this.versionContent = versionContent;
    }

    public String getVersionContent() {
        return versionContent;
    }
}
