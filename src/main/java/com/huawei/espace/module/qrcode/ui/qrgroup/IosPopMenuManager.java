/*
 * Builds a bottom-sheet menu from buttons collected on the single shared instance. Callers call
 * init, then insertOneBtn once per button, then show. Show turns each button, in insertion order,
 * into a full-width row of a vertical dialog pinned to the bottom of the screen. The list is not
 * emptied by show, so a following menu needs init first or it repeats the earlier buttons. Tapping
 * outside closes the menu without any callback.
 */
package com.huawei.espace.module.qrcode.ui.qrgroup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An iOS-style menu of buttons that slides in at the bottom of the screen. Each button carries
 * its text as tag com.huawei.R.id.uidKey; a tap closes the menu and tells the button's callback.
 */
public final class IosPopMenuManager {

    public enum BtnStyleEnum {
        /**
         * Dark gray text, the only style offered.
         */
        Style_GRAY(Color.rgb(0x33, 0x33, 0x33));

        private final int textColor;

        BtnStyleEnum(int textColor) {
            this.textColor = textColor;
        }
    }

    public interface ICallBack {
        void menuBtnClick(View view);
    }

    /**
     * Created eagerly; every caller shares this one instance and its button list.
     */
    private static final IosPopMenuManager INS = new IosPopMenuManager();

    private static final class Btn {
        final String text;

        final BtnStyleEnum style;

        final ICallBack callBack;

        Btn(String text, BtnStyleEnum style, ICallBack callBack) {
            this.text = text;
            this.style = style;
            this.callBack = callBack;
        }
    }

    /**
     * Insertion order is the top-to-bottom order of the rows.
     */
    private final List<Btn> buttons = new ArrayList<Btn>();

    private IosPopMenuManager() {
    }

    public static IosPopMenuManager getIns() {
        return INS;
    }

    /**
     * Starts a new menu with no buttons.
     */
    public void init() {
        buttons.clear();
    }

    public void insertOneBtn(String text, BtnStyleEnum style, ICallBack callBack) {
        buttons.add(new Btn(text, style, callBack));
    }

    public void show(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
        // Converts 14dp to pixels for the padding on each side of a row, for example 28 pixels at
        // a density of 2.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        for (Btn button : buttons) {
            // Copied into finals so each row's listener keeps its own button's text and callback.
            final String text = button.text;
            final ICallBack callBack = button.callBack;
            TextView btn = new TextView(context);
            btn.setText(text);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            btn.setTextColor(button.style.textColor);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(pad, pad, pad, pad);
            btn.setBackgroundColor(Color.WHITE);
            // Stored under uidKey so the callback can read from the tapped view which button it
            // was.
            btn.setTag(com.huawei.R.id.uidKey, text);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the callback runs, and it closes even when the button
                    // has no callback.
                    dialog.dismiss();
                    if (callBack != null) {
                        callBack.menuBtnClick(v);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The one-pixel gap lets the gray menu background show as a divider between the white
            // rows.
            lp.bottomMargin = 1;
            menu.addView(btn, lp);
        }
        dialog.setContentView(menu);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow can return null; then the dialog keeps its default placement and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
