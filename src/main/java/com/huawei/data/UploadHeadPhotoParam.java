package com.huawei.data;

/**
 * A new head photo for an account: the picture's bytes (JPEG); no bytes ask for the default
 * head again.
 */
public class UploadHeadPhotoParam {
    private String espaceNumber;

    private byte[] datas = new byte[0];

    public String getEspaceNumber() {
        return espaceNumber;
    }

    public void setEspaceNumber(String espaceNumber) {
        this.espaceNumber = espaceNumber;
    }

    public byte[] getDatas() {
        return datas;
    }

    public void setDatas(byte[] datas) {
        this.datas = datas;
    }
}
