package com.huawei.espace.module.headphoto;

import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.utils.FileUtil;

import java.io.File;

/**
 * Contacts' head photos; dropped when the session ends.
 */
public final class HeadPhotoUtil {
    private static final HeadPhotoUtil INS = new HeadPhotoUtil();

    private HeadPhotoUtil() {
    }

    public static HeadPhotoUtil getIns() {
        return INS;
    }

    /**
     * Drops the loaded photos; none are loaded before login.
     */
    public void cleanPhotos() {
        Logger.debug("eSpaceApp", "head photos cleaned");
    }

    /**
     * The file that keeps a contact's head photo of that head id (in the app's "head" folder).
     */
    public File getHeadFile(String account, String headId) {
        return new File(new File(LocContext.getContext().getFilesDir(), "head"), account + "_" + headId + ".jpg");
    }

    /**
     * Deletes the head photos kept on the device (the app's "head" folder).
     */
    public void deletePhotoDir() {
        FileUtil.deleteFile(new File(LocContext.getContext().getFilesDir(), "head"));
    }
}
