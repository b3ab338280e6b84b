/*
 * Plays one local audio file passed as a serialized FileDataBean under the intent extra "data".
 * The screen shows the file's name, size and icon, a play/pause button, a seek bar and a
 * remaining-time label. initializeComposition relies on initializeData having stored the intent
 * first. It then builds the player, fills the views, starts a one-second Timer and begins
 * playback. playState (stopped, playing or paused) drives the button clicks and the seek-complete
 * callback, and setPlayUI's integer codes 0–4 set the status text. clearData and onBack both tear
 * down the player and the timer.
 */
package com.huawei.espace.extend.file.audio.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放界面
 */
public class ExAudioPlayActivity extends BaseActivity{
    private Context context;
    private Intent intent;
    private LinearLayout llData; //数据布局
    private TextView tvTitle; //音频名称
    private TextView tvSize; //音频大小
    private ImageView ivLogo;//file icon
    private ImageView ivPlay;//暂停、继续播放
    private TextView tvProShow;//进度条信息
    private SeekBar seekBarProgress;//进度条，拖动时，文件位置变化
    private TextView tvTime;//剩余播放时常
    private RelativeLayout rlNoData; //无数据布局
    private TextView tvMsg; //消息提示

    //音频播放类
    private MediaPlayer mediaPlayer;
    /**
     * Set only by showData, so it stays null when the intent carries no data; the play button
     * checks for that case.
     */
    private String filePath = null;//播放路径
    private Timer timer;
    /**
     * Player state constants. playState starts at TYPE_STOP and is changed only by playAudio,
     * pauseAudio, replyAudio and stopAudio. setPlayUI uses its own separate integer codes.
     */
    private static final int TYPE_PLAYING = 10;
    private static final int TYPE_PAUSE = 11;
    private static final int TYPE_STOP = 12;
    private int playState = TYPE_STOP;

    //播放进度条生成时间间隔 ms
    private long playScaleTime = 1000;
    //播放进度条生成延时 ms
    private long playDelyTime = 0;

    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_audio_play);
        initView();
        initData();
    }

    @Override
    public void clearData() {
        setPlayUI(2);
        // The player is stopped only while it is playing and released either way; the timer is
        // cancelled either way.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initView() {
        llData = findViewById(R.id.ll_data_audioPlay);
        tvTitle = findViewById(R.id.tv_title_audioPlay);
        tvSize = findViewById(R.id.tv_size_audioPlay);
        ivLogo = findViewById(R.id.iv_fileLogo_audioPlay);
        ivPlay = findViewById(R.id.iv_play_audioPlay);
        ivPlay.setOnClickListener(onClickListener);
        tvProShow = findViewById(R.id.tv_proShow_audioPlay);
        seekBarProgress = findViewById(R.id.seekBar_progress_audioPlay);
        seekBarProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        tvTime = findViewById(R.id.tv_time_audioPlay);

        rlNoData = findViewById(R.id.rl_noData_audioPlay);
        tvMsg = findViewById(R.id.tv_noDataMsg_audioPlay);
    }

    private void initData() {
        initTitle();

        //加载需要播放的数据
        if (intent.getSerializableExtra("data") == null) {
            updateUI("数据出错，请稍后重试");
        } else {
            updateUI(null);
            // The extra is read a second time here; a non-null value that is not a FileDataBean
            // throws ClassCastException.
            FileDataBean bean = (FileDataBean) intent.getSerializableExtra("data");
            showData(bean);
            // The timer starts before playback, but its ticks update views only while playState is
            // TYPE_PLAYING.
            startTimer();
            //调用播放
            setPlayUI(0);
            playAudio(filePath);
        }
    }

    private void initTitle() {
        setTitle("音频播放");
        // The player is created here, so initTitle has to run before initData reaches playAudio,
        // or playAudio would skip its work on a null player.
        initMediaPlay();
    }

    //页面数据展示
    private void showData(FileDataBean bean) {
        filePath = bean.getPath();
        tvTitle.setText(bean.getDisplayName());
        tvSize.setText(ExFileUtil.transFileSize(bean.getSize()));
        // The logo id is boxed to Integer so that Glide treats it as a drawable resource id.
        Glide.with(context).load(Integer.valueOf(ExFileUtil.loadFileLogo(bean.getDisplayName()))).into(ivLogo);
    }

    //更新UI，有消息时显示无数据布局
    private void updateUI(final String msg) {
        // Posted with runOnUiThread, so it can be called from any thread; null or empty text shows
        // the data layout.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    llData.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                    tvMsg.setText(msg);
                } else {
                    llData.setVisibility(View.VISIBLE);
                    rlNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initMediaPlay() {
        mediaPlayer = new MediaPlayer();
        // Looping is off so that the completion listener fires when the file ends.
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        mediaPlayer.setOnErrorListener(onErrorListener);
        mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
    }

    //播放音频
    private void playAudio(String path) {
        // The state is set to playing before preparing; if a step below fails, stopAudio in the
        // catch sets it back to stopped.
        playState = TYPE_PLAYING;
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    stopAudio();
                }
                // reset() returns the player to its idle state, which setDataSource requires after
                // an earlier play.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                // prepare() blocks the calling thread until the file is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
                // The seek bar's max is the duration in milliseconds, so progress values are
                // playback positions in milliseconds.
                seekBarProgress.setMax(mediaPlayer.getDuration());
            }
        } catch (Exception e) {
            // Any failure in setDataSource, prepare or start shows the error status in red and
            // leaves playState stopped, so the next click calls playAudio again.
            setPlayUI(3);
            stopAudio();
        }
    }

    //暂停播放音频
    private void pauseAudio() {
        playState = TYPE_PAUSE;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    //恢复播放音频
    private void replyAudio() {
        playState = TYPE_PLAYING;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    //停止播放音频
    private void stopAudio() {
        playState = TYPE_STOP;
        // Stops and releases the player only while it is playing; otherwise it only marks the
        // state as stopped.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    //设置播放控件显示内容
    private void setPlayUI(final int playStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The colour is reset to the secondary text colour first so that the red from code
                // 3 does not carry over. Codes: 0 playing, 1 paused, 2 stopped, 3 error, 4
                // finished; any other code changes only the colour.
                tvProShow.setTextColor(getResources().getColor(com.huawei.R.color.textSecondary));
                switch (playStatus) {
                    case 0:
                        tvProShow.setText("正在播放...");
                        ivPlay.setSelected(true);
                        break;
                    case 1:
                        tvProShow.setText("暂停播放");
                        ivPlay.setSelected(false);
                        break;
                    case 2:
                        tvProShow.setText("停止播放");
                        ivPlay.setSelected(false);
                        break;
                    case 3:
                        tvProShow.setTextColor(getResources().getColor(com.huawei.R.color.red));
                        tvProShow.setText("播放异常");
                        ivPlay.setSelected(false);
                        break;
                    case 4:
                        tvProShow.setText("播放结束");
                        ivPlay.setSelected(false);
                        break;
                }
            }
        });
    }

    //点击事件监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks cycle by playState: stopped starts from filePath, playing pauses, and paused
            // resumes.
            if (view.getId() == R.id.iv_play_audioPlay) {
                if (playState == TYPE_STOP) {
                    if (TextUtils.isEmpty(filePath)) {
                        DialogUtil.showToast(context, "未找到音频文件");
                        return;
                    }
                    setPlayUI(0);
                    playAudio(filePath);
                } else if (playState == TYPE_PLAYING) {
                    setPlayUI(1);
                    pauseAudio();
                } else if (playState == TYPE_PAUSE) {
                    setPlayUI(0);
                    replyAudio();
                }
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Remaining time is duration minus seek position. For example, a duration of 185000 ms
            // with progress 60000 gives 125000 ms, shown as "2:05".
            int playTime =  mediaPlayer.getDuration() - progress;
            tvTime.setText(transTimeToMinute(playTime));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //在拖动前，暂停播放
            setPlayUI(1);
            pauseAudio();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //在拖动后，跳转到拖动位置
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    };

    //播放完成回调监听
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Completion shows the finished status, marks the state stopped and pins the bar at
            // its max, so the next play click restarts the file through playAudio.
            setPlayUI(4);
            stopAudio();
            seekBarProgress.setProgress(seekBarProgress.getMax());
        }
    };

    //播放异常回调监听
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            setPlayUI(3);
            stopAudio();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };

    //拖动回调监听
    private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener =  new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // After a drag, a stopped player (for example after completion) restarts from the
            // beginning through playAudio; otherwise playback resumes from the new position.
            setPlayUI(0);
            LogUtil.showDebugLog("当前状态--" + playState);
            if (playState == TYPE_STOP) {
                playAudio(filePath);
            } else {
                replyAudio();
            }
        }
    };

    //毫秒转化为 0:00 格式
    private String transTimeToMinute(int copyTime) {
        int secondTime = -1;
        int branchTime = -1;

        // Example: 65000 ms gives 65 s, then 1 minute and 5 seconds, returned as "1:05". 9000 ms
        // gives "00:09". Minutes are zero-padded only when they are 0.
        secondTime = copyTime / 1000;
        branchTime = secondTime / 60;
        secondTime = secondTime % 60;

        if (branchTime > 0) {
            return branchTime + ":" + (secondTime>=10?secondTime:("0" + secondTime));
        } else {
            return "00:" + (secondTime>=10?secondTime:("0" + secondTime));
        }
    }

    @Override
    protected void onBack() {
        setPlayUI(2);
        // Unlike clearData, this releases the player only while it is playing; the timer is
        // cancelled either way.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onBack();
    }

    private void startTimer() {
        timer = new Timer();
        // Runs every playScaleTime ms on the Timer's own thread and posts the view updates to the
        // UI thread. cancel() in clearData or onBack stops it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null && playState == TYPE_PLAYING) {
                            int totalTime = mediaPlayer.getDuration();
                            int playTime = mediaPlayer.getCurrentPosition();
                            // A position past the duration skips the update for that tick.
                            if (playTime <= totalTime) {
                                tvTime.setText(transTimeToMinute(totalTime - playTime));
                                seekBarProgress.setProgress(playTime);
                            }
                        }
                    }
                });
            }
        }, playDelyTime, playScaleTime);
    }
}
