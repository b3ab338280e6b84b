// Stand-in for the HMS Scan Kit (com.huawei.hms.hmsscankit): decodes a picture with zxing
// (com.google.zxing:core) and gives HmsScan results, an empty array when it holds no code.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Converts the bitmap's pixels into a zxing luminance image and searches it for several codes at
 * once, giving an empty array when none is found. FORMATS and TYPES pair up by index, so scanTypes
 * selects formats by bit and each result's format maps back to its flag, or 0 if unmatched.
 * decodeWithBitmap ignores its context, scans every format, and searches harder in photo mode.
 */
public class ScanUtil {
    private static final BarcodeFormat[] FORMATS = {
        BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX,
        BarcodeFormat.PDF_417, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
        BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
        BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODABAR
    };

    private static final int[] TYPES = {
        HmsScan.QRCODE_SCAN_TYPE, HmsScan.AZTEC_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE,
        HmsScan.PDF417_SCAN_TYPE, HmsScan.CODE39_SCAN_TYPE, HmsScan.CODE93_SCAN_TYPE,
        HmsScan.CODE128_SCAN_TYPE, HmsScan.EAN13_SCAN_TYPE, HmsScan.EAN8_SCAN_TYPE,
        HmsScan.ITF14_SCAN_TYPE, HmsScan.UPCCODE_A_SCAN_TYPE, HmsScan.UPCCODE_E_SCAN_TYPE,
        HmsScan.CODABAR_SCAN_TYPE
    };

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap,
            HmsScanAnalyzerOptions options) {
        return decode(bitmap, 0, options != null && options.photoMode);
    }

    /** Decodes the codes of the given scan types (0: all) that the picture holds. */
    static HmsScan[] decode(Bitmap bitmap, int scanTypes, boolean tryHarder) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < FORMATS.length; i++) {
            if (scanTypes == 0 || (scanTypes & TYPES[i]) != 0) {
                formats.add(FORMATS[i]);
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (tryHarder) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }

        Result[] found;
        try {
            found = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(image, hints);
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
        HmsScan[] results = new HmsScan[found.length];
        for (int i = 0; i < found.length; i++) {
            int type = 0;
            for (int j = 0; j < FORMATS.length; j++) {
                if (FORMATS[j] == found[i].getBarcodeFormat()) {
                    type = TYPES[j];
                }
            }
            results[i] = new HmsScan(found[i].getText(), type);
        }
        return results;
    }
}
