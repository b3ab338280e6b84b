/*
 * Builds styled text for display: each method wraps a plain String in a new SpannableString,
 * attaches one span from start to end using the shared TEXTSPANTYPE flag, and returns it. Because
 * every method takes a String, results do not stack, and two styles need two setSpan calls on the
 * same SpannableString. Indices out of range, or an end before start, make setSpan throw
 * IndexOutOfBoundsException.
 */
package com.huawei.espace.extend.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

public class TextSpanUtil {
    /**
     * The flag value passed to every setSpan call in this class, so every span shares the same
     * boundary behaviour when text is inserted at its edges.
     */
    private static final int TEXTSPANTYPE = 17;

    /**
     * rs multiplies the current text size; for example, setRelativeSize("Price 100", 6, 9, 1.5f)
     * draws "100" at one and a half times the size.
     */
    public static SpannableString setRelativeSize(String text, int start, int end, float rs) {
        SpannableString spanString = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(rs);
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    /**
     * color is a color resource id resolved through Resources.getColor, not an ARGB value;
     * setBGColor resolves its color the same way.
     */
    public static SpannableString setFGColor(Context context, String text, int start, int end,
                                             int color) {
        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    public static SpannableString setBGColor(Context context, String text, int start, int end,
                                             int color) {
        SpannableString spanString = new SpannableString(text);
        BackgroundColorSpan span = new BackgroundColorSpan(context.getResources().getColor(color));
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    public static SpannableString setDelLine(String text, int start, int end) {
        SpannableString spanString = new SpannableString(text);
        StrikethroughSpan span = new StrikethroughSpan();
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    public static SpannableString setUnderLine(String text, int start, int end) {
        SpannableString spanString = new SpannableString(text);
        UnderlineSpan span = new UnderlineSpan();
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    public static SpannableString setSupTop(String text, int start, int end) {
        SpannableString spanString = new SpannableString(text);
        SuperscriptSpan span = new SuperscriptSpan();
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    /**
     * end is exclusive: setSubBottom("H2O", 1, 2) lowers only the "2".
     */
    public static SpannableString setSubBottom(String text, int start, int end) {
        SpannableString spanString = new SpannableString(text);
        SubscriptSpan span = new SubscriptSpan();
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    /**
     * typeface is a Typeface style constant, such as Typeface.BOLD or Typeface.ITALIC.
     */
    public static SpannableString setStyle(String text, int start, int end, int typeface) {
        SpannableString spanString = new SpannableString(text);
        StyleSpan span = new StyleSpan(typeface);
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    /**
     * The link responds to taps only in a TextView that has a LinkMovementMethod; otherwise it is
     * only drawn as a link.
     */
    public static SpannableString setUrl(String text, int start, int end, String url) {
        SpannableString spanString = new SpannableString(text);
        URLSpan span = new URLSpan(url);
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

    /**
     * The drawable resource is drawn in place of the characters from start to end, so those
     * characters themselves no longer show.
     */
    public static SpannableString setImage(Context context, String text, int start, int end,
                                           int drawable) {
        SpannableString spanString = new SpannableString(text);
        ImageSpan span = new ImageSpan(context, drawable);
        spanString.setSpan(span, start, end, TEXTSPANTYPE);
        return spanString;
    }

}
