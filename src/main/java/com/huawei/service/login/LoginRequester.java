package com.huawei.service.login;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.uportal.TokenAndAutoStrategyEC6;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The link to the IM server and the exchanges on it: JSON lines over TCP, one request line and
 * one reply line ({"cmd":"login","account","password"} and {"cmd":"logout"}; the reply has
 * "status", "desc" and, for a login, "self" and "contacts"). The link stays open from a login
 * that succeeds until the logout.
 */
public class LoginRequester {

    private static final int CONNECT_TIMEOUT = 10000;

    private static final int READ_TIMEOUT = 15000;

    private static TokenAndAutoStrategyEC6 tokenStrategy;

    private Socket socket;

    private BufferedReader in;

    private Writer out;

    /**
     * Sets how requests to the uPortal server get their token; set at start.
     */
    public static synchronized void configTokenAndAuthStrategyUportal(TokenAndAutoStrategyEC6 strategy) {
        tokenStrategy = strategy;
    }

    /**
     * Opens a new link to the server and logs in on it. IOException when the server cannot be
     * reached or does not answer.
     */
    public synchronized JsonObject login(NetworkInfoData server, String account, String password) throws IOException {
        close();
        socket = new Socket();
        socket.connect(new InetSocketAddress(server.getAddress(), server.getPort()), CONNECT_TIMEOUT);
        socket.setSoTimeout(READ_TIMEOUT);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        JsonObject request = new JsonObject();
        request.addProperty("cmd", "login");
        request.addProperty("account", account);
        request.addProperty("password", password);
        return exchange(request);
    }

    /**
     * Tells the server the session ends and closes the link; nothing when there is no link.
     */
    public synchronized void logout() {
        if (socket == null) {
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("cmd", "logout");
        try {
            exchange(request);
        } catch (IOException e) {
            // the link is gone: the session has ended anyway
        } finally {
            close();
        }
    }

    /**
     * Asks the server, on the open link, to add the account as a friend of the signed-in user
     * ({"cmd":"addfriend","account"}). IOException when there is no link or no answer.
     */
    public synchronized JsonObject addFriend(String account) throws IOException {
        if (socket == null) {
            throw new IOException("not logged in to the IM server");
        }
        JsonObject request = new JsonObject();
        request.addProperty("cmd", "addfriend");
        request.addProperty("account", account);
        return exchange(request);
    }

    /**
     * Asks for the user's recent conversations on the open link ({"cmd":"recent"}; the reply has
     * "status" and "recents"). IOException when there is no link or it broke.
     */
    public synchronized JsonObject recent() throws IOException {
        if (socket == null) {
            throw new IOException("not logged in to the IM server");
        }
        JsonObject request = new JsonObject();
        request.addProperty("cmd", "recent");
        return exchange(request);
    }

    /**
     * Asks for the start poster on the open link ({"cmd":"poster"}; the reply has "status" and,
     * when there is one, "poster"). IOException when there is no link or it broke.
     */
    public synchronized JsonObject poster() throws IOException {
        if (socket == null) {
            throw new IOException("not logged in to the IM server");
        }
        JsonObject request = new JsonObject();
        request.addProperty("cmd", "poster");
        return exchange(request);
    }

    /**
     * Sends a group request built by InviteToGroupRequester ({"cmd":"invitetogroup", ...}) on the
     * open link; the reply has "status", "desc" and, when the people were added, "group".
     * IOException when there is no link or no answer.
     */
    public synchronized JsonObject inviteToGroup(JsonObject request) throws IOException {
        if (socket == null) {
            throw new IOException("not logged in to the IM server");
        }
        return exchange(request);
    }

    /**
     * Sets the signed-in user's signature ({"cmd":"setsignature","signature"}), presence
     * ({"cmd":"setstatus","status"}) or head photo ({"cmd":"uploadhead","image"}: the picture in
     * Base64, empty for the default head; the reply has "headId"), or asks for the version history
     * in a language ({"cmd":"versionhistory","la"}; the reply has "content" when there is one), on
     * the open link. IOException when there is no link or no answer.
     */
    public synchronized JsonObject command(String cmd, String field, Object value) throws IOException {
        if (socket == null) {
            throw new IOException("not logged in to the IM server");
        }
        JsonObject request = new JsonObject();
        request.addProperty("cmd", cmd);
        if (value instanceof Number) {
            request.addProperty(field, (Number) value);
        } else {
            request.addProperty(field, (String) value);
        }
        return exchange(request);
    }

    /**
     * Sends a request ServiceProxy built (a chat message, a voice-mail request) on the open link;
     * the reply has "status" and "desc". IOException when there is no link or no answer.
     */
    public synchronized JsonObject request(JsonObject request) throws IOException {
        if (socket == null) {
            throw new IOException("not logged in to the IM server");
        }
        return exchange(request);
    }

    public synchronized void close() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            // closed anyway
        }
        socket = null;
        in = null;
        out = null;
    }

    private JsonObject exchange(JsonObject request) throws IOException {
        out.write(request.toString() + "\n");
        out.flush();
        String line = in.readLine();
        if (line == null) {
            throw new EOFException("IM server closed the link");
        }
        return JsonParser.parseString(line).getAsJsonObject();
    }
}
