package com.huawei.espace.module.main.logic;

import android.app.Activity;

/**
 * The floating button of the main screen: "+" (its menu) on the recent page, the dial pad on the
 * calls page, hidden on the others.
 */
public interface IManager {
    /**
     * Finds the button and its menu in the screen.
     */
    void findView(Activity activity);

    /**
     * The page shown changed: 0 shows "+", 1 the dial pad, any other hides the button.
     */
    void switchTo(int state);

    void switchToAdd();

    void switchToDial();

    /**
     * Whether the menu's mask covers the screen (the menu is open).
     */
    boolean isMaskShown();
}
