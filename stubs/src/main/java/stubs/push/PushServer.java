/*
 * Runs a loopback server in which one daemon thread accepts connections and gives each its own
 * daemon thread running a Session. The Session's per-connection state (session id, AES key and IV,
 * encryption flag, account) is filled in by the commands in order: version check, then key
 * exchange, then login, after which heartbeats are counted. Frames are encrypted only after the
 * key-exchange ack has gone out in plain. A session joins the shared sessions list only on a
 * successful login and leaves it when it closes, so notifyMessage and isLoggedIn see only
 * logged-in connections.
 */
package stubs.push;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the push server, which can't be had. Listens on loopback and speaks the push
 * protocol as the app's classes encode it (com.huawei.ecs.mip.proxy.Proxy,
 * com.huawei.push.TcpCirChannelHandlerImpl): frames of a 4-byte length, a version byte, a crypt
 * byte (0 plain, 1 AES/CBC) and a JSON message. It answers the version check (protocol version 3:
 * a session id and its RSA public key), the key exchange (the key material, RSA-encrypted, must
 * begin with the session id; then AES with SHA-256 of the material as key and MD5 of the session
 * id as IV), the login (the account's token; retval -3 otherwise) and heartbeats (-3 when not
 * logged in), and sends a message notice to an account's sessions when asked.
 *
 * From a command line: {@code java stubs.push.PushServer PORT ACCOUNT=TOKEN...}; then each line
 * {@code notify ACCOUNT COUNT [FROM]} on standard input sends a notice.
 */
public final class PushServer {

    public static final int VERSION = 3;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final ServerSocket server;

    private final KeyPair keyPair;

    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();

    private final List<Session> sessions = new CopyOnWriteArrayList<Session>();

    private final Map<String, Integer> heartBeats = new ConcurrentHashMap<String, Integer>();

    private final SecureRandom random = new SecureRandom();

    private volatile int heartbeatSeconds = 300;

    private PushServer(int port) throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /**
     * Starts the server on the port (0: a free one).
     */
    public static PushServer start(int port) throws IOException, GeneralSecurityException {
        final PushServer push = new PushServer(port);
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                push.acceptLoop();
            }
        }, "PushServer");
        accept.setDaemon(true);
        accept.start();
        return push;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException e) {
            System.err.println("PushServer: " + e);
        }
        for (Session s : sessions) {
            s.close();
        }
    }

    /**
     * Lets the account log in with this push token.
     */
    public void addUser(String account, String token) {
        tokens.put(account, token);
    }

    /**
     * The heartbeat interval, in seconds, that logins are told.
     */
    public void setHeartbeatSeconds(int seconds) {
        heartbeatSeconds = seconds;
    }

    public boolean isLoggedIn(String account) {
        for (Session s : sessions) {
            if (account.equals(s.account)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Heartbeats answered for the account so far.
     */
    public int heartBeats(String account) {
        Integer n = heartBeats.get(account);
        return n == null ? 0 : n;
    }

    /**
     * Sends a notice of `count` new messages (the last from `from`; null for none) to every
     * logged-in session of the account, with the user's client marked offline. False when the
     * account has no session.
     */
    public boolean notifyMessage(String account, String from, int count) {
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", "PushNotify");
        msg.addProperty("uiIsOffline", "true");
        msg.addProperty("messageType", 1);
        msg.addProperty("count", count);
        msg.addProperty("from", from);
        msg.addProperty("at", "0");
        boolean sent = false;
        for (Session s : sessions) {
            if (account.equals(s.account) && s.send(msg)) {
                sent = true;
            }
        }
        return sent;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Session session = new Session(server.accept());
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        session.serve();
                    }
                }, "PushServerSession");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    System.err.println("PushServer: " + e);
                }
            }
        }
    }

    private final class Session {
        private final Socket socket;

        private DataOutputStream out;

        private int sessionId;

        private SecretKeySpec key;

        private IvParameterSpec iv;

        private volatile boolean encrypting;

        private volatile String account;

        Session(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    int length = in.readInt();
                    int version = in.readByte();
                    int crypt = in.readByte();
                    byte[] data = new byte[length - 2];
                    in.readFully(data);
                    if (crypt == 1) {
                        data = aes(Cipher.DECRYPT_MODE, data);
                    }
                    handle(version, JsonParser.parseString(new String(data, UTF8)).getAsJsonObject());
                }
            } catch (IOException | GeneralSecurityException | RuntimeException e) {
                close();
            }
        }

        private void handle(int version, JsonObject req) throws GeneralSecurityException {
            String cmd = req.get("cmd").getAsString();
            JsonObject ack = new JsonObject();
            ack.addProperty("cmd", cmd + "Ack");
            ack.add("sno", req.get("sno"));
            int retval = 0;
            if ("PCheckVersion".equals(cmd)) {
                if (version != VERSION) {
                    retval = -1;
                } else {
                    sessionId = 1 + random.nextInt(Integer.MAX_VALUE - 1);
                    ack.addProperty("sessionid", sessionId);
                    ack.addProperty("key", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
                }
            } else if ("PKeyExchange".equals(cmd)) {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
                byte[] material = rsa.doFinal(Base64.getDecoder().decode(req.get("key").getAsString()));
                String sid = String.valueOf(sessionId);
                if (sessionId == 0 || !new String(material, UTF8).startsWith(sid)) {
                    retval = -1;
                } else {
                    key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(material), "AES");
                    iv = new IvParameterSpec(MessageDigest.getInstance("MD5").digest(sid.getBytes(UTF8)));
                }
            } else if ("PLogin".equals(cmd)) {
                String acc = req.get("account").getAsString();
                String token = req.has("token") ? req.get("token").getAsString() : null;
                if (!encrypting || token == null || !token.equals(tokens.get(acc))) {
                    retval = -3;
                } else {
                    account = acc;
                    sessions.add(this);
                    ack.addProperty("heartbeat", heartbeatSeconds);
                }
            } else if ("PHeartBeat".equals(cmd)) {
                if (account == null) {
                    retval = -3;
                } else {
                    Integer n = heartBeats.get(account);
                    heartBeats.put(account, n == null ? 1 : n + 1);
                }
            } else {
                return;
            }
            ack.addProperty("retval", retval);
            send(ack);
            if ("PKeyExchange".equals(cmd) && retval == 0) {
                encrypting = true;
            }
        }

        synchronized boolean send(JsonObject msg) {
            try {
                byte[] data = msg.toString().getBytes(UTF8);
                int crypt = encrypting ? 1 : 0;
                if (encrypting) {
                    data = aes(Cipher.ENCRYPT_MODE, data);
                }
                out.writeInt(data.length + 2);
                out.writeByte(VERSION);
                out.writeByte(crypt);
                out.write(data);
                out.flush();
                return true;
            } catch (IOException | GeneralSecurityException e) {
                close();
                return false;
            }
        }

        private byte[] aes(int mode, byte[] data) throws GeneralSecurityException {
            if (key == null) {
                throw new GeneralSecurityException("no session key");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, iv);
            return cipher.doFinal(data);
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                System.err.println("PushServer: " + e);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        PushServer push = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            String[] user = args[i].split("=", 2);
            push.addUser(user[0], user.length > 1 ? user[1] : "");
        }
        System.out.println("PushServer on 127.0.0.1:" + push.port());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length >= 3 && "notify".equals(parts[0])) {
                boolean sent = push.notifyMessage(parts[1], parts.length > 3 ? parts[3] : null,
                        Integer.parseInt(parts[2]));
                System.out.println(sent ? "sent" : "no session of " + parts[1]);
            }
        }
        push.stop();
    }
}
