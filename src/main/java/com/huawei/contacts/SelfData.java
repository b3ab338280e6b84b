package com.huawei.contacts;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.R;
import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;

/**
 * The user's own settings and state: whether the IM link is up (for this process), and what is
 * kept in SharedPreferences "self_data" (the version of the app the user logged in with).
 */
public class SelfData {

    private volatile boolean connect;

    private SharedPreferences prefs() {
        return LocContext.getContext().getSharedPreferences("self_data", Context.MODE_PRIVATE);
    }

    /**
     * Whether the app is logged in to the IM server and the link is up.
     */
    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    /**
     * Whether login goes through AnyOffice single sign-on (string use_anyoffice_sso).
     */
    public boolean isUseSsoLogin() {
        return Boolean.parseBoolean(LocContext.getString(R.string.use_anyoffice_sso));
    }

    public void setVersion(String version) {
        prefs().edit().putString("version", version).apply();
    }

    /**
     * The app version the user last logged in with; empty before the first login.
     */
    public String getVersion() {
        return prefs().getString("version", "");
    }

    /**
     * Whether the privacy statement is to be shown: on in this build (string
     * show_privacy_statement) and not yet agreed to.
     */
    public boolean showPrivacyStatement() {
        return isPrivacyStatementOn() && prefs().getBoolean("show_privacy_statement", true);
    }

    public void setShowPrivacyStatement(boolean show) {
        prefs().edit().putBoolean("show_privacy_statement", show).apply();
    }

    /**
     * Whether the updated privacy statement is to be shown: the statement the user agreed to has
     * another tag than this build's (string privacy_statement_tag).
     */
    public boolean showPrivacyStatementUpdate() {
        String tag = LocContext.getString(R.string.privacy_statement_tag);
        return isPrivacyStatementOn() && !tag.equals(prefs().getString("privacy_statement_tag", tag));
    }

    /**
     * false: the user agreed to this build's statement, whose tag is kept.
     */
    public void setShowPrivacyStatementUpdate(boolean show) {
        if (show) {
            prefs().edit().putString("privacy_statement_tag", "").apply();
        } else {
            prefs().edit().putString("privacy_statement_tag",
                    LocContext.getString(R.string.privacy_statement_tag)).apply();
        }
    }

    private boolean isPrivacyStatementOn() {
        return Boolean.parseBoolean(LocContext.getString(R.string.show_privacy_statement));
    }

    /**
     * Whether the login screen offers the server settings (string show_server_setting).
     */
    public boolean isShowServerSettings() {
        return Boolean.parseBoolean(LocContext.getString(R.string.show_server_setting));
    }

    /**
     * Whether the user switched VoIP on.
     */
    public boolean isVoIPSwitchFlag() {
        return prefs().getBoolean("voip_switch_flag", false);
    }

    /**
     * The version of the guide pages the user has seen.
     */
    public void setGuidePagesVerison(int version) {
        prefs().edit().putInt("guide_pages_version", version).apply();
    }

    /**
     * Whether the TLS certificates were downloaded (false once a download failed, until the
     * failure is shown).
     */
    private volatile boolean downTlsSuc = true;

    public boolean isDownTlsSuc() {
        return downTlsSuc;
    }

    public void setDownTlsSuc(boolean downTlsSuc) {
        this.downTlsSuc = downTlsSuc;
    }

    /**
     * When the user last closed the bonus advert (0: never).
     */
    public long getLastShowMyBonusTime() {
        return prefs().getLong("last_show_my_bonus_time", 0L);
    }

    public void setLastShowMyBonusTime(long time) {
        prefs().edit().putLong("last_show_my_bonus_time", time).apply();
    }

    /**
     * Whether the contact list shows only the contacts online.
     */
    public boolean isOnlyShowOnline() {
        return prefs().getBoolean("only_show_online", false);
    }

    /**
     * The time stamp of the contact list last synchronised.
     */
    public void setTimestamp(String timestamp) {
        prefs().edit().putString("timestamp", timestamp).apply();
    }

    /**
     * Forgets the single sign-on state held in memory (none is held: single sign-on goes through
     * the AnyOffice SDK).
     */
    public void clearSso() {
        Logger.debug("eSpaceApp", "sso cleared");
    }

    /**
     * The tones the user chose (ToneSelectActivity): the tone id, 0 none, 1 the default tone, from
     * 2 the offered tone files in order; the default tone until chosen.
     */
    public int getIncomingCallRing() {
        return prefs().getInt("incoming_call_ring", 1);
    }

    public void setIncomingCallRing(int toneId) {
        prefs().edit().putInt("incoming_call_ring", toneId).apply();
    }

    public int getImRing() {
        return prefs().getInt("im_ring", 1);
    }

    public void setImRing(int toneId) {
        prefs().edit().putInt("im_ring", toneId).apply();
    }

    public int getNotifyRing() {
        return prefs().getInt("notify_ring", 1);
    }

    public void setNotifyRing(int toneId) {
        prefs().edit().putInt("notify_ring", toneId).apply();
    }

    public int getVoiceMailRing() {
        return prefs().getInt("voice_mail_ring", 1);
    }

    public void setVoiceMailRing(int toneId) {
        prefs().edit().putInt("voice_mail_ring", toneId).apply();
    }

    /**
     * Whether chats open inside the main screen's frame (TempActivity) rather than on their own.
     */
    public boolean isSupportFragment() {
        return prefs().getBoolean("support_fragment", false);
    }

    /**
     * Whether the phone contacts screen shows the address book: 0 not yet asked (the screen asks),
     * 1 the user agreed to load it.
     */
    public Integer getShowAllLocalContact() {
        return prefs().getInt("show_all_local_contact", 0);
    }

    public void setShowAllLocalContact(int status) {
        prefs().edit().putInt("show_all_local_contact", status).apply();
    }
}
