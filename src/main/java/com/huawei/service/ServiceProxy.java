package com.huawei.service;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.data.AddFriendResp;
import com.huawei.data.InviteToGroupResp;
import com.huawei.data.base.BaseResponseData;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.function.RecentConversationFunc;
import com.huawei.msghandler.maabusiness.InviteToGroupRequester;
import com.huawei.service.login.LoginError;
import com.huawei.service.login.LoginErrorResp;
import com.huawei.service.login.LoginRequester;
import com.huawei.service.login.LoginState;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;
import com.huawei.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The screens' handle on the IM service: login to and logout from the IM server of the login
 * settings ("aut_server_info"). Results go out as local broadcasts (LocalBroadcast.ReceiveData):
 * "com.huawei.espace.service.connecttoserver" (result 1: logged in, 0: the server could not be
 * reached, see LoginState), "com.huawei.espace.service.loginACKError" (the server refused; data is
 * the LoginErrorResp) and "com.huawei.espace.module.login_out_success".
 */
public class ServiceProxy {

    private final LoginRequester requester = new LoginRequester();

    /**
     * Logs in with the account and password, on the caller's thread (not the main thread).
     */
    public void login(String account, String password) {
        NetworkInfoData server = NetworkInfoManager.getIns().getNetworkInfoData("aut_server_info");
        JsonObject reply;
        try {
            if (TextUtils.isEmpty(server.getAddress()) || server.getPort() <= 0) {
                throw new IOException("no IM server in the login settings");
            }
            reply = requester.login(server, account, password);
        } catch (IOException e) {
            Logger.error("eSpaceService", "connect to IM server failed: " + e);
            requester.close();
            SelfDataHandler.getIns().getSelfData().setConnect(false);
            LoginState.instance().onConnectFailed(LoginError.CONNECT_ERROR);
            broadcast("com.huawei.espace.service.connecttoserver", 0, null);
            return;
        }
        ResponseCodeHandler.ResponseCode code = codeOf(reply.get("status").getAsInt());
        String desc = text(reply, "desc");
        LoginState.instance().onLoginReply(code, desc, reply.has("updating") && reply.get("updating").getAsBoolean());
        if (ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS != code) {
            requester.close();
            broadcast("com.huawei.espace.service.loginACKError", 0,
                    new LoginErrorResp(code, desc, text(reply, "forgetPasswordURL")));
            return;
        }
        ContactLogic.getIns().setLoginData(reply);
        ConstGroupManager.ins().setGroups(reply.getAsJsonArray("groups"));
        CommonVariables.getIns().setFirstLogin(false);
        SelfDataHandler.getIns().getSelfData().setConnect(true);
        broadcast("com.huawei.espace.service.connecttoserver", 1, null);
    }

    /**
     * The user's recent conversations from the IM server, into RecentConversationFunc, on the
     * caller's thread (not the main thread). false when the server could not give them.
     */
    public boolean loadRecentConversations() {
        try {
            JsonObject reply = requester.recent();
            if (reply.get("status").getAsInt() != ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.value()) {
                Logger.error("eSpaceService", "recent conversations refused: " + text(reply, "desc"));
                return false;
            }
            RecentConversationFunc.getIns().setRecents(reply.getAsJsonArray("recents"));
            return true;
        } catch (IOException e) {
            Logger.error("eSpaceService", "recent conversations failed: " + e);
            return false;
        }
    }

    /**
     * The start poster from the IM server, on the caller's thread (not the main thread): its image
     * is saved in dir (named by FileUtil.createPosterName) and its data kept in AccountShare, then
     * "com.huawei.espace.service.getposter" is sent (result 1). Nothing when the server has none.
     */
    public void loadPoster(File dir) {
        try {
            JsonObject reply = requester.poster();
            if (reply.get("status").getAsInt() != ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.value()
                    || !reply.has("poster")) {
                return;
            }
            JsonObject poster = reply.getAsJsonObject("poster");
            String id = poster.get("id").getAsString();
            long timestamp = poster.get("timestamp").getAsLong();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, FileUtil.createPosterName(id, timestamp)))) {
                out.write(Base64.decode(poster.get("image").getAsString(), Base64.DEFAULT));
            }
            AccountShare.getIns().setPoster(id, timestamp, poster.get("begin").getAsLong(),
                    poster.get("end").getAsLong());
            broadcast("com.huawei.espace.service.getposter", 1, null);
        } catch (IOException e) {
            Logger.error("eSpaceService", "poster failed: " + e);
        }
    }

    /**
     * Ends the session: the server is told, the link closed, and the screens told.
     * isLogout: true for a logout, false when the app exits.
     */
    public void logout(boolean isLogout) {
        sendLogoutToServer(isLogout);
        broadcast("com.huawei.espace.module.login_out_success", 1, null);
    }

    /**
     * Tells the server the session ends and closes the link.
     */
    public void sendLogoutToServer(boolean isLogout) {
        Logger.info("eSpaceService", "logout from IM server, logout=" + isLogout);
        SelfDataHandler.getIns().getSelfData().setConnect(false);
        requester.logout();
    }

    /**
     * Asks the IM server to add the account as a friend, on the caller's thread (not the main
     * thread). Tells "com.huawei.espace.service.addfriend": result 1 with the AddFriendResp when
     * the server answered (status REQUEST_SUCCESS when added), 0 when it could not be reached.
     */
    public void addFriend(String account) {
        JsonObject reply;
        try {
            reply = requester.addFriend(account);
        } catch (IOException e) {
            Logger.error("eSpaceService", "add friend failed: " + e);
            broadcast("com.huawei.espace.service.addfriend", 0, null);
            return;
        }
        boolean added = reply.get("status").getAsInt() == ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.value();
        broadcast("com.huawei.espace.service.addfriend", 1,
                new AddFriendResp(added ? ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS : null, text(reply, "desc")));
    }

    /**
     * Sends a request to join a group (or invite people into it) to the IM server, on the caller's
     * thread (not the main thread). Tells "com.huawei.espace.service.inviteto_join_group": result
     * 1 with the InviteToGroupResp when the server answered (a group joined is added to
     * ConstGroupManager), 0 when it could not be reached.
     */
    public void inviteToGroup(InviteToGroupRequester request) {
        JsonObject reply;
        try {
            reply = requester.inviteToGroup(request.toJson());
        } catch (IOException e) {
            Logger.error("eSpaceService", "invite to group failed: " + e);
            broadcast("com.huawei.espace.service.inviteto_join_group", 0, null);
            return;
        }
        ResponseCodeHandler.ResponseCode code = codeOf(reply.get("status").getAsInt());
        if (ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS == code && reply.has("group")) {
            ConstGroupManager.ins().addGroup(reply.getAsJsonObject("group"));
        }
        broadcast("com.huawei.espace.service.inviteto_join_group", 1, new InviteToGroupResp(code, text(reply, "desc")));
    }

    private static ResponseCodeHandler.ResponseCode codeOf(int value) {
        for (ResponseCodeHandler.ResponseCode code : ResponseCodeHandler.ResponseCode.values()) {
            if (code.value() == value) {
                return code;
            }
        }
        throw new IllegalArgumentException("unknown status " + value);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static void broadcast(String action, int result, BaseResponseData data) {
        LocalBroadcast.ReceiveData rec = new LocalBroadcast.ReceiveData();
        rec.action = action;
        rec.result = result;
        rec.data = data;
        LocalBroadcast.getIns().sendBroadcast(action, rec);
    }
}
