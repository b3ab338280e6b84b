package com.huawei.espace.widget.dialog.adapter;

/**
 * One entry of a popup menu: its text, the icon on its left and the position the caller acts
 * on.
 */
public class PopupWindowItemData {

    private int textId;

    private int leftResId;

    private int itemPos;

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public int getLeftResId() {
        return leftResId;
    }

    public void setLeftResId(int leftResId) {
        this.leftResId = leftResId;
    }

    public int getItemPos() {
        return itemPos;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }
}
