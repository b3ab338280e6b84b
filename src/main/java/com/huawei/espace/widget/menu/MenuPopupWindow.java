/*
 * Shows the entries in a full-width popup whose list reads the window's own copy of the beans.
 * Calling setMenuBeans replaces that copy and refreshes the rows on screen. showMenuWindow can be
 * called again after a tap has closed the menu. The anchor view is used only to place the popup on
 * the screen.
 */
package com.huawei.espace.widget.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braralio.dfht.customs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The option menu (the menu key): a list of MenuBean at the bottom of the screen; a tap runs the
 * entry's listener and closes the menu.
 */
public class MenuPopupWindow extends PopupWindow {
    private final View anchor;

    /**
     * The window keeps its own copy of the entries, so later changes to the caller's list are not
     * shown until setMenuBeans is called.
     */
    private final List<MenuBean> beans = new ArrayList<MenuBean>();

    private final BaseAdapter adapter;

    public MenuPopupWindow(Context context, List<MenuBean> menuBeans, View anchor) {
        // The last argument makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_menu_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        beans.addAll(menuBeans);
        final LayoutInflater inflater = LayoutInflater.from(context);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return beans.size();
            }

            @Override
            public MenuBean getItem(int position) {
                return beans.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView : inflater.inflate(R.layout.menu_item, parent, false);
                TextView label = view.findViewById(R.id.popup_name);
                // getText and getDraw are resource ids. Passing 0 for the drawable shows no icon,
                // so a bean whose draw was never set has a label only.
                label.setText(getItem(position).getText());
                label.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getDraw(), 0, 0, 0);
                return view;
            }
        };
        ListView list = (ListView) getContentView().findViewById(R.id.menu_list_view);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the listener runs. A listener that calls
                // showMenuWindow again is therefore not undone by this dismiss.
                dismiss();
                MenuBean bean = beans.get(position);
                if (bean.getOnClickListener() != null) {
                    bean.getOnClickListener().onClick(bean);
                }
            }
        });
    }

    public void setMenuBeans(List<MenuBean> menuBeans) {
        beans.clear();
        beans.addAll(menuBeans);
        adapter.notifyDataSetChanged();
    }

    public void showMenuWindow() {
        // The anchor only supplies the window to attach to. BOTTOM gravity with zero offsets puts
        // the menu at the bottom edge of the screen.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
