/*
 * Screen that plays one video and answers the screen that opened it. initializeData() reads the
 * path, the mode and the size limit from the intent, and initializeComposition() builds the view
 * from them. In choose mode the retake link is hidden and the title button reads "send"; otherwise
 * the button reads "done" and retake is offered. Both exits go through finishWith(), which sets
 * RESULT_OK before the screen is popped.
 */
package com.huawei.espace.module.chat.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

import java.io.File;

/**
 * Plays a video ("videoPath") to choose it from the album ("choose_media": the title button
 * sends it) or to use or retake a recording. Answers RESULT_OK with "send_message" and
 * "videoPath", or with "is_retake".
 */
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {
    private String path;

    private boolean chooseMedia;

    private long fileMaxSize;

    private VideoView videoView;

    private ImageView playBtn;

    @Override
    public void initializeData() {
        path = getIntent().getStringExtra("videoPath");
        // With no extra, the screen falls back to choose mode.
        chooseMedia = getIntent().getBooleanExtra("choose_media", true);
        // A value of 0 (or any value not above 0) turns the size check in onClick() off.
        fileMaxSize = getIntent().getLongExtra("fileMaxsize", 0);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.video_player);
        setTitle(new File(path).getName());
        setRightBtn(chooseMedia ? com.huawei.R.string.btn_send : com.huawei.R.string.btn_done, this);
        TextView retake = findViewById(R.id.tv_retake_videoPlayer);
        retake.setVisibility(chooseMedia ? View.GONE : View.VISIBLE);
        retake.setOnClickListener(this);
        playBtn = findViewById(R.id.play_btn);
        playBtn.setOnClickListener(this);
        videoView = findViewById(R.id.video_view);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, the play button is reset, so its look matches the stopped
                // player.
                playBtn.setSelected(false);
            }
        });
        videoView.setVideoPath(path);
    }

    @Override
    public void clearData() {
        // Playback is stopped when the screen's data is cleared.
        videoView.stopPlayback();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_btn) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
            // The button state is read back from the player after the toggle, not assumed from the
            // branch that ran.
            playBtn.setSelected(videoView.isPlaying());
        } else if (id == R.id.tv_retake_videoPlayer) {
            finishWith(new Intent().putExtra("is_retake", true));
        } else if (id == com.huawei.R.id.right_btn) {
            // Example: with a limit of 10 MB, a 12 MB file shows the toast and the screen stays
            // open, while an 8 MB file is sent.
            if (fileMaxSize > 0 && new File(path).length() > fileMaxSize) {
                DialogUtil.showToast(this, getString(com.huawei.media.R.string.selected_file_max_duration));
                return;
            }
            finishWith(new Intent().putExtra("send_message", true)
                    .putExtra("choose_media", chooseMedia).putExtra("videoPath", path));
        }
    }

    private void finishWith(Intent data) {
        // The result is set before the screen is popped, so the caller receives it.
        setResult(RESULT_OK, data);
        ActivityStack.getIns().popup(this);
    }
}
