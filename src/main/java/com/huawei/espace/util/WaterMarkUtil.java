/*
 * Renders a background drawable tiled with rotated watermark text and a short tip string. Both
 * public builders make a bitmap of the requested size, draw the given drawable onto it, then pass
 * it to watermarkBitmap, which copies it onto a new bitmap and draws staggered rows of watermark
 * and tip text rotated about the centre. The builders differ in the default watermark text and in
 * leaving the bitmap transparent rather than white when the drawable is null. Text defaults come
 * from the current contact settings and the device locale.
 */
package com.huawei.espace.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.huawei.common.CommonVariables;
import com.huawei.common.res.LocContext;
import com.huawei.contacts.ContactLogic;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.function.SelfInfoFunc;
import com.huawei.utils.LocaleUtils;

public final class WaterMarkUtil {
    /**
     * Longest watermark text kept as given; longer text is replaced by the user account, and
     * longer tips are cut to this many characters.
     */
    private static final int MAX_WATER_MARK_LENGTH = 15;
    /**
     * Only its measured width is used, as the horizontal gap between a tip and the next watermark.
     */
    public static final String STR_WATER_MARK_GAP_LENGHT = "123456";
    private static final int WATER_MARK_FONT_SIZE_IN_DP = 12;
    public static final int ROTATE_ANGLE = -5;
    /**
     * Row spacing is this many times the font size, both in dp.
     */
    public static final int WATER_MARK_LINE_GAP_TIMES = 8;

    private WaterMarkUtil(){}
   
    private static Bitmap watermarkBitmap(Bitmap src, String strWaterMark){
        if(null == src){
            return null;
        }
        if(TextUtils.isEmpty(strWaterMark)){
            return null;
        }
        if(strWaterMark.length() > MAX_WATER_MARK_LENGTH){//保护水印太长
            strWaterMark = CommonVariables.getIns().getUserAccount();
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // The diagonal bounds the rotated content, so tiling from -large to 2*large covers the
        // bitmap after rotation; for 300x400 pixels it is 500, so x runs from -500 to below 1000.
        int large = (int)Math.sqrt(w*w+h*h);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Paint mPaint = new Paint();
        mPaint.setTextSize(dp2px(12f));
        mPaint.setColor(Color.parseColor("#11111111"));
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setFakeBoldText(true);
        canvas.drawColor(Color.alpha(0));
        // Rotating before the text is drawn tilts every text line around the bitmap centre; the
        // source image was already drawn unrotated.
        canvas.rotate(ROTATE_ANGLE, w / 2f, h / 2f);
        int gapLength = (int) mPaint.measureText(STR_WATER_MARK_GAP_LENGHT);
        String strTip = getWaterMarkTip();
        int gapHeight = dp2px(WATER_MARK_FONT_SIZE_IN_DP * WATER_MARK_LINE_GAP_TIMES);
        // One horizontal step holds a watermark, a tip and the gap, e.g. widths 80, 50 and 40 give
        // a step of 170 pixels.
        int gapScope = (int) mPaint.measureText(strWaterMark)
                + (int) mPaint.measureText(strTip) + gapLength;
        for (int posx = -large; posx < large * 2; posx += gapScope) {
            for (int posy = -large; posy < large * 2; posy += gapHeight) {
                canvas.drawText(strWaterMark, posx, posy, mPaint);
                // The tip sits half a step right and half a row lower than each watermark, less 5
                // pixels, so the two texts form a staggered grid.
                canvas.drawText(strTip, posx + gapScope / 2, posy + gapHeight / 2 - 5, mPaint);
            }
        }
        canvas.save(Canvas.ALL_SAVE_FLAG);  
        canvas.restore(); 
        return result;
    }
    
    /**
     * Rounds to the nearest pixel: at density 2.0, 12 dp gives 24.5 and is cut to 24.
     */
    public static int dp2px(float dpValue) {
        final float scale = LocContext.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private static Bitmap drawableToBitamp(Drawable drawable, int _width, int _height) {
        // Non-positive sizes are logged and return null, which the callers pass on as a null
        // Drawable.
        if(_width > 0 && _height > 0){
            Bitmap result;
            result = Bitmap.createBitmap(_width, _height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            if(null != drawable){
                canvas.drawColor(Color.WHITE);
                // The drawable is drawn at whatever bounds it already has; it is not resized to
                // the bitmap.
                drawable.draw(canvas);
            }else{
                canvas.drawColor(Color.WHITE);
            }
            return result;
        }else{
            Logger.info("eSpaceApp", "[WaterMark] size error, _width = " + _width + ", _height = " + _height);
            return null;
        }
    }

    private static Bitmap drawableToBitampEx(Drawable drawable, int _width, int _height) {
        if(_width > 0 && _height > 0){
            Bitmap result;
            result = Bitmap.createBitmap(_width, _height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            if(null != drawable){
                canvas.drawColor(Color.WHITE);
                drawable.draw(canvas);
            }else{
                // Unlike drawableToBitamp, a missing drawable leaves the bitmap transparent
                // instead of white.
                canvas.drawColor(Color.TRANSPARENT);
            }
            return result;
        }else{
            Logger.info("eSpaceApp", "[WaterMark] size error, _width = " + _width + ", _height = " + _height);
            return null;
        }
    }
    
    public static Drawable getWaterMarkBackground(Drawable drawable, int _width, int _height, String strWaterMark){
        Logger.info("eSpaceService", "[WaterMark] width = " + _width + ", height = " + _height + ", strWaterMark = " + strWaterMark);
        // An empty watermark is replaced by the text chosen from the contact watermark setting.
        if(TextUtils.isEmpty(strWaterMark)){
            strWaterMark = getWaterMarkString();
        }
        Bitmap bitmap = drawableToBitamp(drawable, _width, _height);
        if(null != bitmap) {
            bitmap = watermarkBitmap(bitmap, strWaterMark);
        }else{
            return null;
        }
        Resources res = LocContext.getContext().getResources();
        return new BitmapDrawable(res, bitmap);
    }

    public static Drawable getWaterMarkBackgroundEx(Drawable drawable, int _width, int _height, String strWaterMark){
        Logger.info("eSpaceService", "[WaterMark] width = " + _width + ", height = " + _height + ", strWaterMark = " + strWaterMark);
        if(TextUtils.isEmpty(strWaterMark)){
            // The default here is the self name, with everything from the last full-width opening
            // parenthesis removed; a parenthesis at index 0 is kept.
            strWaterMark = SelfInfoFunc.getIns().getName();
            if (strWaterMark.lastIndexOf("（") > 0) {
                strWaterMark = strWaterMark.substring(0, strWaterMark.lastIndexOf("（"));
            }
        }
        Bitmap bitmap = drawableToBitampEx(drawable, _width, _height);
        if(null != bitmap) {
            bitmap = watermarkBitmap(bitmap, strWaterMark);
        }else{
            return null;
        }
        Resources res = LocContext.getContext().getResources();
        return new BitmapDrawable(res, bitmap);
    }

    public static String getWaterMarkString() {
        String strWaterMark;
        // Setting 0 gives the name, 1 the account, 2 both joined by a space; any other value is
        // logged and falls back to the name.
        if (ContactLogic.getIns().getMyOtherInfo().getiWatermarkdisplay() == 0) {
            strWaterMark = SelfInfoFunc.getIns().getName();
        } else if (ContactLogic.getIns().getMyOtherInfo().getiWatermarkdisplay() == 1) {
            strWaterMark = CommonVariables.getIns().getUserAccount();
        } else if (ContactLogic.getIns().getMyOtherInfo().getiWatermarkdisplay() == 2) {
            strWaterMark = SelfInfoFunc.getIns().getName() + " "
                    + CommonVariables.getIns().getUserAccount();
        } else {
            strWaterMark = SelfInfoFunc.getIns().getName();
            Logger.info("eSpaceApp",
                    "param error = " + ContactLogic.getIns().getMyOtherInfo().getiWatermarkdisplay());
        }
        return strWaterMark;
    }

    public static String getWaterMarkTip() {
        String strTip;
        if (isZh()) {//如果是中文下
            // A blank configured tip falls back to a fixed default for the language branch;
            // trimming makes whitespace-only values count as blank.
            if (TextUtils.isEmpty(ContactLogic.getIns().getMyOtherInfo().getStrWatermarktips_cn().trim())) {
                strTip = "禁止转发";
            } else {
                strTip = ContactLogic.getIns().getMyOtherInfo().getStrWatermarktips_cn().trim();
            }
        }else {//其他语言
            if (TextUtils.isEmpty(ContactLogic.getIns().getMyOtherInfo().getStrWatermarktips_en().trim())) {
                strTip = "Forbidden";
            } else {
                strTip = ContactLogic.getIns().getMyOtherInfo().getStrWatermarktips_en().trim();
            }
        }
        // Tips over the limit are cut, e.g. 20 characters keep the first 15.
        if(strTip.length() > MAX_WATER_MARK_LENGTH){
            strTip = strTip.substring(0, MAX_WATER_MARK_LENGTH);
        }
        Logger.info("eSpaceService", "strTip = " + strTip);
        return strTip;
    }
    private static boolean isZh() {
        String language = LocaleUtils.getDefault().getLanguage().toUpperCase(LocaleUtils.getDefault());
        String country = LocaleUtils.getDefault().getCountry().toUpperCase(LocaleUtils.getDefault());
        // Only language zh with country CN counts; other Chinese locales get the English tip.
        if ("ZH".equals(language) && "CN".equals(country)) {
           return true;
        }else {
            return false;
        }
    }
}
