package com.huawei.espace.widget.menu;

/**
 * An entry of an option menu: its icon, its label and what a tap does.
 */
public class MenuBean {

    public interface MenuListener {
        void onClick(MenuBean bean);
    }

    private int draw;

    private int text;

    private MenuListener listener;

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public MenuListener getOnClickListener() {
        return listener;
    }

    public void setOnClickListener(MenuListener listener) {
        this.listener = listener;
    }
}
