package com.huawei.uportal.request.head;

import com.huawei.common.CommonVariables;
import com.huawei.data.UploadHeadPhotoParam;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.Services;
import com.huawei.service.ServiceProxy;
import com.huawei.utils.ByteStreams;
import com.huawei.utils.FileUtil;
import com.huawei.utils.io.Closeables;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Sets the user's head photo on a uPortal server, which takes it in three sizes (52, 120 and 320
 * pixels); with no pictures it asks for the default head again. The photo goes through the IM
 * service's head upload, which keeps the largest size and answers on the same broadcast
 * ("com.huawei.espace.service.set_headphoto").
 */
public class UportalSetHeadRequester {
    private final String bigPath;

    /**
     * Asks for the default head.
     */
    public UportalSetHeadRequester() {
        this(null, null, null);
    }

    public UportalSetHeadRequester(String smallPath, String mediumPath, String bigPath) {
        this.bigPath = bigPath;
    }

    public void sendRequest() {
        ServiceProxy service = Services.getService();
        if (service == null) {
            Logger.warn("eSpaceApp", "service null!");
            return;
        }
        byte[] data = new byte[0];
        if (bigPath != null) {
            FileInputStream in = null;
            try {
                in = FileUtil.newFileInputStream(bigPath);
                data = ByteStreams.toByteArray(in);
            } catch (IOException e) {
                Logger.error("eSpaceApp", "head photo not read: " + e.getMessage());
                return;
            } finally {
                Closeables.closeCloseable(in);
            }
        }
        UploadHeadPhotoParam param = new UploadHeadPhotoParam();
        param.setEspaceNumber(CommonVariables.getIns().getUserAccount());
        param.setDatas(data);
        service.sendUploadHeadPhotoRequest(param);
    }
}
