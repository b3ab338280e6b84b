/*
 * Binder contract through which the UI process drives PushService in the push process. On the
 * calling side, Stub.Proxy writes the interface token and any arguments into a Parcel and makes a
 * transaction with a fixed code. On the service side, Stub.onTransact checks the token, calls the
 * matching method and writes an empty reply. The codes and the order of the parcel fields must
 * match on both sides.
 */
package com.huawei.push.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * What the app's UI process asks of PushService (in the push process) through its binder: take
 * these push settings, reconnect, or end.
 */
public interface Ipush extends IInterface {

    void startPush(IPushConfig config) throws RemoteException;

    void resume() throws RemoteException;

    void end() throws RemoteException;

    abstract class Stub extends Binder implements Ipush {
        private static final String DESCRIPTOR = "com.huawei.push.ipc.Ipush";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, so the Proxy and onTransact sides must use
         * these same constants.
         */
        static final int TRANSACTION_START_PUSH = IBinder.FIRST_CALL_TRANSACTION;

        static final int TRANSACTION_RESUME = IBinder.FIRST_CALL_TRANSACTION + 1;

        static final int TRANSACTION_END = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service itself when it is in this process, else a proxy that calls it through the
         * binder.
         */
        public static Ipush asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process, the Stub is found here and its methods are called directly,
            // with no parcel.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof Ipush) {
                return (Ipush) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_START_PUSH:
                    data.enforceInterface(DESCRIPTOR);
                    // The int in front tells whether a config follows: 0 means startPush gets
                    // null.
                    startPush(data.readInt() != 0 ? IPushConfig.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_RESUME:
                    data.enforceInterface(DESCRIPTOR);
                    resume();
                    break;
                case TRANSACTION_END:
                    data.enforceInterface(DESCRIPTOR);
                    end();
                    break;
                default:
                    // Unknown codes go to Binder, which also handles its own system transactions.
                    return super.onTransact(code, data, reply, flags);
            }
            // This reply is what reply.readException() reads on the calling side.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements Ipush {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void startPush(IPushConfig config) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (config != null) {
                    // Writing 1 then the config, or only 0, is the layout that onTransact reads
                    // back.
                    data.writeInt(1);
                    config.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_START_PUSH, data);
            }

            @Override
            public void resume() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(TRANSACTION_RESUME, data);
            }

            @Override
            public void end() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(TRANSACTION_END, data);
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes the call wait for the reply, so exceptions written on the
                    // service side are raised here.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled, including the caller's `data`, so callers must
                    // not use it after call().
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
