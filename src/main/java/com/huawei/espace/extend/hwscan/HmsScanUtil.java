/*
 * Holds stateless helpers around the scan kit. One maps a scan type constant to one of two display
 * labels, and the other decodes codes from an image given by URI, loading the bitmap through the
 * app-wide content resolver.
 */
package com.huawei.espace.extend.hwscan;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.huawei.common.res.LocContext;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class HmsScanUtil {
    /**
     * The two-dimensional types QR, Data Matrix, Aztec and PDF417 get the first label, and the
     * listed one-dimensional types get the second. Any other value, including an unknown one,
     * gives an empty string.
     */
    public static String scanType(int type) {
        String typeName = "";
        if (type == HmsScan.QRCODE_SCAN_TYPE
                || type == HmsScan.DATAMATRIX_SCAN_TYPE
                || type == HmsScan.AZTEC_SCAN_TYPE
                || type == HmsScan.PDF417_SCAN_TYPE) {
            typeName = "\u4e8c\u7ef4\u7801";
        }else if (type == HmsScan.UPCCODE_A_SCAN_TYPE
                || type == HmsScan.UPCCODE_E_SCAN_TYPE
                || type == HmsScan.EAN8_SCAN_TYPE
                || type == HmsScan.EAN13_SCAN_TYPE
                || type == HmsScan.CODE93_SCAN_TYPE
                || type == HmsScan.CODABAR_SCAN_TYPE
                || type == HmsScan.ITF14_SCAN_TYPE
                || type == HmsScan.CODE128_SCAN_TYPE
                || type == HmsScan.CODE39_SCAN_TYPE) {
            typeName = "\u6761\u5f62\u7801";
        }
        return typeName;
    }

    /**
     * Loads the full bitmap from the URI and decodes it in photo mode. Any exception while loading
     * or decoding returns null, which HWScanActivity treats as failure. Otherwise the decoder's
     * array is returned as is.
     */
    public static HmsScan[] checkQRCodeImage(Uri uri) {
        HmsScan[] results;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(LocContext.getContentResolver(), uri);
            HmsScanAnalyzerOptions options =
                    new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
            results = ScanUtil.decodeWithBitmap(LocContext.getContext(), bitmap, options);
        }catch (Exception e) {
            return null;
        }
        return results;
    }
}
