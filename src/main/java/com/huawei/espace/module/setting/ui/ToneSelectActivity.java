/*
 * Shows the tones for one of four notification kinds and saves the one the user picks. The
 * "layoutId" extra picks the kind: initializeComposition uses it to set the title and read the
 * stored tone id from SelfData, then loadingToneList builds the list on a pool thread and posts it
 * to the adapter through EventHandler. Saving writes the selected tone id back to the same
 * SelfData field and returns it to the caller, with layoutId as the result code.
 */
package com.huawei.espace.module.setting.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.huawei.R;
import com.huawei.common.os.EventHandler;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.SelfData;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.data.entity.Tone;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.framework.util.MediaUtil;
import com.huawei.espace.module.setting.adapter.ToneListAdapter;
import com.huawei.espace.widget.dialog.DialogCache;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class ToneSelectActivity extends BaseActivity implements View.OnClickListener {
    private int layoutId;
    private ToneListAdapter adapter;
    private ListView toneListView;
    /**
     * Stored tone id for this kind: 0 means no tone, 1 the default tone, and 2 upward the files
     * from MediaUtil.getTones in their returned order.
     */
    private int defaultToneId;

    @Override
    public void clearData() {
    }

    @Override
    public void initializeData() {
        // Defaults to -1 when the extra is absent, which matches no switch case, so no title or
        // stored tone is read and saving touches no SelfData field.
        layoutId = getIntent().getIntExtra("layoutId", -1);
    }

    private void loadingToneList() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                String[] tones = MediaUtil.getTones(layoutId);
                List<Tone> list = new ArrayList<Tone>();
                // Two fixed leading entries, id 0 for no tone and id 1 for the default tone, which
                // starts selected.
                Tone noneTone = new Tone("", 0, Uri.parse("none"));
                Tone defaultTone = new Tone("", 1, Uri.parse("default"), true);
                list.add(0, noneTone);
                list.add(1, defaultTone);
                // 默认选中状态
                int index = defaultToneId;
                if (defaultToneId == 0) {
                    noneTone.setSelected(true);
                    defaultTone.setSelected(false);
                }

                for (int i = 0; i < tones.length; i++) {
                    // File entries get ids from 2 so they follow the fixed entries; with tones
                    // {"a.wav","b.wav"} and a stored id of 3, "b" is selected, the default entry
                    // is cleared and the list scrolls to row 3.
                    int id = i + 2;
                    Tone tone = new Tone(getToneName(tones[i]), id, null);
                    if (defaultToneId == id) {
                        defaultTone.setSelected(false);
                        tone.setSelected(true);
                        index = id;
                    }
                    list.add(tone);
                }
                refreshToneListView(list, index);
                cancelProgressDialog();
            }
        };
        // The list is built off the calling thread; the progress dialog and the adapter update are
        // posted back through EventHandler.
        ThreadManager.getInstance().addToFixedThreadPool(run);
    }

    /**
     * 由文件名获取铃声显示名称
     */
    public String getToneName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        } else {
            // Removes every ".wav" occurrence, so "ring.wav" is shown as "ring"; null or empty
            // names become "".
            return fileName.replace(".wav", "");
        }
    }

    public void showProgressDialog() {
        EventHandler.getIns().post(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showProcessDialog(ToneSelectActivity.this, getString(R.string.loding), null);
            }
        });
    }

    private static class CancelProgressRunnable implements Runnable {
        @Override
        public void run() {
            DialogCache.getIns().close();
        }
    }

    public void cancelProgressDialog() {
        EventHandler.getIns().post(new CancelProgressRunnable());
    }

    /**
     * Copied into finals so the posted runnable can capture them; setSelection then scrolls to the
     * row whose position equals the tone id.
     */
    protected void refreshToneListView(List<Tone> list, int index) {
        final List<Tone> toneList = list;
        final int fIndex = index;
        Runnable run = new Runnable() {
            @Override
            public void run() {
                adapter.setData(toneList);
                toneListView.setSelection(fIndex);
            }
        };
        EventHandler.getIns().post(run);
    }

    @Override
    public void initializeComposition() {
        setContentView(com.braralio.dfht.customs.R.layout.tone_select);
        setRightBtn(R.string.save, this);
        toneListView = findViewById(com.braralio.dfht.customs.R.id.tone_listview);
        adapter = new ToneListAdapter(this, layoutId);
        toneListView.setAdapter(adapter);
        SelfData selfData = SelfDataHandler.getIns().getSelfData();

        // Each case picks the title and the SelfData field for one kind; onSaveSetting uses the
        // same cases, so the saved id goes to the field that was read here.
        switch (layoutId) {
            case com.braralio.dfht.customs.R.id.toneSetLayout: {
                setTitle(getString(R.string.sysset_ringtone));
                defaultToneId = selfData.getIncomingCallRing();
                break;
            }
            case com.braralio.dfht.customs.R.id.toneSetLayout1: {
                setTitle(getString(R.string.sysset_instancemsg));
                defaultToneId = selfData.getImRing();
                break;
            }
            case com.braralio.dfht.customs.R.id.toneSetLayout2: {
                setTitle(getString(R.string.group_announce));
                defaultToneId = selfData.getNotifyRing();
                break;
            }
            case com.braralio.dfht.customs.R.id.toneSetLayout3: {
                setTitle(getString(R.string.sysset_voicemail));
                defaultToneId = selfData.getVoiceMailRing();
                break;
            }
            default:
                break;
        }
        initReconnect(com.braralio.dfht.customs.R.id.tone_select_root);
        // Called last because the loader reads defaultToneId, which the switch above has just set.
        loadingToneList();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared MediaUtil player so no tone keeps sounding once the screen is gone.
        MediaUtil.getInstance().stopPlayer();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.right_btn) {
            onSaveSetting();
        }
    }

    private void onSaveSetting() {
        // Playback stops first; if the adapter has no selected tone, the screen stays open and
        // nothing is saved.
        MediaUtil.getInstance().stopPlayer();
        Tone tone = adapter.selectedItem();
        if (tone == null) {
            return;
        }
        Intent intent = new Intent();
        int id = tone.getToneId();
        SelfData selfData = SelfDataHandler.getIns().getSelfData();
        switch (layoutId) {
            case com.braralio.dfht.customs.R.id.toneSetLayout: {
                // 设置来电铃声
                selfData.setIncomingCallRing(id);
                break;
            }
            case com.braralio.dfht.customs.R.id.toneSetLayout1: {
                // 设置消息提示音
                selfData.setImRing(id);
                break;
            }
            case com.braralio.dfht.customs.R.id.toneSetLayout2: {
                // 设置群公告提醒
                selfData.setNotifyRing(id);
                break;
            }
            case com.braralio.dfht.customs.R.id.toneSetLayout3: {
                // 设置语音留言
                selfData.setVoiceMailRing(id);
                break;
            }
            default:
                break;
        }
        intent.putExtra("toneId", id);
        // The result code is layoutId rather than RESULT_OK, so the caller can tell which kind
        // changed; the chosen id travels in the "toneId" extra.
        setResult(layoutId, intent);
        ActivityStack.getIns().popup(this);
    }
}
