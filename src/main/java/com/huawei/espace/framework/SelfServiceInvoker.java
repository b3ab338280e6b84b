/*
 * Static entry point that starts and stops the app's service and runs work once the service is
 * connected. init must be called first: it wraps the caller's ServiceConnection in
 * ImServiceConnection and gives that wrapper to a new SelfServiceStateImpl, and every other static
 * method here throws NullPointerException before init. callAfterConnected posts the runnable to
 * its handler at once when Services reports a proxy. Otherwise it queues the runnable and asks for
 * the service to start. When the connection arrives, the caller's callback runs first and then
 * every queued message is sent.
 */
package com.huawei.espace.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.huawei.ecs.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Self service invoker. Manages start and stop of the local service.
 *
 */
public class SelfServiceInvoker {

    private static ImServiceConnection connection;

    private static SelfServiceState service;

    private SelfServiceInvoker() {
    }

    /**
     * Calling init again replaces both objects and drops any messages still waiting in the old
     * wrapper's queue.
     */
    public static void init(Context context, ServiceConnection sc){
        connection = new ImServiceConnection(sc);
        service = new SelfServiceStateImpl(context, connection);
    }

    /**
     * start im service
     */
    public static void startImService(boolean isAutoLogin) {
        service.startSelfService(isAutoLogin);
    }


    /**
     * stop im service
     */
    public static void stopImService() {
        service.stopSelfService();
    }

    public static void callAfterConnected(Handler handler, Runnable runnable, boolean isAutoLogin){
        connection.add(handler, runnable, isAutoLogin);
    }


    private static class ImServiceConnection implements ServiceConnection {
        private ServiceConnection connection;

        public ImServiceConnection(ServiceConnection sc) {
            this.connection = sc;
        }

        /**
         * By the time this runs, SelfServiceStateImpl has already stored the proxy in Services.
         * Queued messages are posted to their own handlers, not run here.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connection.onServiceConnected(name, service);
            synchronized (mQueue) {
                for (Message m : mQueue) {
                    m.sendToTarget();
                }
                mQueue.clear();
            }
        }

        /**
         * A disconnect leaves the queue as it is; the state object handles the disconnect itself.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
        private final List<Message> mQueue = new ArrayList<Message>();
        /**
         * The connection check and the enqueue share the mQueue lock with the drain in
         * onServiceConnected. Services is set before that drain takes the lock, so a message
         * queued after a check that saw no proxy is still in the queue when the drain runs.
         */
        public void add(Handler handler, Runnable runnable, boolean isAutoLogin){
            Message msg = Message.obtain(handler, runnable);
            boolean connected;
            synchronized (mQueue) {
                connected = Services.isServiceConnected();
                if (!connected) {
                    mQueue.add(msg);
                }
            }
            if (connected){
                msg.sendToTarget();
            }
            else {
                Logger.info("eSpaceApp", "Wait!");
                // A start is requested on every call made while disconnected; once
                // SelfServiceStateImpl is in its On state, the repeated requests only log.
                startImService(isAutoLogin);
            }
        }
    }
}
