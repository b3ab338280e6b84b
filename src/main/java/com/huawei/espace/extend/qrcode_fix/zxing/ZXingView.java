/*
 * Turns camera preview frames from QRCodeView into code text with one zxing reader that all frames
 * share. setType fixes the reader's formats and hints. decodeFrame then reads each frame against
 * them, and returns null when a frame holds no code so that spotting goes on.
 */
package com.huawei.espace.extend.qrcode_fix.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.espace.extend.qrcode_fix.core.BarcodeType;
import com.huawei.espace.extend.qrcode_fix.core.QRCodeView;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * The camera scan view that reads the preview's frames with zxing.
 */
public class ZXingView extends QRCodeView {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The codes to look for; hints, when given, are added to the type's (e.g. a character set).
     */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hints) {
        // The type's formats and UTF-8 go in first. putAll runs after them, so a caller's hint for
        // the same key replaces the default: a CHARACTER_SET of "GBK" wins over "UTF-8".
        Map<DecodeHintType, Object> all = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        all.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(barcodeType.getFormats()));
        all.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (hints != null) {
            all.putAll(hints);
        }
        reader.setHints(all);
    }

    @Override
    protected String decodeFrame(byte[] data, int width, int height) {
        // Only the luminance plane at the front of the NV21 frame is read. The crop is the whole
        // frame (left 0, top 0, full width and height), and false means the picture is not
        // mirrored.
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // decodeWithState reuses the hints already set instead of setting them again for each
            // frame. A frame without a code throws ReaderException, which becomes null.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reset runs after success and failure alike, so no decoder state carries from one
            // frame to the next.
            reader.reset();
        }
    }
}
