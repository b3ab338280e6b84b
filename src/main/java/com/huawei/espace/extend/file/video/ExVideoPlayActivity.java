/*
 * Plays one video whose path comes in the "data" intent extra, with a play/pause button, a seek
 * bar and a remaining-time label. When the VideoView reports it is prepared, the bar's maximum
 * becomes the duration in milliseconds and playback starts. A Timer then fires every second and,
 * on the UI thread, copies the current position into the bar and label while playState is
 * STATE_PLAYING. The play, pause, resume and stop helpers each set playState together with the
 * button's selected state, and the click, seek-bar and media listeners call them. clearData stops
 * playback and cancels the timer when the screen is torn down.
 */
package com.huawei.espace.extend.file.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放
 */
public class ExVideoPlayActivity extends BaseActivity {
    
    private VideoView videoShow;
    
    private ImageView ivPlay;
    
    private SeekBar seekBar;
    
    private Intent intent;
    
    private Timer timer;
    
    /**
     * Delay in milliseconds before the first timer tick; zero makes the first poll run at once.
     */
    private int delyTime = 0;
    
    /**
     * Period between timer ticks in milliseconds, so progress and the remaining time refresh once
     * a second.
     */
    private int scaleTime = 1000;
    
    private Context context;
    
    private TextView tvTime;
    
    private TextView tvMsg;
    
    private static final int STATE_PLAYING = 1;
    
    private static final int STATE_PAUSE = 2;
    
    private static final int STATE_ERROR = 4;
    
    private static final int STATE_STOP = 3;
    
    /**
     * Shared by the click handler, the media listeners and the timer task. The timer moves the bar
     * only in STATE_PLAYING and resets it to zero in STATE_STOP.
     */
    private int playState = STATE_STOP;
    
    @Override
    public void initializeData() {
        context = this;
        // initData and the click handler dereference this without a null check, so it must be
        // assigned before initializeComposition's setup runs.
        intent = getIntent();
    }
    
    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_video_play);
        initView();
        initData();
        // The timer starts before the video is prepared. Until then playState is STATE_STOP, so
        // early ticks only reset the bar.
        startTimer();
    }
    
    @Override
    public void clearData() {
        updateUI(false);
        if (videoShow != null && videoShow.isPlaying()) {
            videoShow.stopPlayback();
            videoShow.suspend();
        }
        if (timer != null) {
            // Cancelling stops further ticks from touching the views after the screen is cleared.
            timer.cancel();
            timer = null;
        }
    }
    
    /**
     * 初始化布局
     */
    private void initView() {
        videoShow = findViewById(R.id.video_show_exVideoPlay);
        ivPlay = findViewById(R.id.iv_play_exVideoPlay);
        ivPlay.setOnClickListener(onClickListener);
        seekBar = findViewById(R.id.seekBar_progress_exVideoPlay);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        tvTime = findViewById(R.id.tv_time_exVideoPlay);
        tvMsg = findViewById(R.id.tv_msg_exVideoPlay);
    }
    
    /**
     * 初始化参数
     */
    private void initData() {
        setTitle("视频播放");
        // With no "data" extra, only a toast is shown and no path is set, so the player stays
        // idle.
        if (intent.getStringExtra("data") == null) {
            DialogUtil.showToast(context, "没有数据");
        } else {
            initVideo(intent.getStringExtra("data"));
        }
    }
    
    /**
     * 初始化视频播放控件
     * @param url 视频路径
     */
    private void initVideo(String url) {
        videoShow.setVideoPath(url);
        
        videoShow.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The duration is in milliseconds, so bar positions map one-to-one to playback
                    // positions, which onStopTrackingTouch relies on when seeking.
                    seekBar.setMax(videoShow.getDuration());
                    tvTime.setText(transTimeToMinute(videoShow.getDuration()));
                    videoPlay();
                }
            });
        
        videoShow.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    // videoPause sets STATE_PAUSE, and the next line overwrites it with
                    // STATE_STOP. On the next tick the timer resets the bar to zero and shows the
                    // full duration, so the end position set below stays visible for at most one
                    // second.
                    videoPause();
                    playState = STATE_STOP;
                    seekBar.setProgress(videoShow.getDuration());
                    tvTime.setText(transTimeToMinute(videoShow.getDuration()));
                }
            });
        
        videoShow.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoStop();
                // The dialog's only button pops this activity off the activity stack, closing the
                // player.
                DialogUtil.showSingleButtonDialog(context,
                        "视频播放错误，请重试",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityStack.getIns().popup(ExVideoPlayActivity.class);
                            }
                        });
                // Returning true reports the error as handled, so MediaPlayer does not then call
                // the completion listener.
                return true;
            }
        });
    }
    
    /**
     * 视频播放
     */
    private void videoPlay() {
        // Starts or continues from the current position; it is used after preparation, after a
        // seek, and to leave STATE_PAUSE.
        if (videoShow != null) {
            updateUI(true);
            playState = STATE_PLAYING;
            videoShow.start();
        }
    }
    
    /**
     * 视频恢复播放
     */
    private void videoResume() {
        // Reached from the click handler when playState is STATE_STOP; it calls VideoView.resume
        // rather than start.
        if (videoShow != null) {
            updateUI(true);
            playState = STATE_PLAYING;
            videoShow.resume();
        }
    }
    
    /**
     * 暂停播放
     */
    private void videoPause() {
        if (videoShow != null) {
            updateUI(false);
            playState = STATE_PAUSE;
            videoShow.pause();
        }
    }
    
    /**
     * 停止播放，释放资源
     */
    private void videoStop() {
        if (videoShow != null) {
            updateUI(false);
            playState = STATE_STOP;
            // stopPlayback followed by suspend releases the media player; the error listener uses
            // this path.
            videoShow.stopPlayback();
            videoShow.suspend();
        }
    }
    
    /**
     * 启动定时器，轮询状态
     */
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so every view access is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        
                        if (videoShow != null) {
                            if (playState == STATE_PLAYING) {
                                int progress = videoShow.getCurrentPosition();
                                int total = videoShow.getDuration();
                                // A position reported past the duration is skipped for that tick.
                                if (progress <= total) {
                                    seekBar.setProgress(progress);
                                    // The label counts down: 30000 ms into a 125000 ms video
                                    // leaves 95000 ms, shown as "1:35".
                                    tvTime.setText(transTimeToMinute(total - progress));
                                    LogUtil.showDebugLog("视频播放进度--" + videoShow.getCurrentPosition());
                                }
                            } else if (playState == STATE_STOP) {
                                seekBar.setProgress(0);
                                tvTime.setText(transTimeToMinute(videoShow.getDuration()));
                            }
                        }
                        
                    }
                });
                
            }
        }, delyTime, scaleTime);
    }
    
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that DeviceManager.isFastClick reports as too quick are ignored, so a double
            // tap does not toggle twice.
            if (!DeviceManager.isFastClick()) {
                if (v.getId() == R.id.iv_play_exVideoPlay) {
                    // The button acts by state: stopped resumes, playing pauses, paused plays, and
                    // error reloads the "data" path before playing.
                    if (playState == STATE_STOP) {
                        videoResume();
                    } else if (playState == STATE_PLAYING) {
                        videoPause();
                    } else if (playState == STATE_PAUSE) {
                        videoPlay();
                    } else if (playState == STATE_ERROR) {
                        if (TextUtils.isEmpty(intent.getStringExtra("data"))) {
                            DialogUtil.showToast(context,
                                    "未找到视频信息");
                        } else {
                            videoShow.setVideoPath(intent.getStringExtra("data"));
                            videoPlay();
                        }
                    }
                }
            }
        }
        
    };
    
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is in milliseconds because the bar's max is the duration, so it goes
            // straight to seekTo, and playback restarts after the seek.
            videoShow.seekTo(seekBar.getProgress());
            videoPlay();
        }
        
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Pausing during the drag keeps the timer from moving the bar under the finger, since
            // it updates only in STATE_PLAYING.
            videoPause();
        }
        
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This fires for timer updates as well as drags, so the label always shows duration
            // minus the bar position.
            int time = videoShow.getDuration() - progress;
            tvTime.setText(transTimeToMinute(time));
            
        }
    };
    
    /**
     * Converts milliseconds to m:ss and drops partial seconds. For example, 125000 gives 125 s,
     * minute 2, second 5, so "2:05", and 45000 gives "00:45". Minutes are not zero-padded, so
     * 600000 gives "10:00".
     */
    private String transTimeToMinute(int time) {
        time = time / 1000;
        int minute = time / 60;
        int second = time % 60;
        if (minute > 0) {
            return minute + ":" + (second >= 10 ? second : "0" + second);
        } else {
            return "00:" + (second >= 10 ? second : "0" + second);
        }
    }
    
    /**
     * The button's selected state mirrors playing. The change is posted to the UI thread, so media
     * callbacks and other threads can call this.
     */
    private void updateUI(final boolean isPlaying) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    ivPlay.setSelected(true);
                } else {
                    ivPlay.setSelected(false);
                }
            }
        });
    }
}
