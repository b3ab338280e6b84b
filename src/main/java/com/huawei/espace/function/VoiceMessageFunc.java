package com.huawei.espace.function;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.common.res.LocContext;
import com.huawei.concurrent.ThreadManager;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.data.entity.VoiceMsgEntity;
import com.huawei.espace.data.voicemessage.VoiceMsgHandler;
import com.huawei.espace.framework.Services;
import com.huawei.service.ServiceProxy;
import com.huawei.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * Voice mail of the signed-in user.
 */
public final class VoiceMessageFunc {
    private static final VoiceMessageFunc INS = new VoiceMessageFunc();

    private VoiceMessageFunc() {
    }

    public static VoiceMessageFunc getIns() {
        return INS;
    }

    /**
     * Drops the session's voice-mail state; nothing of it is held before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "voice mail data cleared");
    }

    // ----- voice mail: playing (on the main thread), the list, delete and forward -----

    /**
     * The data of the voice-mail broadcasts: the voice mail (msgId), and for the answers to
     * delete and forward, the result (1 the server answered, 0 it could not be reached) and the
     * server's status (REQUEST_SUCCESS when done, null when refused) and text.
     */
    public static class VoiceMsgReceiveData extends BaseData {
        private static final long serialVersionUID = 1L;

        public String msgId;

        public int result;

        public ResponseCodeHandler.ResponseCode respCode;

        public String describe;
    }

    private static final int STATUS_INIT = 0;

    private static final int STATUS_PLAY = 1;

    private static final int STATUS_PAUSE = 2;

    /**
     * How far fast forward and rewind move, in milliseconds.
     */
    private static final int SEEK_STEP = 5000;

    private volatile int voiceMsgStatus = STATUS_INIT;

    /**
     * The voice mail asked to play (its recording may still be coming) or playing.
     */
    private volatile String playId;

    private MediaPlayer player;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && voiceMsgStatus == STATUS_PLAY) {
                broadcast("local_voicemessage_updatemsgtime", playId);
                mainHandler().postDelayed(this, 1000);
            }
        }
    };

    private Handler handler;

    private synchronized Handler mainHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Tells the position each second from now on, while playing.
     */
    private void startTick() {
        mainHandler().removeCallbacks(tick);
        mainHandler().postDelayed(tick, 1000);
    }

    public void registerBroadcast(BaseReceiver receiver, String[] actions) {
        LocalBroadcast.getIns().registerBroadcast(receiver, actions);
    }

    public void unRegisterBroadcast(BaseReceiver receiver, String[] actions) {
        LocalBroadcast.getIns().unRegisterBroadcast(receiver, actions);
    }

    public boolean isVoiceMsgStatusInit() {
        return voiceMsgStatus == STATUS_INIT;
    }

    public boolean isVoiceMsgStatusPlay() {
        return voiceMsgStatus == STATUS_PLAY;
    }

    public boolean isVoiceMsgStatusPause() {
        return voiceMsgStatus == STATUS_PAUSE;
    }

    /**
     * Plays the voice mail, from the init state only: its recording comes from the IM server
     * (kept in the cache folder), then plays; the voice mail is then read. Each change of state
     * is told ("local_voicemessage_updatestatus"), and the position each second while playing
     * ("local_voicemessage_updatemsgtime"). Nothing plays when the recording cannot be had.
     */
    public void playMessage(final VoiceMsgEntity msg) {
        if (voiceMsgStatus != STATUS_INIT) {
            return;
        }
        final String id = msg.getId();
        playId = id;
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                final File file = fetchRecording(id);
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!id.equals(playId) || voiceMsgStatus != STATUS_INIT) {
                            return;
                        }
                        if (file == null) {
                            playId = null;
                            return;
                        }
                        start(msg, file);
                    }
                });
            }
        });
    }

    private File fetchRecording(String id) {
        ServiceProxy service = Services.getService();
        JsonObject reply = service == null ? null : service.voiceMail("voicemailaudio", id, null);
        if (reply == null || reply.get("status").getAsInt() != ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.value()) {
            Logger.error("eSpaceApp", "no recording of voice mail " + id);
            return null;
        }
        File file = new File(new File(LocContext.getContext().getCacheDir(), "voicemail"), id);
        FileUtil.createPath(file.getParent());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(reply.get("audio").getAsString(), Base64.DEFAULT));
            return file;
        } catch (IOException e) {
            Logger.error("eSpaceApp", "voice mail " + id + " not kept: " + e);
            return null;
        }
    }

    private void start(VoiceMsgEntity msg, File file) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(file.getPath());
            mp.prepare();
        } catch (IOException e) {
            Logger.error("eSpaceApp", "voice mail " + msg.getId() + " cannot play: " + e);
            mp.release();
            playId = null;
            return;
        }
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                String id = playId;
                release();
                broadcast("local_voicemessage_updatestatus", id);
            }
        });
        mp.start();
        player = mp;
        voiceMsgStatus = STATUS_PLAY;
        msg.setStatus(1);
        broadcast("local_voicemessage_updatestatus", msg.getId());
        startTick();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        playId = null;
        voiceMsgStatus = STATUS_INIT;
    }

    /**
     * Pauses the voice mail playing, or goes on with the one paused.
     */
    public void pauseMessage(VoiceMsgEntity msg) {
        if (player == null) {
            return;
        }
        if (voiceMsgStatus == STATUS_PLAY) {
            player.pause();
            voiceMsgStatus = STATUS_PAUSE;
        } else if (voiceMsgStatus == STATUS_PAUSE) {
            player.start();
            voiceMsgStatus = STATUS_PLAY;
            startTick();
        }
        broadcast("local_voicemessage_updatestatus", playId);
    }

    /**
     * Stops the voice mail when it is the one asked to play or playing; false when it is not.
     */
    public boolean stopMessage(VoiceMsgEntity msg) {
        if (msg == null || msg.getId() == null || !msg.getId().equals(playId)) {
            return false;
        }
        release();
        broadcast("local_voicemessage_updatestatus", msg.getId());
        return true;
    }

    public void fastForwardMessage(VoiceMsgEntity msg) {
        seek(msg, SEEK_STEP);
    }

    public void rewindMessage(VoiceMsgEntity msg) {
        seek(msg, -SEEK_STEP);
    }

    private void seek(VoiceMsgEntity msg, int step) {
        if (player == null || !msg.getId().equals(playId)) {
            return;
        }
        int position = Math.max(0, Math.min(player.getCurrentPosition() + step, player.getDuration()));
        player.seekTo(position);
        broadcast("local_voicemessage_updatemsgtime", playId);
    }

    /**
     * How far the voice mail has played, in seconds; 0 when it is not the one playing.
     */
    public int getPlayTimeCount(String id) {
        MediaPlayer mp = player;
        return mp != null && id != null && id.equals(playId) ? mp.getCurrentPosition() / 1000 : 0;
    }

    /**
     * Whether the voice mail is the first of the list (VoiceMsgHandler, newest first).
     */
    public boolean isFirstMessage(VoiceMsgEntity msg) {
        return VoiceMsgHandler.getIns().getPostion(msg.getId()) == 0;
    }

    public boolean isLastMessage(VoiceMsgEntity msg) {
        return VoiceMsgHandler.getIns().getPostion(msg.getId()) == VoiceMsgHandler.getIns().getAllMessage().size() - 1;
    }

    /**
     * The voice mail after it in the list (older), null at the end.
     */
    public VoiceMsgEntity queryNextMessage(VoiceMsgEntity msg) {
        return VoiceMsgHandler.getIns().queryNext(msg);
    }

    public VoiceMsgEntity queryPrevMessage(VoiceMsgEntity msg) {
        return VoiceMsgHandler.getIns().queryPre(msg);
    }

    /**
     * Deletes the voice mail on the IM server, on a pool thread; once deleted it leaves the list.
     * Tells "local_voicemessage_delmessageresp", then, when deleted, "local_voicemessage_msglist".
     */
    public void delMessage(final String id) {
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                VoiceMsgReceiveData data = ask("delvoicemail", id, null);
                boolean deleted = data.respCode == ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS;
                if (deleted) {
                    VoiceMsgHandler.getIns().delMessage(Collections.singletonList(id));
                }
                LocalBroadcast.getIns().sendBroadcast("local_voicemessage_delmessageresp", data);
                if (deleted) {
                    broadcast("local_voicemessage_msglist", id);
                }
            }
        });
    }

    /**
     * Forwards the voice mail to the account through the IM server, on a pool thread. Tells
     * "local_voicemessage_transmitmsgresp".
     */
    public void transmitMessage(final String account, final String id) {
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                LocalBroadcast.getIns().sendBroadcast("local_voicemessage_transmitmsgresp",
                        ask("transmitvoicemail", id, account));
            }
        });
    }

    private static VoiceMsgReceiveData ask(String cmd, String id, String to) {
        ServiceProxy service = Services.getService();
        JsonObject reply = service == null ? null : service.voiceMail(cmd, id, to);
        VoiceMsgReceiveData data = new VoiceMsgReceiveData();
        data.msgId = id;
        data.result = reply == null ? 0 : 1;
        if (reply != null) {
            data.respCode = reply.get("status").getAsInt() == ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS.value()
                    ? ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS : null;
            data.describe = reply.has("desc") ? reply.get("desc").getAsString() : "";
        }
        return data;
    }

    private static void broadcast(String action, String id) {
        VoiceMsgReceiveData data = new VoiceMsgReceiveData();
        data.msgId = id;
        LocalBroadcast.getIns().sendBroadcast(action, data);
    }

    /**
     * The voice message being played, if any.
     */
    private volatile MediaResource curPlayMessage;

    public MediaResource getCurPlayMessage() {
        return curPlayMessage;
    }

    /**
     * Stops playing the message (nothing when it is not the one playing).
     */
    public void stopMessage(MediaResource message) {
        if (message != null && message == curPlayMessage) {
            curPlayMessage = null;
            Logger.debug("eSpaceApp", "voice message stopped");
        }
    }
}
