package com.huawei.ecs.mip.proxy;

import com.huawei.ecs.mip.common.ArgMsg;
import com.huawei.ecs.mip.common.BaseMsg;
import com.huawei.ecs.mtk.log.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The client end of the push protocol on the current link: the session id, the encryption in
 * force, and the requests waiting for their answers.
 * A message goes out as one byte of crypt type (0 plain, 1 AES/CBC) and then its JSON text, in
 * UTF-8, encrypted under type 1 with the key SHA-256(key material) and the IV MD5(IV material).
 */
public final class Proxy {

    /**
     * The error a request gets when it cannot go out: no link, or writing failed.
     */
    public static final int ERR_LINK = -5;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final Map<Integer, AckHandler> PENDING = new HashMap<Integer, AckHandler>();

    private static int sessionid;

    private static int cryptType;

    private static SecretKeySpec key;

    private static IvParameterSpec iv;

    private static Link link;

    private static int lastSno;

    private Proxy() {
    }

    /**
     * Where the messages go: the open connection.
     */
    public interface Link {
        void send(byte[] payload) throws IOException;
    }

    /**
     * Gets the answer to a request, or the error that kept it from being sent.
     */
    public interface AckHandler {
        void onAck(BaseMsg ack);

        void onError(BaseMsg request, int error);
    }

    /**
     * A server's address.
     */
    public static class Address {
        private final String ip;

        private final int port;

        public Address(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        public String getIp() {
            return ip;
        }

        public int getPort() {
            return port;
        }

        @Override
        public String toString() {
            return ip + ":" + port;
        }
    }

    public static synchronized void setSessionid(int id) {
        sessionid = id;
    }

    public static synchronized String sessionidString() {
        return String.valueOf(sessionid);
    }

    /**
     * Type 0 sends plain text; type 1 encrypts with a key and IV made from the given material.
     */
    public static synchronized void setCryptType(int type, byte[] keyMaterial, byte[] ivMaterial)
            throws GeneralSecurityException {
        if (type == 1) {
            key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyMaterial), "AES");
            iv = new IvParameterSpec(MessageDigest.getInstance("MD5").digest(ivMaterial));
        } else {
            key = null;
            iv = null;
        }
        cryptType = type;
    }

    public static synchronized void attach(Link newLink) {
        link = newLink;
        PENDING.clear();
    }

    /**
     * Forgets the link if it is still the current one, with the requests that wait on it.
     */
    public static synchronized void detach(Link oldLink) {
        if (link == oldLink) {
            link = null;
            PENDING.clear();
        }
    }

    /**
     * Sends the request with the next sequence number; its answer goes to the handler.
     */
    public static void send(ArgMsg msg, AckHandler handler) {
        synchronized (Proxy.class) {
            if (link != null) {
                msg.setSno(++lastSno);
                PENDING.put(lastSno, handler);
                try {
                    link.send(seal(msg.encode().getBytes(UTF8)));
                    return;
                } catch (IOException | GeneralSecurityException e) {
                    Logger.error("PushService", e);
                    PENDING.remove(lastSno);
                }
            }
        }
        handler.onError(msg, ERR_LINK);
    }

    /**
     * Reads a message that came in. An answer goes to the handler of its request and null is
     * returned; any other message (a notice) is returned. A message that cannot be read throws.
     */
    public static BaseMsg receive(byte[] payload) throws IOException {
        AckHandler handler;
        BaseMsg msg;
        synchronized (Proxy.class) {
            try {
                msg = BaseMsg.decode(new String(open(payload), UTF8));
            } catch (GeneralSecurityException | RuntimeException e) {
                throw new IOException("unreadable message", e);
            }
            handler = PENDING.remove(msg.getSno());
        }
        if (handler == null) {
            return msg;
        }
        handler.onAck(msg);
        return null;
    }

    private static byte[] seal(byte[] text) throws GeneralSecurityException {
        byte[] data = text;
        if (cryptType == 1) {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            data = cipher.doFinal(text);
        }
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) cryptType;
        System.arraycopy(data, 0, out, 1, data.length);
        return out;
    }

    private static byte[] open(byte[] payload) throws GeneralSecurityException {
        if (payload.length == 0) {
            throw new GeneralSecurityException("empty message");
        }
        if (payload[0] == 0) {
            if (key != null) {
                throw new GeneralSecurityException("plain message after the key exchange");
            }
            return Arrays.copyOfRange(payload, 1, payload.length);
        }
        if (key == null) {
            throw new GeneralSecurityException("encrypted message before the key exchange");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(payload, 1, payload.length - 1);
    }
}
