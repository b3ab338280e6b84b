package com.huawei.service.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.common.res.LocContext;

/**
 * The server settings of the login (SharedPreferences "network_info"), by name: "aut_server_info"
 * is the IM server the app logs in to, "svn_info" the AnyOffice gateway. A server not set there
 * takes the system properties NAME.address and NAME.port (e.g. -Daut_server_info.address=...),
 * as a run or test points the app at its stand-in.
 */
public final class NetworkInfoManager {

    /**
     * The kind of authentication server. This client logs in to the MAA (eSpace) server.
     */
    public enum AutServerType {
        MAA,
        UPORTAL
    }

    private static final NetworkInfoManager INS = new NetworkInfoManager();

    private NetworkInfoManager() {
    }

    public static NetworkInfoManager getIns() {
        return INS;
    }

    private SharedPreferences prefs() {
        return LocContext.getContext().getSharedPreferences("network_info", Context.MODE_PRIVATE);
    }

    public NetworkInfoData getNetworkInfoData(String name) {
        SharedPreferences prefs = prefs();
        String address = prefs.getString(name + ".address", System.getProperty(name + ".address", ""));
        int port = prefs.getInt(name + ".port", Integer.parseInt(System.getProperty(name + ".port", "0")));
        return new NetworkInfoData(address, port);
    }

    public void saveNetworkInfoData(String name, NetworkInfoData data) {
        prefs().edit().putString(name + ".address", data.getAddress()).putInt(name + ".port", data.getPort()).apply();
    }

    /**
     * A server is in use when its address is set.
     */
    public boolean isNetworkOpen(String name) {
        return !TextUtils.isEmpty(getNetworkInfoData(name).getAddress());
    }

    public AutServerType getAutServerType() {
        return AutServerType.MAA;
    }

    public boolean isUportalLogin() {
        return AutServerType.UPORTAL == getAutServerType();
    }
}
