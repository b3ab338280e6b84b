package com.huawei.espace.module.main.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braralio.dfht.customs.R;

/**
 * The title bar of the main screen (layout navigation): the user's head, which opens the drawer,
 * the title with its drop-down, and the search button.
 */
public class NavigationView {

    /**
     * What the bar's buttons ask of the main screen.
     */
    public interface NavigationListener {
        void onSearch();

        void onSelf();
    }

    private final Activity activity;

    private final ViewGroup parent;

    private View view;

    private NavigationListener listener;

    public NavigationView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public void setNavigationListener(NavigationListener listener) {
        this.listener = listener;
    }

    public void inflate() {
        view = LayoutInflater.from(activity).inflate(R.layout.navigation, parent, false);
        view.findViewById(R.id.user_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelf();
                }
            }
        });
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearch();
                }
            }
        });
    }

    public void addTo(ViewGroup group) {
        group.addView(view);
    }
}
