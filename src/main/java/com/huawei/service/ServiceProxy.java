package com.huawei.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.common.res.LocContext;
import com.huawei.config.PackageConfiguration;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.data.AddFriendResp;
import com.huawei.data.ExecuteResult;
import com.huawei.data.InviteToGroupResp;
import com.huawei.data.QueryVersionHistoryResp;
import com.huawei.data.UploadHeadPhotoParam;
import com.huawei.data.UploadHeadPhotoResp;
import com.huawei.data.base.BaseResponseData;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mip.msg.QueryVersionHistory;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.function.RecentConversationFunc;
import com.huawei.espace.module.headphoto.HeadPhotoUtil;
import com.huawei.msghandler.maabusiness.InviteToGroupRequester;
import com.huawei.push.PushService;
import com.huawei.push.ipc.IPushConfig;
import com.huawei.push.ipc.Ipush;
import com.huawei.push.ipc.PushServerInfo;
import com.huawei.service.login.LoginError;
import com.huawei.service.login.LoginErrorResp;
import com.huawei.service.login.LoginRequester;
import com.huawei.service.login.LoginState;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;
import com.huawei.utils.ByteStreams;
import com.huawei.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The screens' handle on the IM service: login to and logout from the IM server of the login
 * settings ("aut_server_info"). Results go out as local broadcasts (LocalBroadcast.ReceiveData):
 * "com.huawei.espace.service.connecttoserver" (result 1: logged in, 0: the server could not be
 * reached, see LoginState), "com.huawei.espace.service.loginACKError" (the server refused; data is
 * the LoginErrorResp) and "com.huawei.espace.module.login_out_success". The push service gets the
 * push settings of the login reply ("push": address, port, token) and loses them on logout.
 */
public class ServiceProxy {

    private final LoginRequester requester = new LoginRequester();

    /**
     * Logs in with the account and password, on the caller's thread (not the main thread).
     */
    public void login(String account, String password) {
        NetworkInfoData server = NetworkInfoManager.getIns().getNetworkInfoData("aut_server_info");
        JsonObject reply;
        ResponseCodeHandler.ResponseCode code;
        try {
            if (TextUtils.isEmpty(server.getAddress()) || server.getPort() <= 0) {
                throw new IOException("no IM server in the login settings");
            }
            reply = requester.login(server, account, password);
            code = codeOf(reply.get("status").getAsInt());
        } catch (IOException | IllegalArgumentException e) {
            Logger.error("eSpaceService", "connect to IM server failed: " + e);
            requester.close();
            SelfDataHandler.getIns().getSelfData().setConnect(false);
            LoginState.instance().onConnectFailed(LoginError.CONNECT_ERROR);
            broadcast("com.huawei.espace.service.connecttoserver", 0, null);
            return;
        }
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
        if (reply.has("push")) {
            JsonObject push = reply.getAsJsonObject("push");
            IPushConfig config = new IPushConfig();
            config.setAccount(account);
            config.setpLoginToken(text(push, "token"));
            config.setPushAbility(1);
            config.setLanguage(DeviceManager.getCurLanaguageForServer());
            config.getPushServerInfos().add(new PushServerInfo(text(push, "address"), push.get("port").getAsInt(), 0));
            handToPush(config);
        }
    }

    /**
     * Binds the push service (process ":push", when the build uses the app's own push) and hands it
     * the settings; enabled ones start it, as a UI session.
     */
    private static void handToPush(final IPushConfig config) {
        if (!PackageConfiguration.isOpenPush() || PackageConfiguration.isOpenHuaweiPush()) {
            return;
        }
        final Context context = LocContext.getContext();
        context.bindService(new Intent(context, PushService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    Ipush push = Ipush.Stub.asInterface(binder);
                    if (push != null) {
                        push.startPush(config);
                        if (config.isEnable()) {
                            PushService.startPushService(context, "uiSession");
                        }
                    }
                } catch (RemoteException e) {
                    Logger.error("eSpaceService", e);
                }
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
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
     * Tells the server the session ends and closes the link; a logout also ends push.
     */
    public void sendLogoutToServer(boolean isLogout) {
        Logger.info("eSpaceService", "logout from IM server, logout=" + isLogout);
        SelfDataHandler.getIns().getSelfData().setConnect(false);
        requester.logout();
        if (isLogout) {
            handToPush(new IPushConfig());
        }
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

    /**
     * Sends a message resource to an account or a group (to) through the IM server, on the
     * caller's thread (not the main thread): {"cmd":"sendmessage","to","mediaType","content"},
     * with "fileName" and the file's bytes in Base64 ("data") for a local file, and "forwardOf"
     * when it forwards a chat message. true when the server took it.
     */
    public boolean sendMessage(String to, MediaResource resource, String forwardOf) {
        JsonObject request = new JsonObject();
        request.addProperty("cmd", "sendmessage");
        request.addProperty("to", to);
        request.addProperty("mediaType", resource.getMediaType());
        request.addProperty("content", resource.getOriginalContent());
        if (forwardOf != null) {
            request.addProperty("forwardOf", forwardOf);
        }
        try {
            if (resource.getLocalPath() != null) {
                File file = new File(resource.getLocalPath());
                request.addProperty("fileName", file.getName());
                try (FileInputStream in = FileUtil.newFileInputStream(file.getPath())) {
                    request.addProperty("data", Base64.encodeToString(ByteStreams.toByteArray(in), Base64.NO_WRAP));
                }
            }
            JsonObject reply = requester.request(request);
            if (!isSuccess(reply)) {
                Logger.error("eSpaceService", "message to " + to + " refused: " + text(reply, "desc"));
                return false;
            }
            return true;
        } catch (IOException e) {
            Logger.error("eSpaceService", "message to " + to + " failed: " + e);
            return false;
        }
    }

    /**
     * A request about one of the user's voice mails, on the caller's thread (not the main thread):
     * {"cmd":"voicemailaudio","id"} (the reply has the recording in Base64, "audio"),
     * {"cmd":"delvoicemail","id"} or {"cmd":"transmitvoicemail","id","to"} (to: the account to
     * forward it to; null for the others). The server's reply, null when it could not be reached.
     */
    public JsonObject voiceMail(String cmd, String id, String to) {
        JsonObject request = new JsonObject();
        request.addProperty("cmd", cmd);
        request.addProperty("id", id);
        if (to != null) {
            request.addProperty("to", to);
        }
        try {
            return requester.request(request);
        } catch (IOException e) {
            Logger.error("eSpaceService", cmd + " failed: " + e);
            return null;
        }
    }

    /**
     * Sets the user's signature on the IM server, on a pool thread. Tells
     * "com.huawei.espace.service.setsignature": result 1 with the server's status (REQUEST_SUCCESS
     * when it was set), 0 with no status when the server could not be reached. A cancelled
     * request tells nothing.
     */
    public ExecuteResult setSignature(final String signature) {
        final ExecuteResult result = new ExecuteResult(true);
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                JsonObject reply = ask(result, "setsignature", "signature", signature);
                if (!result.isCancelled()) {
                    broadcast("com.huawei.espace.service.setsignature", reply == null ? 0 : 1,
                            new Reply(reply == null ? null : codeOf(reply.get("status").getAsInt()), text(reply, "desc")));
                }
            }
        });
        return result;
    }

    /**
     * Sets the user's presence (see PersonalContact.getStatus) on the IM server, on a pool thread;
     * once the server took it, it is the user's own. Tells
     * "com.huawei.espace.service.setstatus": result 1 when set, 0 when not.
     */
    public ExecuteResult setStatus(final int status) {
        final ExecuteResult result = new ExecuteResult(true);
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                JsonObject reply = ask(result, "setstatus", "status", status);
                boolean set = reply != null && isSuccess(reply);
                if (set) {
                    ContactLogic.getIns().getMyContact().setStatus(status);
                }
                if (!result.isCancelled()) {
                    broadcast("com.huawei.espace.service.setstatus", set ? 1 : 0, null);
                }
            }
        });
        return result;
    }

    /**
     * Sends a new head photo (no bytes: back to the default head) to the IM server, on a pool
     * thread; the photo the server took is kept as the user's head file (HeadPhotoUtil). Tells
     * "com.huawei.espace.service.set_headphoto": result 1 with the UploadHeadPhotoResp (the new
     * head id, empty for the default head) when taken, 0 when not.
     */
    public ExecuteResult sendUploadHeadPhotoRequest(final UploadHeadPhotoParam param) {
        final ExecuteResult result = new ExecuteResult(true);
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                JsonObject reply = ask(result, "uploadhead", "image", Base64.encodeToString(param.getDatas(), Base64.NO_WRAP));
                boolean taken = reply != null && isSuccess(reply);
                String headId = taken ? text(reply, "headId") : "";
                if (taken && !headId.isEmpty()) {
                    try {
                        File file = HeadPhotoUtil.getIns().getHeadFile(param.getEspaceNumber(), headId);
                        FileUtil.createPath(file.getParent());
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(param.getDatas());
                        }
                    } catch (IOException e) {
                        Logger.error("eSpaceService", "head photo not kept: " + e);
                    }
                }
                if (!result.isCancelled()) {
                    broadcast("com.huawei.espace.service.set_headphoto", taken ? 1 : 0, new UploadHeadPhotoResp(
                            reply == null ? null : codeOf(reply.get("status").getAsInt()), text(reply, "desc"), headId));
                }
            }
        });
        return result;
    }

    /**
     * Asks the IM server for the version history in the request's language, on a pool thread.
     * Tells "com.huawei.espace.service.queryversionhistory": result 1 with the
     * QueryVersionHistoryResp (no content when the server has none, desc says so) when the server
     * answered, 0 when not.
     */
    public ExecuteResult queryVersionHistory(final QueryVersionHistory query) {
        final ExecuteResult result = new ExecuteResult(true);
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                JsonObject reply = ask(result, "versionhistory", "la", query.getLa());
                boolean answered = reply != null && isSuccess(reply);
                if (!result.isCancelled()) {
                    broadcast("com.huawei.espace.service.queryversionhistory", answered ? 1 : 0, new QueryVersionHistoryResp(
                            reply == null ? null : codeOf(reply.get("status").getAsInt()), text(reply, "desc"),
                            answered && reply.has("content") ? reply.get("content").getAsString() : null));
                }
            }
        });
        return result;
    }

    /**
     * The server's reply to a command, null when the server could not be reached or the request
     * was cancelled before it went out.
     */
    private JsonObject ask(ExecuteResult result, String cmd, String field, Object value) {
        if (result.isCancelled()) {
            return null;
        }
        try {
            return requester.command(cmd, field, value);
        } catch (IOException e) {
            Logger.error("eSpaceService", cmd + " failed: " + e);
            return null;
        }
    }

    private static boolean isSuccess(JsonObject reply) {
        return reply.get("status").getAsInt() == ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.value();
    }

    /**
     * A reply that carries only the server's status and text.
     */
    private static final class Reply extends BaseResponseData {
        private static final long serialVersionUID = 1L;

        Reply(ResponseCodeHandler.ResponseCode status, String desc) {
            this.status = status;
            this.desc = desc;
        }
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
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static void broadcast(String action, int result, BaseResponseData data) {
        LocalBroadcast.ReceiveData rec = new LocalBroadcast.ReceiveData();
        rec.action = action;
        rec.result = result;
        rec.data = data;
        LocalBroadcast.getIns().sendBroadcast(action, rec);
    }
}
