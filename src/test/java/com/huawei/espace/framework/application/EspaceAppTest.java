/*
 * Exercises the EspaceApp application object under Robolectric through a StartActivity launched as
 * the launcher would launch it. Stopping and restarting that activity should post and then cancel
 * notification 101, with a toast. A real font-scale or language change should finish the screens.
 * Request and response error handlers should show a toast or a dialog. The process's default
 * uncaught exception handler should close every screen. ActivityStack is a shared singleton, so it
 * is emptied after each test.
 */
package com.huawei.espace.framework.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.device.DeviceManager;
import com.huawei.espace.common.RequestErrorCodeHandler;
import com.huawei.espace.common.ResponseErrorCodeHandler;
import com.huawei.espace.module.start.ui.StartActivity;
import com.huawei.os.ActivityStack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * The application's own jobs: the background notice, configuration changes, and the error and
 * crash callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class EspaceAppTest {

    /**
     * Robolectric builds the application from the manifest, so this cast holds only while
     * EspaceApp is the declared application class.
     */
    private final EspaceApp app = (EspaceApp) RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        // Empties the shared ActivityStack after each test, because the activities launched here
        // are never destroyed by the tests themselves.
        ActivityStack.getIns().popupAllExcept(null);
    }

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER gives the start screen a launcher start. setup() runs
     * create, start, resume and makes the activity visible.
     */
    private static ActivityController<StartActivity> launch() {
        return Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    @Test
    public void goingToTheBackgroundPostsNotice101AndComingBackRemovesIt() {
        ActivityController<StartActivity> screen = launch();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Stopping the only visible activity is what moves the app to the background here.
        screen.pause().stop();
        assertNotNull(shadowOf(nm).getNotification(101));
        assertEquals("Customs进入后台运行", textOf(ShadowToast.getLatestToast()));

        screen.restart().resume();
        assertNull(shadowOf(nm).getNotification(101));
    }

    @Test
    public void fontChangeClosesTheAppButFloatNoiseDoesNot() {
        StartActivity screen = launch().get();
        Configuration config = new Configuration(app.getResources().getConfiguration());

        // The config is a copy that keeps its changes. A step of 0.005 counts as float noise and
        // must leave the screen open. Adding 0.15 takes the scale 0.155 from the start and must
        // finish it.
        config.fontScale += 0.005f;
        app.onConfigurationChanged(config);
        assertFalse(screen.isFinishing());

        config.fontScale += 0.15f;
        app.onConfigurationChanged(config);
        assertTrue(screen.isFinishing());
        // Finishing takes every screen off the shared stack, so its size drops to 0.
        assertEquals(0, ActivityStack.getIns().getSize());
    }

    @Test
    public void languageChangeClosesTheApp() {
        StartActivity screen = launch().get();
        Locale before = Locale.getDefault();
        try {
            // Switches the default locale to a language other than the current one and passes the
            // app an unchanged Configuration, so only the default locale differs. The locale is
            // restored in finally, before the assertion.
            Locale.setDefault("ZH".equals(DeviceManager.getLocalLanguage()) ? Locale.ENGLISH : Locale.CHINA);
            app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        } finally {
            Locale.setDefault(before);
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void requestErrorsShowOneToastAndResponseErrorsADialog() {
        launch();
        // Two request errors in a row must give a single toast once the main looper has run.
        RequestErrorCodeHandler.getIns().handleReqErrorCode(-1);
        RequestErrorCodeHandler.getIns().handleReqErrorCode(-2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(com.huawei.R.string.request_failed), textOf(ShadowToast.getLatestToast()));

        // A disabled-account response must put its message text into a shown dialog.
        ResponseErrorCodeHandler.getIns().handleError(ResponseCodeHandler.ResponseCode.DISABLED_ACCOUNT, "账号已停用");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("账号已停用"));
    }

    @Test
    public void crashClosesEveryScreen() {
        StartActivity screen = launch().get();

        // Calls the process's default handler directly, as the runtime would for an uncaught
        // exception, without throwing on the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom"));

        assertTrue(screen.isFinishing());
        assertEquals(0, ActivityStack.getIns().getSize());
    }

    /** The toast's text, from its own view when it has one (the app's toasts do). */
    private static String textOf(Toast toast) {
        // A toast with a custom view carries its text in that view's TextViews. Otherwise the text
        // Robolectric recorded for the latest toast is used.
        String texts = toast.getView() == null ? "" : texts(toast.getView());
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts;
    }

    private static String texts(View view) {
        // Joins the text of every TextView in depth-first order with no separator. A view that is
        // neither a TextView nor a ViewGroup gives an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
