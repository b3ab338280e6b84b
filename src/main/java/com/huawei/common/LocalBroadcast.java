package com.huawei.common;

import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.data.base.BaseResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-process broadcast bus. Receivers register for actions; sendBroadcast hands the action
 * and its data, on the sender's thread, first to the registered processors (while the default
 * local receiver is on, see BaseApp) and then to every receiver of the action.
 */
public final class LocalBroadcast {

    private static final LocalBroadcast INS = new LocalBroadcast();

    private final Map<String, List<BaseReceiver>> receivers = new HashMap<String, List<BaseReceiver>>();

    private final List<LocalBroadcastProc> procs = new ArrayList<LocalBroadcastProc>();

    private boolean procActive;

    private LocalBroadcast() {
    }

    public static LocalBroadcast getIns() {
        return INS;
    }

    public synchronized void registerBroadcast(BaseReceiver receiver, String[] actions) {
        if (receiver == null || actions == null) {
            return;
        }
        for (String action : actions) {
            List<BaseReceiver> list = receivers.get(action);
            if (list == null) {
                list = new ArrayList<BaseReceiver>();
                receivers.put(action, list);
            }
            if (!list.contains(receiver)) {
                list.add(receiver);
            }
        }
    }

    public synchronized void unRegisterBroadcast(BaseReceiver receiver, String[] actions) {
        if (receiver == null || actions == null) {
            return;
        }
        for (String action : actions) {
            List<BaseReceiver> list = receivers.get(action);
            if (list != null) {
                list.remove(receiver);
                if (list.isEmpty()) {
                    receivers.remove(action);
                }
            }
        }
    }

    public synchronized void registerBroadcastProc(LocalBroadcastProc proc) {
        if (proc != null && !procs.contains(proc)) {
            procs.add(proc);
        }
    }

    /**
     * Turns the hand-over to the processors on or off (BaseApp's default local receiver).
     */
    public synchronized void setProcActive(boolean active) {
        procActive = active;
    }

    public void sendBroadcast(String action, BaseData data) {
        List<LocalBroadcastProc> procList;
        List<BaseReceiver> receiverList;
        synchronized (this) {
            procList = procActive ? new ArrayList<LocalBroadcastProc>(procs)
                    : new ArrayList<LocalBroadcastProc>();
            List<BaseReceiver> list = receivers.get(action);
            receiverList = list == null ? new ArrayList<BaseReceiver>() : new ArrayList<BaseReceiver>(list);
        }
        for (LocalBroadcastProc proc : procList) {
            proc.onProc(action, data);
        }
        for (BaseReceiver receiver : receiverList) {
            receiver.onReceive(action, data);
        }
    }

    /**
     * Sees every broadcast before its receivers do.
     */
    public interface LocalBroadcastProc {
        void onProc(String action, BaseData data);
    }

    /**
     * The data of a broadcast that answers a request: its action, the request's result
     * (1 when the request went through) and the server's reply.
     */
    public static class ReceiveData extends BaseData {

        private static final long serialVersionUID = 1L;

        public String action;

        public int result;

        public BaseResponseData data;

        public boolean isSameAction(String otherAction) {
            return action != null && action.equals(otherAction);
        }

        /**
         * True when the request went through (result 1) and the server answered success.
         */
        public boolean check() {
            return 1 == result && data != null
                    && ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS == data.getStatus();
        }
    }
}
