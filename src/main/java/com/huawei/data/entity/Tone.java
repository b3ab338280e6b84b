package com.huawei.data.entity;

import android.net.Uri;

/**
 * A tone offered in the tone list: its shown name, its id (its place in the list) and, for the
 * "none" and "default" entries, a uri naming them; whether it is the chosen one.
 */
public class Tone {
    private final String name;

    private final int toneId;

    private final Uri uri;

    private boolean selected;

    public Tone(String name, int toneId, Uri uri) {
        this(name, toneId, uri, false);
    }

    public Tone(String name, int toneId, Uri uri, boolean selected) {
        this.name = name;
        this.toneId = toneId;
        this.uri = uri;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getToneId() {
        return toneId;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
