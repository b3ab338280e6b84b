/*
 * Plays device files through ExFileUtil.openAudioPlay and openVideoPlay. It takes the intent each
 * call starts from the launching activity and builds the player from it. Audio relies on
 * ShadowMediaPlayer info registered for the file path, either a 125 s track or an IOException for
 * a broken file. The audio checks cover the title, size, state text, play button selection, seek
 * bar and time-left label. Video drives ShadowVideoView by hand, firing onPrepared and reading its
 * state. The players' per-second timer runs on a real thread, so the local waitFor mixes real
 * sleeps with looper idling, and time-left checks allow a one-second lag.
 */
package com.huawei.espace.extend.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.file.audio.ui.ExAudioPlayActivity;
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.file.video.ExVideoPlayActivity;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.os.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Audio and video files of the device played the way the file screens open them
 * (ExFileUtil.openAudioPlay / openVideoPlay).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayTest {

    private Application app;

    /** The screen the player is opened from. */
    private Activity from;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A plain Activity is enough to launch from; each player's intent is read back from this
        // activity's shadow.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // ActivityStack is app-wide, so it is popped after each test, passing null as the one to
        // keep, so that players do not carry into the next test.
        ActivityStack.getIns().popupAllExcept(null);
    }

    private static FileDataBean bean(File file, String mime) {
        // The file's byte length feeds the size label; for example, 2048 bytes shows as 2.00KB.
        return new FileDataBean(file.getName(), mime, file.getAbsolutePath(), file.length());
    }

    private ExAudioPlayActivity openAudio(File song) {
        ExFileUtil.openAudioPlay(from, bean(song, "audio/mpeg"));
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ExAudioPlayActivity.class, intent).setup().get();
    }

    @Test
    public void audioPlaysPausesAndSeeks() throws Exception {
        // The 2048 zero bytes are never decoded. The shadow's registered info supplies a 125000 ms
        // duration and a prepare delay of 0.
        File song = MediaStoreFixture.write("Music/晨曲.mp3", new byte[2048]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(125000, 0));
        ExAudioPlayActivity player = openAudio(song);
        TextView state = player.findViewById(R.id.tv_proShow_audioPlay);
        TextView left = player.findViewById(R.id.tv_time_audioPlay);
        ImageView play = player.findViewById(R.id.iv_play_audioPlay);
        SeekBar bar = player.findViewById(R.id.seekBar_progress_audioPlay);
        assertEquals("晨曲.mp3", ((TextView) player.findViewById(R.id.tv_title_audioPlay)).getText().toString());
        assertEquals("2.00KB", ((TextView) player.findViewById(R.id.tv_size_audioPlay)).getText().toString());
        assertEquals("正在播放...", state.getText().toString());
        assertTrue(play.isSelected());
        // The seek bar's max is the duration in milliseconds.
        assertEquals(125000, bar.getMax());

        // Three seconds of playback leave 125 − 3 = 122 s, shown as 2:02. A lagging timer tick may
        // show 121, so both are accepted.
        idle(3000);
        waitFor(() -> secondsLeft(left) <= 122 && secondsLeft(left) >= 121);

        play.performClick();
        assertEquals("暂停播放", state.getText().toString());
        assertFalse(play.isSelected());

        // dragging the bar to 1:00 plays on from there
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(60000);
        assertEquals("1:05", left.getText().toString());
        // Releasing the bar seeks and resumes playback; idle(0) runs only what is already due.
        drag.onStopTrackingTouch(bar);
        idle(0);
        assertEquals("正在播放...", state.getText().toString());
        // Two more seconds from 60 s leave 65 − 2 = 63 s, or 62 with a late tick.
        idle(2000);
        waitFor(() -> secondsLeft(left) <= 63 && secondsLeft(left) >= 62);

        // Seventy more seconds exceed the 63 s that remain, so playback completes and the bar sits
        // at its max.
        idle(70000);
        assertEquals("播放结束", state.getText().toString());
        assertEquals(bar.getMax(), bar.getProgress());
    }

    @Test
    public void anAudioFileThePlayerCannotOpenShowsAnError() throws Exception {
        File broken = MediaStoreFixture.write("Music/坏.mp3", new byte[16]);
        // The shadow throws this exception when the path is set as the data source; the player
        // shows that as its error state with the play button off.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getAbsolutePath()),
                new IOException("not audio"));
        ExAudioPlayActivity player = openAudio(broken);
        assertEquals("播放异常", ((TextView) player.findViewById(R.id.tv_proShow_audioPlay)).getText().toString());
        assertFalse(player.findViewById(R.id.iv_play_audioPlay).isSelected());
    }

    @Test
    public void videoPlaysOncePreparedAndPausesOnATap() throws Exception {
        File clip = MediaStoreFixture.write("Movies/巡查.mp4", new byte[4096]);
        ExFileUtil.openVideoPlay(from, bean(clip, "video/mp4"));
        ExVideoPlayActivity player = Robolectric.buildActivity(ExVideoPlayActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        VideoView video = player.findViewById(R.id.video_show_exVideoPlay);
        ShadowVideoView shadow = shadowOf(video);
        ImageView play = player.findViewById(R.id.iv_play_exVideoPlay);
        assertEquals(clip.getAbsolutePath(), shadow.getVideoPath());

        // the player has read the file: playback starts
        shadow.setDuration(90000);
        // ShadowVideoView does not prepare on its own. Setting the 90000 ms duration and then
        // firing onPrepared is what makes the player start.
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertTrue(play.isSelected());
        // 90000 ms appears as 1:30 on the label and as the seek bar's max.
        assertEquals("1:30", ((TextView) player.findViewById(R.id.tv_time_exVideoPlay)).getText().toString());
        assertEquals(90000, ((SeekBar) player.findViewById(R.id.seekBar_progress_exVideoPlay)).getMax());

        // 1.1 s of looper time before each tap lets a per-second update run; each tap toggles
        // between pause and start.
        idle(1100);
        play.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        assertFalse(play.isSelected());
        idle(1100);
        play.performClick();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    /** The time left the player shows ("2:02"), in seconds; a tick may fall a second later. */
    private static int secondsLeft(TextView left) {
        // Parses m:ss; for example, "2:02" gives 2·60 + 2 = 122. A label with no colon throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = left.getText().toString().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the players' once-a-second timer (a real thread) to show the condition. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Waits five seconds of real time at most, against fifteen in SignedInSession.waitFor.
        // Each round sleeps 50 ms for the timer thread, then runs whatever it posted to the main
        // looper.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
