/*
 * Routes the app's launch. It reads the launch extras from the incoming intent and strips them,
 * then does one of two things: it shows the privacy statement in an inflated WebView, or it
 * forwards those extras to the main, login or start-to-login screen. The choice depends on three
 * things: whether other activities are already on ActivityStack, whether the statement or its
 * update is pending, and whether a URL token was parsed. Both forwarding helpers copy the same
 * extras from the fields and then pop this activity. Accepting the statement clears both pending
 * flags; declining ends the process.
 */
package com.huawei.espace.module.start.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import com.braralio.dfht.customs.R;
import com.huawei.config.PackageConfiguration;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.espace.extend.tbs.service.TbsService;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.login.ui.LoginActivity;
import com.huawei.espace.module.main.ui.MainActivity;
import com.huawei.os.ActivityStack;
import com.huawei.utils.permission.PermissionLog;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;

public class StartActivity extends BaseActivity {
    private String eSpaceNumToChat;

    private String strLaunchSpaceUrlToken = "";

    private MediaResource mediaResource;

    private boolean isBackgroundLaunch = false;

    private int shareMessageType;

    private ArrayList<String> eSpaceNumList;

    private boolean isRegisterVoipAheadOfLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so any use of the flag during the base class's onCreate
        // already sees false.
        setCallServiceFlag(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_lyt);
        // More than one stack entry means other screens are already open, so an existing
        // MainActivity is reordered to the front instead of running the start-to-login flow.
        if (ActivityStack.getIns().getSize() > 1) {
            if (ActivityStack.getIns().contain(MainActivity.class)) {
                PermissionLog.getsInstance().info("eSpaceApp", "[SSO] To Main");
                goToOtherActivity(MainActivity.class);
            } else if (SelfDataHandler.getIns().getSelfData()
                    .showPrivacyStatement()) {
                showPrivacyStatement();
            } else if (SelfDataHandler.getIns().getSelfData()
                    .showPrivacyStatementUpdate()) {
                showPrivacyStatementUpdate();
            } else {
                PermissionLog.getsInstance().info("eSpaceApp", "[SSO] To Login");
                goToOtherActivity(LoginActivity.class);
            }
        } else {
            // Cold start order: the statement comes first, then its update, then the URL token,
            // and otherwise the start-to-login screen.
            if(SelfDataHandler.getIns().getSelfData().showPrivacyStatement()) {
                showPrivacyStatement();
            } else if (SelfDataHandler.getIns().getSelfData().showPrivacyStatementUpdate()) {
                showPrivacyStatementUpdate();
            } else if (!TextUtils.isEmpty(strLaunchSpaceUrlToken)) {
                PermissionLog.getsInstance().info("eSpaceApp", "[SSO] To Login");
                goToOtherActivity(LoginActivity.class);
            } else {
                PermissionLog.getsInstance().info("eSpaceApp", "[SSO] To SLogin");
                goToStartLoginActivity();
            }
        }
    }

    /**
     * Inflates the statement layout, loads the statement page and wires both buttons; the flow
     * stops here until the user presses one of them.
     */
    private void showPrivacyStatement() {
        PermissionLog.getsInstance().info("eSpaceApp", "[SSO] To PS");
        ViewStub vStub = findViewById(R.id.privacy_statement_view_vs);
        vStub.inflate();
        initWebView();
        initAgreeButton();
    }

    /**
     * Same as showPrivacyStatement without the log line. Both inflate the same ViewStub, which can
     * be inflated only once, and onCreate calls at most one of them.
     */
    private void showPrivacyStatementUpdate() {
        ViewStub vStub = findViewById(R.id.privacy_statement_view_vs);
        vStub.inflate();
        initWebView();
        initAgreeButton();
    }

    @Override
    public boolean isSupportStatusTheme() {
        return false;
    }

    @Override
    public boolean supportSwipe() {
        return false;
    }

    @Override
    public void initializeData() {
        // Order: TBS preloading starts first, then the forwarded extras are read, then the
        // background-launch flags.
        preLoadingTbs();
        getIntentData();
        handleBackgroundLaunch();
    }

    @Override
    public void initializeComposition() {
        PermissionLog.getsInstance().debug("eSpaceApp", "Do nothing!");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so this screen cannot be left with the back key;
        // other keys go to the base class.
        return (KeyEvent.KEYCODE_BACK == keyCode)
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public void clearData() {
        PermissionLog.getsInstance().debug("eSpaceApp", "Do nothing!");
    }

    private void handleBackgroundLaunch() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        isBackgroundLaunch = intent.getBooleanExtra(
            "background_launch", false);
        isRegisterVoipAheadOfLogin = intent.getBooleanExtra("register_voip_ahead_of_login", false);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            PermissionLog.getsInstance().error("eSpaceApp", "intent null.");
            return;
        }
        try {
            // Each extra is read and then removed from the intent, so after this the values live
            // on only in these fields, which the goTo helpers forward.
            eSpaceNumToChat = intent
                    .getStringExtra("eSpaceNumber");
            intent.removeExtra("eSpaceNumber");
            PermissionLog.getsInstance().info("eSpaceApp", "[sso] here ... ");
            String launchSpaceUrl = intent
                    .getStringExtra("URL");
            intent.removeExtra("URL");
            // The parsed token decides the login branch in onCreate and is forwarded under the key
            // UrlToken rather than URL.
            strLaunchSpaceUrlToken = ParseURL.getToken(launchSpaceUrl);

            eSpaceNumList = intent
                    .getStringArrayListExtra("eSpaceNumberList");
            intent.removeExtra("eSpaceNumberList");
            mediaResource = (MediaResource) intent
                    .getSerializableExtra("mediaResource");
            // Defaults to 0 when the extra is absent; this extra is not removed.
            shareMessageType = intent.getIntExtra("share_message_type", 0);
        } catch (ClassCastException e) {
            PermissionLog.getsInstance().error("eSpaceApp", e.toString());
        } catch (Exception e) {
            PermissionLog.getsInstance().error("eSpaceApp", e);
        }
    }

    private void initAgreeButton() {
        findViewById(R.id.single_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing both flags keeps either statement from being shown on the next
                        // launch.
                        SelfDataHandler.getIns().getSelfData()
                                .setShowPrivacyStatement(false);
                        SelfDataHandler.getIns().getSelfData()
                                .setShowPrivacyStatementUpdate(false);
                        goToStartLoginActivity();
                    }
                });

        findViewById(R.id.not_single_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining pops every other activity, then this one, and ends the process
                        // with status 0.
                        ActivityStack.getIns().popupAllExcept(StartActivity.this);
                        ActivityStack.getIns().popup(StartActivity.this);
                        System.exit(0);
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebView webView = findViewById(R.id.privacy_statement_webview);
        // These named JavaScript interfaces are removed before JavaScript is enabled for the
        // statement page.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.loadUrl(getUrl());
    }

    private String getUrl() {
        return PackageConfiguration.getPrivacyStatementUrl();
    }

    private void goToStartLoginActivity() {
        // Uses a fixed action and no flags, unlike goToOtherActivity, but forwards the same seven
        // extras.
        startActivity(new Intent(StartActivity.this, StartToLoginActivity.class)
                .setAction("com.huawei.espace.module.chat.chatfragment")
            .putExtra("eSpaceNumber", eSpaceNumToChat)
            .putExtra("mediaResource", mediaResource)
            .putExtra("share_message_type", shareMessageType)
            .putExtra("UrlToken", strLaunchSpaceUrlToken)
            .putExtra("background_launch", isBackgroundLaunch)
            .putExtra("register_voip_ahead_of_login", isRegisterVoipAheadOfLogin)
            .putStringArrayListExtra("eSpaceNumberList", eSpaceNumList));
        ActivityStack.getIns().popup(this);
    }

    private void goToOtherActivity(Class<?> cls) {
        // REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a
        // second one.
        startActivity(new Intent(StartActivity.this, cls)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("eSpaceNumber", eSpaceNumToChat)
            .putExtra("mediaResource", mediaResource)
            .putExtra("share_message_type", shareMessageType)
            .putExtra("UrlToken", strLaunchSpaceUrlToken)
            .putExtra("background_launch", isBackgroundLaunch)
            .putExtra("register_voip_ahead_of_login", isRegisterVoipAheadOfLogin)
            .putStringArrayListExtra("eSpaceNumberList", eSpaceNumList));
        ActivityStack.getIns().popup(this);
    }

    /**
     * TbS预加载
     */
    private void preLoadingTbs(){
        // The TBS service starts only when QbSdk reports X5 cannot be loaded first time; from
        // Android O on, the start uses startForegroundService.
        if (!QbSdk.canLoadX5FirstTimeThirdApp(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, TbsService.class));
            } else {
                startService(new Intent(this, TbsService.class));
            }
        }
    }
}
