package com.huawei.data;

import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.data.base.BaseResponseData;

/**
 * The server's answer to a new head photo: the photo's id.
 */
public class UploadHeadPhotoResp extends BaseResponseData {
    private static final long serialVersionUID = 1L;

    private String headId;

    public UploadHeadPhotoResp(ResponseCodeHandler.ResponseCode status, String desc, String headId) {
        this.status = status;
        this.desc = desc;
        this.headId = headId;
    }

    public String getHeadId() {
        return headId;
    }
}
