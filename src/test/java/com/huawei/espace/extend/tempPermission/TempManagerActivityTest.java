/*
 * Drives the temporary permission screen through Robolectric and checks that clicking its
 * screenshot checkbox flips the open flag kept by the TempDataManager singleton. The singleton
 * outlives one activity, so a second instance of the screen reads the stored state back. One run
 * sets the flag and clears it again.
 */
package com.huawei.espace.extend.tempPermission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.braralio.dfht.customs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The temporary permission screen: the screenshot switch unlocks and locks it again.
 */
@RunWith(RobolectricTestRunner.class)
public class TempManagerActivityTest {

    @Test
    public void screenshotSwitchSetsThePermission() {
        TempManagerActivity screen = Robolectric.buildActivity(TempManagerActivity.class).setup().get();
        CheckBox box = (CheckBox) screen.findViewById(R.id.cb_screen_tempManager);
        // A fresh screen starts unchecked, so the first click is what turns the flag on.
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(TempDataManager.getTempDataManager().getScreenBean().isOpen());
        // shown as kept when the screen opens again
        TempManagerActivity again = Robolectric.buildActivity(TempManagerActivity.class).setup().get();
        CheckBox shown = (CheckBox) again.findViewById(R.id.cb_screen_tempManager);
        assertTrue(shown.isChecked());
        shown.performClick();
        assertFalse(TempDataManager.getTempDataManager().getScreenBean().isOpen());
    }
}
