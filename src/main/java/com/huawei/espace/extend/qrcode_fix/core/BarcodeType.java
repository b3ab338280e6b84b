package com.huawei.espace.extend.qrcode_fix.core;

import com.google.zxing.BarcodeFormat;

/**
 * Which codes a scan view looks for: ALL is every format zxing reads.
 */
public enum BarcodeType {
    ALL(BarcodeFormat.values());

    private final BarcodeFormat[] formats;

    BarcodeType(BarcodeFormat[] formats) {
        this.formats = formats;
    }

    public BarcodeFormat[] getFormats() {
        return formats.clone();
    }
}
