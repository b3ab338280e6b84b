package stubs.im;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM (UC) server the app logs in to (the "aut_server_info" address and port of
 * the login settings), on 127.0.0.1. The app's LoginRequester speaks to it in JSON lines over TCP,
 * one request line and one reply line:
 * <pre>
 * {"cmd":"login","account":A,"password":P} -> {"status":0,"self":{...},"contacts":[{...}]}
 *                                          or {"status":S,"desc":D}
 * {"cmd":"addfriend","account":A}         -> {"status":0} or {"status":-1,"desc":D}
 * {"cmd":"poster"}                         -> {"status":0,"poster":{"id","timestamp","begin","end","image"}}
 * {"cmd":"recent"}                         -> {"status":0,"recents":[{"uid","name","content","time","unread"}]}
 * {"cmd":"invitetogroup","groupId":G,"inviteList":[A...],...}
 *                                          -> {"status":0,"group":{"id","name"}} or {"status":S,"desc":D}
 * {"cmd":"setsignature","signature":S}   -> {"status":0}
 * {"cmd":"setstatus","status":N}          -> {"status":0}
 * {"cmd":"uploadhead","image":BASE64}      -> {"status":0,"headId":H} (no image: the default head, H "")
 * {"cmd":"versionhistory","la":"ZH"|"EN"}  -> {"status":0,"content":HTML} or {"status":0,"desc":D}
 * {"cmd":"sendmessage","to":A|G,"mediaType":N,"content":C[,"fileName","data":BASE64][,"forwardOf"]}
 *                                          -> {"status":0} or {"status":-1,"desc":D}
 * {"cmd":"voicemailaudio","id":I}         -> {"status":0,"audio":BASE64} or {"status":-1,"desc":D}
 * {"cmd":"delvoicemail","id":I}           -> {"status":0} or {"status":-1,"desc":D}
 * {"cmd":"transmitvoicemail","id":I,"to":A} -> {"status":0} or {"status":-1,"desc":D}
 * {"cmd":"logout"}                         -> {"status":0}, then the link is closed
 * </pre>
 * status is the app's ResponseCode value (0 success, 4 disabled account, 13 wrong account or
 * password). The accounts are the "users" of the data file (loginName, password, name, cellPhone,
 * email, department, disabled), shared with the customs stand-in when both run together, so a
 * password changed there is the one checked here; a user's contacts are the other users. The login
 * reply also carries the data file's "ability" (what the IM server lets users do), the user's
 * "otherInfo", and the push server of the data's "push" ({"address","port"}) with the user's
 * "pushToken" as "token", when both are there. A user's recent
 * conversations come from the data file's "messages" ({"from","to","content","time","read"}):
 * the last message with each other person, newest first, and how many of theirs are unread. The
 * start poster is the data file's "poster" (image in Base64); none when it has none. Groups are
 * the data file's "groups" ({"id","name","members":[loginName...],"capacity","dissolved"}); the
 * login reply lists the user's ("groups": [{"id","name"}]), and invitetogroup adds the listed
 * accounts to a group (kept while the server runs): status 11 when the group is unknown or
 * dissolved, 10 when one of them is a member already, 9 when they would pass its capacity.
 * The signed-in user's signature, presence and head photo (its id and picture) are kept in the
 * user while the server runs and given with the person ("signature", "status", "head"). The
 * version history is the data file's "versionHistory" (an HTML page per language).
 * sendmessage adds the message (with "from" and "time", unread) to the data's "messages" when it
 * is to a user, or to its "groupMessages" (with "group") when it is to one of the sender's groups;
 * -1 for any other recipient. Voice mails are the data's "voiceMails" ({"id","owner","from","name",
 * "time" (seconds),"duration" (seconds),"status","importLevel",...}, as the app's voice-mail list
 * reads them); a user reaches only his own (owner). Their recording is a silent WAV as long as
 * the voice mail; transmitvoicemail gives another user a copy (id "I-A", unread), delvoicemail
 * drops it (kept while the server runs).
 *
 * Start (see README, Stand-ins): java -cp CLASSES:GSON_JAR stubs.im.ImServer [port [data.json]]
 */
public class ImServer {

    private static final int SUCCESS = 0;

    private static final int DISABLED_ACCOUNT = 4;

    private static final int ACCOUNT_OR_PASSWORD_ERROR = 13;

    private static final int GROUP_FULL = 9;

    private static final int GROUP_MEMBER_EXISTS = 10;

    private static final int GROUP_DISSOLVED = 11;

    private static final Gson GSON = new Gson();

    private final ServerSocket server;

    private final JsonObject data;

    /** The last head id given. */
    private int headCount;

    private ImServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "im-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts on port (0: a free one) with the user data of the customs stand-in's data file. */
    public static ImServer start(int port) throws IOException {
        return start(port, ImServer.class.getResourceAsStream("/stubs/customs/customs-data.json"));
    }

    public static ImServer start(int port, InputStream dataFile) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(dataFile, StandardCharsets.UTF_8)) {
            return start(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** Starts on the given data; its "users" are read at each login, so changes to them count. */
    public static ImServer start(int port, JsonObject data) throws IOException {
        return new ImServer(port, data);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8011;
        ImServer im = args.length > 1 ? start(port, new FileInputStream(args[1])) : start(port);
        System.out.println("IM stand-in: 127.0.0.1:" + im.port()
                + " (run the app with -Daut_server_info.address=127.0.0.1 -Daut_server_info.port=" + im.port() + ")");
        Thread.currentThread().join();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException e) {
            // closing anyway
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                Thread session = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "im-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client link: answers each request line until logout or the client closes. */
    private void serve(Socket socket) {
        String account = null;
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject request = JsonParser.parseString(line).getAsJsonObject();
                String cmd = text(request, "cmd");
                JsonObject reply;
                if ("login".equals(cmd)) {
                    reply = login(text(request, "account"), text(request, "password"));
                    if (reply.get("status").getAsInt() == SUCCESS) {
                        account = text(request, "account");
                    }
                } else if ("addfriend".equals(cmd)) {
                    reply = addFriend(account, text(request, "account"));
                } else if ("poster".equals(cmd)) {
                    reply = account == null ? status(-1, "not logged in") : poster();
                } else if ("recent".equals(cmd)) {
                    reply = account == null ? status(-1, "not logged in") : recent(account);
                } else if ("invitetogroup".equals(cmd)) {
                    reply = account == null ? status(-1, "not logged in") : inviteToGroup(request);
                } else if ("setsignature".equals(cmd) || "setstatus".equals(cmd) || "uploadhead".equals(cmd)) {
                    reply = account == null ? status(-1, "not logged in") : setSelf(account, cmd, request);
                } else if ("versionhistory".equals(cmd)) {
                    reply = account == null ? status(-1, "not logged in") : versionHistory(text(request, "la"));
                } else if ("sendmessage".equals(cmd)) {
                    reply = account == null ? status(-1, "not logged in") : sendMessage(account, request);
                } else if ("voicemailaudio".equals(cmd) || "delvoicemail".equals(cmd) || "transmitvoicemail".equals(cmd)) {
                    reply = account == null ? status(-1, "not logged in") : voiceMail(account, cmd, request);
                } else if ("logout".equals(cmd)) {
                    reply = status(SUCCESS, "");
                } else {
                    reply = status(-1, "unknown cmd " + cmd);
                }
                System.out.println("im: [" + cmd + "] " + (account == null ? text(request, "account") : account)
                        + " -> " + reply.get("status").getAsInt());
                out.write(GSON.toJson(reply) + "\n");
                out.flush();
                if ("logout".equals(cmd)) {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("im: link closed: " + e);
        }
    }

    private JsonObject login(String account, String password) {
        synchronized (data) {
            JsonObject user = null;
            for (JsonElement e : data.getAsJsonArray("users")) {
                if (account.equals(text(e.getAsJsonObject(), "loginName"))) {
                    user = e.getAsJsonObject();
                }
            }
            if (user == null || !password.equals(text(user, "password"))) {
                return status(ACCOUNT_OR_PASSWORD_ERROR, "账号或密码错误");
            }
            if (user.has("disabled") && user.get("disabled").getAsBoolean()) {
                return status(DISABLED_ACCOUNT, "账号已被冻结，请联系管理员");
            }
            JsonObject reply = status(SUCCESS, "");
            reply.add("self", person(user));
            JsonArray contacts = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("users")) {
                if (e != user) {
                    JsonObject contact = person(e.getAsJsonObject());
                    contact.addProperty("friend", friends(user).contains(e.getAsJsonObject().get("loginName")) ? 1 : 0);
                    contacts.add(contact);
                }
            }
            reply.add("contacts", contacts);
            JsonArray groups = new JsonArray();
            for (JsonElement e : groups()) {
                if (e.getAsJsonObject().getAsJsonArray("members").contains(user.get("loginName"))) {
                    groups.add(group(e.getAsJsonObject()));
                }
            }
            reply.add("groups", groups);
            if (data.has("ability")) {
                reply.add("ability", data.get("ability"));
            }
            if (user.has("otherInfo")) {
                reply.add("otherInfo", user.get("otherInfo"));
            }
            if (data.has("push") && user.has("pushToken")) {
                JsonObject push = data.getAsJsonObject("push").deepCopy();
                push.add("token", user.get("pushToken"));
                reply.add("push", push);
            }
            return reply;
        }
    }

    private JsonObject recent(String account) {
        synchronized (data) {
            Map<String, JsonObject> last = new HashMap<>();
            Map<String, Integer> unread = new HashMap<>();
            JsonArray messages = data.has("messages") ? data.getAsJsonArray("messages") : new JsonArray();
            for (JsonElement e : messages) {
                JsonObject m = e.getAsJsonObject();
                boolean mine = account.equals(text(m, "from"));
                if (!mine && !account.equals(text(m, "to"))) {
                    continue;
                }
                String peer = mine ? text(m, "to") : text(m, "from");
                JsonObject kept = last.get(peer);
                if (kept == null || m.get("time").getAsLong() >= kept.get("time").getAsLong()) {
                    last.put(peer, m);
                }
                if (!mine && !(m.has("read") && m.get("read").getAsBoolean())) {
                    unread.merge(peer, 1, Integer::sum);
                }
            }
            List<JsonObject> recents = new ArrayList<>();
            for (Map.Entry<String, JsonObject> entry : last.entrySet()) {
                JsonObject r = new JsonObject();
                r.addProperty("uid", entry.getKey());
                r.addProperty("name", nameOf(entry.getKey()));
                r.addProperty("content", text(entry.getValue(), "content"));
                r.addProperty("time", entry.getValue().get("time").getAsLong());
                r.addProperty("unread", unread.getOrDefault(entry.getKey(), 0));
                recents.add(r);
            }
            recents.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            JsonObject reply = status(SUCCESS, "");
            JsonArray list = new JsonArray();
            recents.forEach(list::add);
            reply.add("recents", list);
            return reply;
        }
    }

    /** Keeps a message to a user or a group of the sender (see the class comment). */
    private JsonObject sendMessage(String account, JsonObject request) {
        synchronized (data) {
            String to = text(request, "to");
            JsonObject message = request.deepCopy();
            message.remove("cmd");
            message.addProperty("from", account);
            message.addProperty("time", System.currentTimeMillis());
            message.addProperty("read", false);
            for (JsonElement e : data.getAsJsonArray("users")) {
                if (to.equals(text(e.getAsJsonObject(), "loginName"))) {
                    list("messages").add(message);
                    return status(SUCCESS, "");
                }
            }
            for (JsonElement e : groups()) {
                JsonObject group = e.getAsJsonObject();
                if (to.equals(text(group, "id")) && group.getAsJsonArray("members").contains(new JsonPrimitive(account))) {
                    message.remove("to");
                    message.addProperty("group", to);
                    list("groupMessages").add(message);
                    return status(SUCCESS, "");
                }
            }
            return status(-1, "no such account or group: " + to);
        }
    }

    /** A request about one of the user's voice mails (see the class comment). */
    private JsonObject voiceMail(String account, String cmd, JsonObject request) {
        synchronized (data) {
            JsonArray mails = list("voiceMails");
            JsonObject mail = null;
            for (JsonElement e : mails) {
                JsonObject m = e.getAsJsonObject();
                if (text(m, "id").equals(text(request, "id")) && account.equals(text(m, "owner"))) {
                    mail = m;
                }
            }
            if (mail == null) {
                return status(-1, "no such voice mail: " + text(request, "id"));
            }
            JsonObject reply = status(SUCCESS, "");
            if ("voicemailaudio".equals(cmd)) {
                reply.addProperty("audio", Base64.getEncoder().encodeToString(silentWav(mail.get("duration").getAsInt())));
            } else if ("delvoicemail".equals(cmd)) {
                mails.remove(mail);
            } else {
                String to = text(request, "to");
                boolean user = false;
                for (JsonElement e : data.getAsJsonArray("users")) {
                    user |= to.equals(text(e.getAsJsonObject(), "loginName"));
                }
                if (!user) {
                    return status(-1, "no such account: " + to);
                }
                JsonObject copy = mail.deepCopy();
                copy.addProperty("id", text(mail, "id") + "-" + to);
                copy.addProperty("owner", to);
                copy.addProperty("status", 0);
                mails.add(copy);
            }
            return reply;
        }
    }

    /** A WAV file of silence, 8 kHz, 8 bits, mono, the seconds long. */
    private static byte[] silentWav(int seconds) {
        int size = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    /** The data's array of the name, made when it has none. */
    private JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private JsonObject poster() {
        synchronized (data) {
            JsonObject reply = status(SUCCESS, "");
            if (data.has("poster")) {
                reply.add("poster", data.get("poster"));
            }
            return reply;
        }
    }

    /**
     * Keeps the signed-in user's new signature, presence or head photo (a new head id for each
     * photo, "" for the default head).
     */
    private JsonObject setSelf(String account, String cmd, JsonObject request) {
        synchronized (data) {
            JsonObject user = null;
            for (JsonElement e : data.getAsJsonArray("users")) {
                if (account.equals(text(e.getAsJsonObject(), "loginName"))) {
                    user = e.getAsJsonObject();
                }
            }
            JsonObject reply = status(SUCCESS, "");
            if ("setsignature".equals(cmd)) {
                user.addProperty("signature", text(request, "signature"));
            } else if ("setstatus".equals(cmd)) {
                user.addProperty("status", request.get("status").getAsInt());
            } else {
                String image = text(request, "image");
                String headId = image.isEmpty() ? "" : String.valueOf(++headCount);
                user.addProperty("head", headId);
                user.addProperty("headImage", image);
                reply.addProperty("headId", headId);
            }
            return reply;
        }
    }

    private JsonObject versionHistory(String la) {
        synchronized (data) {
            JsonObject pages = data.has("versionHistory") ? data.getAsJsonObject("versionHistory") : new JsonObject();
            JsonObject reply = status(SUCCESS, pages.has(la) ? "" : "暂无版本历史");
            if (pages.has(la)) {
                reply.addProperty("content", pages.get(la).getAsString());
            }
            return reply;
        }
    }

    private String nameOf(String account) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (account.equals(text(e.getAsJsonObject(), "loginName"))) {
                return text(e.getAsJsonObject(), "name");
            }
        }
        return account;
    }

    /**
     * Adds the account to the friends of the signed-in user (kept in the user's "friends" while
     * the server runs): status 0, or -1 when no one is signed in on the link or the account is
     * not another user.
     */
    private JsonObject addFriend(String self, String account) {
        synchronized (data) {
            if (self == null) {
                return status(-1, "未登录");
            }
            JsonObject user = null;
            JsonObject friend = null;
            for (JsonElement e : data.getAsJsonArray("users")) {
                String loginName = text(e.getAsJsonObject(), "loginName");
                if (loginName.equals(self)) {
                    user = e.getAsJsonObject();
                } else if (loginName.equals(account)) {
                    friend = e.getAsJsonObject();
                }
            }
            if (user == null || friend == null) {
                return status(-1, "账号" + account + "不存在");
            }
            if (!friends(user).contains(friend.get("loginName"))) {
                friends(user).add(friend.get("loginName"));
            }
            return status(SUCCESS, "");
        }
    }

    /** Adds the request's inviteList to its group (see the class comment for the statuses). */
    private JsonObject inviteToGroup(JsonObject request) {
        synchronized (data) {
            JsonObject group = null;
            for (JsonElement e : groups()) {
                if (text(e.getAsJsonObject(), "id").equals(text(request, "groupId"))) {
                    group = e.getAsJsonObject();
                }
            }
            if (group == null || (group.has("dissolved") && group.get("dissolved").getAsBoolean())) {
                return status(GROUP_DISSOLVED, "群组不存在或已解散");
            }
            JsonArray members = group.getAsJsonArray("members");
            JsonArray invited = request.getAsJsonArray("inviteList");
            for (JsonElement account : invited) {
                if (members.contains(account)) {
                    return status(GROUP_MEMBER_EXISTS, "成员已在群组中");
                }
            }
            if (group.has("capacity") && members.size() + invited.size() > group.get("capacity").getAsInt()) {
                return status(GROUP_FULL, "群成员达到上限");
            }
            members.addAll(invited);
            JsonObject reply = status(SUCCESS, "");
            reply.add("group", group(group));
            return reply;
        }
    }

    private JsonArray groups() {
        return data.has("groups") ? data.getAsJsonArray("groups") : new JsonArray();
    }

    /** What the app keeps of a group. */
    private static JsonObject group(JsonObject group) {
        JsonObject g = new JsonObject();
        g.addProperty("id", text(group, "id"));
        g.addProperty("name", text(group, "name"));
        return g;
    }

    /** The loginNames of the user's friends. */
    private static JsonArray friends(JsonObject user) {
        if (!user.has("friends")) {
            user.add("friends", new JsonArray());
        }
        return user.getAsJsonArray("friends");
    }

    /** What the app shows of a person: the account is the eSpace number. */
    private static JsonObject person(JsonObject user) {
        JsonObject p = new JsonObject();
        p.addProperty("espaceNumber", text(user, "loginName"));
        p.addProperty("name", text(user, "name"));
        p.addProperty("departmentName", text(user, "department"));
        p.addProperty("mobile", text(user, "cellPhone"));
        p.addProperty("email", text(user, "email"));
        p.addProperty("signature", text(user, "signature"));
        p.addProperty("head", text(user, "head"));
        if (user.has("status")) {
            p.addProperty("status", user.get("status").getAsInt());
        }
        return p;
    }

    private static JsonObject status(int status, String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("desc", desc);
        return reply;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
