package com.huawei.data;

import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.data.base.BaseResponseData;

/**
 * The IM server's answer to a request to join a group or invite people into it: REQUEST_SUCCESS
 * when they were added, else why not (JOIN_GROUP_UPPER_LIMIT, JOIN_GROUP_BE_EXIST,
 * JOIN_GROUP_DISSOLVED and the like).
 */
public class InviteToGroupResp extends BaseResponseData {

    private static final long serialVersionUID = 1L;

    public InviteToGroupResp(ResponseCodeHandler.ResponseCode status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
