/*
 * Lists tones, and each row's view carries its Tone as a tag, so one shared click listener can
 * tell which tone was tapped. A click marks only that tone selected, redraws the rows and plays
 * the tone. A tone without a uri is a file tone: it is labelled with its name and played from the
 * raw resource of the same name. A tone with a uri is labelled "none" or default.
 */
package com.huawei.espace.module.setting.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.data.entity.Tone;
import com.huawei.espace.framework.util.MediaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The tones of one setting (layoutId, see ToneSelectActivity), the chosen one ticked. Tapping a
 * tone chooses it and plays it: a file tone its raw resource, "default" the app's ring, "none"
 * nothing.
 */
public class ToneListAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;

    private final int layoutId;

    /**
     * setData keeps the caller's list itself, so selection changes are written into the caller's
     * Tone objects.
     */
    private List<Tone> data = new ArrayList<Tone>();

    public ToneListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setData(List<Tone> list) {
        data = list;
        notifyDataSetChanged();
    }

    /**
     * The chosen tone; null when none is.
     */
    public Tone selectedItem() {
        // Returns the first selected tone; once a row has been tapped, exactly one is selected.
        for (Tone tone : data) {
            if (tone.isSelected()) {
                return tone;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Tone getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's item id is its tone's id.
        return getItem(position).getToneId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The listener is attached only on inflation; recycled views keep it, and the tag is reset
        // on every bind, so a click always reads the tone now shown.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tone_select_item, parent, false);
            view.setOnClickListener(this);
        }
        Tone tone = getItem(position);
        view.setTag(tone);
        ((TextView) view.findViewById(R.id.tv_name)).setText(nameOf(tone));
        ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(tone.isSelected());
        return view;
    }

    @Override
    public void onClick(View v) {
        Tone chosen = (Tone) v.getTag();
        for (Tone tone : data) {
            // Compares by reference, so exactly the tapped tone ends up selected and every other
            // tone is cleared.
            tone.setSelected(tone == chosen);
        }
        notifyDataSetChanged();
        play(chosen);
    }

    private String nameOf(Tone tone) {
        if (tone.getUri() == null) {
            return tone.getName();
        }
        // Any uri other than "none", including "default", gets the default label.
        return context.getString("none".equals(tone.getUri().toString())
                ? R.string.none_prompt : R.string.tone_default);
    }

    private void play(Tone tone) {
        int rawId;
        if (tone.getUri() == null) {
            // getIdentifier returns 0 when there is no raw resource of that name, which the check
            // below catches.
            rawId = context.getResources().getIdentifier(tone.getName(), "raw", context.getPackageName());
        } else if ("default".equals(tone.getUri().toString())) {
            rawId = com.huawei.R.raw.ringing;
        } else {
            // Any other uri, such as "none", stops whatever is playing and plays nothing.
            MediaUtil.getInstance().stopPlayer();
            return;
        }
        // When no raw resource was found, nothing is played and any sound already playing keeps
        // going.
        if (rawId == 0) {
            return;
        }
        // incoming calls ring on the ring stream, the notices on the notification stream
        MediaUtil.getInstance().startPlayer(context, rawId, layoutId == R.id.toneSetLayout
                ? AudioManager.STREAM_RING : AudioManager.STREAM_NOTIFICATION);
    }
}
