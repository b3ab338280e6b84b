package com.huawei.espace.framework.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;

import com.braralio.dfht.customs.R;
import com.huawei.ecs.mtk.log.Logger;

import java.io.IOException;

/**
 * Sounds of the app: the key tones of the dial pad, the tones the settings offer, and the
 * player of a tone being tried out.
 */
public final class MediaUtil {

    /**
     * How long a key tone sounds, in milliseconds.
     */
    private static final int KEY_TONE_MS = 150;

    /**
     * The tone files (raw resources, ".wav") the ring and notice settings offer.
     */
    private static final String[] TONES = {"charm_bell.wav", "dingdong.wav", "dudu.wav",
        "echo.wav", "guitar.wav", "harmonics.wav", "jingling.wav", "light_bell.wav", "news.wav",
        "rainbow.wav", "ringaring.wav", "thrumming.wav"};

    private static MediaUtil ins;

    private ToneGenerator toneGenerator;

    /**
     * Plays a tone being tried out; null when none plays.
     */
    private MediaPlayer player;

    private MediaUtil() {
    }

    public static synchronized MediaUtil getInstance() {
        if (ins == null) {
            ins = new MediaUtil();
        }
        return ins;
    }

    /**
     * The tone files offered for the setting of that row (toneSetLayout: incoming calls, 1:
     * instant messages, 2: group notices, 3: voice mail); every setting offers the same files.
     */
    public static String[] getTones(int layoutId) {
        return TONES.clone();
    }

    /**
     * Sounds the DTMF tone of the dial pad key with that view id (callZero to callNine, callX
     * for *, callJ for #).
     */
    public synchronized void playSound(int keyViewId) {
        int tone = toneOf(keyViewId);
        if (tone < 0) {
            return;
        }
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, ToneGenerator.MAX_VOLUME / 2);
            } catch (RuntimeException e) {
                Logger.warn("eSpaceApp", "no tone generator: " + e.getMessage());
                return;
            }
        }
        toneGenerator.startTone(tone, KEY_TONE_MS);
    }

    /**
     * Tries out a tone (a raw resource) on the audio stream given; the tone tried before stops.
     */
    public synchronized void startPlayer(Context context, int rawId, int streamType) {
        stopPlayer();
        player = new MediaPlayer();
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId);
            player.setAudioStreamType(streamType);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Logger.warn("eSpaceApp", "tone not played: " + e.getMessage());
            stopPlayer();
        }
    }

    /**
     * Stops and releases the tone being tried out, if one plays.
     */
    public synchronized void stopPlayer() {
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
            Logger.debug("eSpaceApp", e);
        }
        player.release();
        player = null;
    }

    private static int toneOf(int id) {
        if (id == R.id.callZero) {
            return ToneGenerator.TONE_DTMF_0;
        } else if (id == R.id.callOne) {
            return ToneGenerator.TONE_DTMF_1;
        } else if (id == R.id.callTwo) {
            return ToneGenerator.TONE_DTMF_2;
        } else if (id == R.id.callThree) {
            return ToneGenerator.TONE_DTMF_3;
        } else if (id == R.id.callFour) {
            return ToneGenerator.TONE_DTMF_4;
        } else if (id == R.id.callFive) {
            return ToneGenerator.TONE_DTMF_5;
        } else if (id == R.id.callSix) {
            return ToneGenerator.TONE_DTMF_6;
        } else if (id == R.id.callSeven) {
            return ToneGenerator.TONE_DTMF_7;
        } else if (id == R.id.callEight) {
            return ToneGenerator.TONE_DTMF_8;
        } else if (id == R.id.callNine) {
            return ToneGenerator.TONE_DTMF_9;
        } else if (id == R.id.callX) {
            return ToneGenerator.TONE_DTMF_S;
        } else if (id == R.id.callJ) {
            return ToneGenerator.TONE_DTMF_P;
        }
        return -1;
    }
}
