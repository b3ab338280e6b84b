package com.huawei.data;

import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.data.base.BaseResponseData;

/**
 * The IM server's answer to an add-friend request: REQUEST_SUCCESS when the person was added,
 * no status when the server refused (desc says why).
 */
public class AddFriendResp extends BaseResponseData {

    private static final long serialVersionUID = 1L;

    public AddFriendResp(ResponseCodeHandler.ResponseCode status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
