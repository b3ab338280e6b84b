/*
 * Runs one push connection at a time on its own daemon thread and reports its events to the
 * IPushCallBack. connect() closes any previous Connection before making a new one, and every
 * public method is synchronized on the handler, so `current` changes under one lock.
 * Connection.run() tries the addresses in turn, then reads frames until the socket fails or is
 * closed. Requests go out through Connection.send(), which Proxy calls once the connection is
 * attached. Each frame's length counts the version byte, so a 10-byte message goes out with length
 * 11.
 */
package com.huawei.push;

import com.huawei.ecs.mip.common.BaseMsg;
import com.huawei.ecs.mip.msg.PushNotify;
import com.huawei.ecs.mip.proxy.Proxy;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.push.maahandler.IPushCallBack;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * The push connection over TCP. connect() takes the next unused address group and, on a thread
 * of its own, connects to the first address of it that answers, then reads the messages. A frame
 * is a 4-byte length, a byte with the protocol version, then the message (see Proxy).
 */
class TcpCirChannelHandlerImpl implements ITcpCirChannelHandler {

    /**
     * Limit for each address in milliseconds; a group of three addresses that never answer can
     * take up to 30 seconds before connectedNotify(false).
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;

    private Connection current;

    @Override
    public synchronized boolean isConnectConnecting() {
        // True from the moment a Connection is made until its address loop ends, whether an
        // address was reached or not.
        return current != null && current.connecting;
    }

    @Override
    public synchronized void connect(IPushCallBack handler) {
        // Closing first means the old reader thread sees `closed` and does not report
        // connectUnreachable for a connection that was replaced on purpose.
        shutDownConnect();
        current = new Connection(PushAddressDRManager.getIns().useValidAddress(), handler);
        Thread thread = new Thread(current, "PushConnection");
        // A daemon thread does not keep the process alive if the connection is still trying or
        // reading.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public synchronized void shutDownConnect() {
        if (current != null) {
            current.close();
            current = null;
        }
    }

    @Override
    public synchronized String getMaaAddress() {
        // Null before any address is reached and after shutDownConnect.
        return current == null ? null : current.address;
    }

    private static final class Connection implements Runnable, Proxy.Link {
        private final List<Proxy.Address> addresses;

        private final IPushCallBack handler;

        /**
         * Read by other threads through isConnectConnecting, hence volatile.
         */
        private volatile boolean connecting = true;

        /**
         * Set by close() from another thread; run() checks it after each attempt and after reading
         * ends.
         */
        private volatile boolean closed;

        private volatile Socket socket;

        private volatile String address;

        private DataOutputStream out;

        Connection(List<Proxy.Address> addresses, IPushCallBack handler) {
            this.addresses = addresses;
            this.handler = handler;
        }

        @Override
        public void run() {
            Proxy.Address reached = null;
            for (Proxy.Address addr : addresses) {
                Socket s = new Socket();
                // Published before connect() so that close() can close this socket and end a
                // connect attempt that is still blocking.
                socket = s;
                try {
                    s.connect(new InetSocketAddress(addr.getIp(), addr.getPort()), CONNECT_TIMEOUT);
                    reached = addr;
                    break;
                } catch (IOException e) {
                    Logger.info("PushService", "Push DR : " + addr + " not reached: " + e.getMessage());
                    closeQuietly(s);
                }
                // Checked only after a failed attempt; a successful one breaks out and is caught
                // by the check after the loop.
                if (closed) {
                    return;
                }
            }
            connecting = false;
            if (closed) {
                closeQuietly(socket);
                return;
            }
            if (reached == null) {
                handler.connectedNotify(false);
                return;
            }
            address = reached.toString();
            try {
                // `out` is set before Proxy.attach, so send() never finds it unset once Proxy can
                // reach this link.
                out = new DataOutputStream(socket.getOutputStream());
                Proxy.attach(this);
                handler.tcpConnectedAddress(reached.getIp());
                handler.connectedNotify(true);
                // Returns only by an IOException: the end of the stream, a bad length, or the
                // socket closed by close().
                read(new DataInputStream(socket.getInputStream()));
            } catch (IOException e) {
                Logger.info("PushService", "push connection lost: " + e.getMessage());
            }
            Proxy.detach(this);
            closeQuietly(socket);
            // A close() on purpose sets `closed` first, so only a lost connection is reported.
            if (!closed) {
                handler.connectUnreachable();
            }
        }

        private void read(DataInputStream in) throws IOException {
            while (true) {
                int length = in.readInt();
                // The length must cover at least the version byte.
                if (length < 1) {
                    throw new IOException("bad frame length " + length);
                }
                // Skips the protocol version byte; the rest of the length is the message.
                in.readByte();
                byte[] payload = new byte[length - 1];
                in.readFully(payload);
                BaseMsg msg = Proxy.receive(payload);
                if (msg != null && PushNotify.CMD.equals(msg.getCmd())) {
                    handler.onPushNotify(new PushNotify(msg));
                }
            }
        }

        @Override
        public synchronized void send(byte[] payload) throws IOException {
            if (closed || out == null) {
                throw new IOException("push connection closed");
            }
            out.writeInt(payload.length + 1);
            out.writeByte(handler.getTCPVersion());
            out.write(payload);
            out.flush();
        }

        void close() {
            closed = true;
            Proxy.detach(this);
            closeQuietly(socket);
        }

        private static void closeQuietly(Socket s) {
            if (s == null) {
                return;
            }
            try {
                s.close();
            } catch (IOException e) {
                Logger.error("PushService", e);
            }
        }
    }
}
