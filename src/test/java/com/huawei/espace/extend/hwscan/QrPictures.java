package com.huawei.espace.extend.hwscan;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

/**
 * QR code pictures for the scan tests, made with zxing.
 */
public final class QrPictures {

    private QrPictures() {
    }

    /** A picture of a QR code holding text (UTF-8), black on white. */
    public static Bitmap qr(String text) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** The picture saved as a PNG file in dir. */
    public static File png(Bitmap picture, File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
