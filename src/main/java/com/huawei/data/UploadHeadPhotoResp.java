package com.huawei.data;

import com.huawei.data.base.BaseResponseData;

/**
 * The server's answer to a new head photo: the photo's id.
 */
public class UploadHeadPhotoResp extends BaseResponseData {
    private static final long serialVersionUID = 1L;

    private String headId;

    public String getHeadId() {
        return headId;
    }
}
