/*
 * Builds and renders the rows of a navigation drawer list. The constructor registers four row
 * classes, whose positions in classes become the view type numbers, then calls getData once to
 * fill headItems from the current contact abilities and common flags; headItems is assigned
 * nowhere else. getView picks a layout by the row's class and reuses convertView when one is
 * given. For NormalItem rows it fills an NHolder kept in the view's tag, while divider and line
 * rows carry no data and come from fixed layouts.
 */
package com.huawei.espace.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.common.res.LocContext;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.MyAbility;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.module.main.logic.StateLabelC;
import com.huawei.espace.module.setting.logic.SetStateC;
import com.huawei.item.DivideItem;
import com.huawei.item.Item;
import com.huawei.item.LineItem;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends BaseAdapter {

    /**
     * Identifies which entry a NormalItem stands for; getView compares it with ITEM_BUG_REPORT to
     * decide whether the small new marker is shown.
     */
    public enum Type {
        ITEM_PERSONAL_SETTING, ITEM_MY_BONUS, ITEM_MY_DOWNLOAD, ITEM_SYSTEM_SETTING, ITEM_SYSTEM_NOTICE,
        ITEM_ROAM_NOTICE, ITEM_ROAM_CALLLOG, ITEM_CLEAR_ALL_LOGS, ITEM_UPDATE_CONTACT, ITEM_THIRDAPP,
        ITEM_FEEDBACK, ITEM_BUG_REPORT, ITEM_HELP, ITEM_ABOUT, ITEM_SELF_INFO, ITEM_EXIT,ITEM_SIGN;
    }

    /**
     * Opens the status choice dialog through a new SetStateC built on the clicked view's context;
     * it keeps no state, so loadState shares one instance across all state rows.
     */
    static class OnSetStateListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SetStateC sc = new SetStateC(v.getContext());
            sc.showStatusChooseDialog();
        }
    }

    /**
     * Caches the child views of a drawer_item row in the row's tag, so a recycled view is refilled
     * without repeating the findViewById lookups.
     */
    static class NHolder implements Holder {
        TextView labelTv;
        ImageView iconIv;
        ImageView newIv;
        TextView updateTv;
    }

    /**
     * Holds the click area of a state_item row and the StateLabelC that writes the state text into
     * it.
     */
    static class SHolder implements Holder {
        View chooseArea;
        StateLabelC stateLabelC;
    }

    /**
     * Data for one clickable drawer row: the label text, the icon resource and the updated flag
     * that shows popup_new. nickName and signature are stored here, but getView does not read
     * them.
     */
    public static class NormalItem implements Item {
        Type type;
        int leftResId;
        String label;
        boolean updated;
        String nickName;
        String signature;

        public void setLeftResId(int leftResId) {
            this.leftResId = leftResId;
        }

        public int getLeftResId() {
            return leftResId;
        }

        public String getNickname() {
            return nickName;
        }

        public void setNickname(String s) {
            nickName = s;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String s) {
            signature = s;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setUpdated(boolean up) {
            updated = up;
        }

        public boolean isUpdated() {
            return updated;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }
    }

    /**
     * Marker row with no data; getView renders it through loadState.
     */
    static class StateItem implements Item {
    }

    /**
     * Common marker type for the two holder classes.
     */
    private interface Holder {
    }

    private final LayoutInflater inflater;
    private List<Item> headItems;
    /**
     * The order of adds defines the view type numbers: LineItem 0, DivideItem 1, StateItem 2 and
     * NormalItem 3, so getViewTypeCount returns 4.
     */
    List<Class> classes = new ArrayList<Class>();

    public DrawerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        classes.add(LineItem.class);
        classes.add(DivideItem.class);
        classes.add(StateItem.class);
        classes.add(NormalItem.class);
        headItems = getData();
    }

    /**
     * Builds the rows in display order. System setting sits between dividers and is followed by a
     * divider, a line and a divider. Bulletin, roaming notice, call log, the third-party app,
     * feedback and help are added only when their ability, flag or help text allows, while bug
     * report and about are always added, and a divider and a line close the list. With no optional
     * entry enabled the list holds 9 rows.
     */
    private List<Item> getData() {
        List<Item> data = new ArrayList<Item>();
        MyAbility ability = ContactLogic.getIns().getAbility();
        data.add(new DivideItem());
        generateEntity(data, R.string.set, Type.ITEM_SYSTEM_SETTING, com.braralio.dfht.customs.R.mipmap.more_icon_system_setting, false);
        data.add(new DivideItem());
        data.add(new LineItem());
        data.add(new DivideItem());
        if (ability.isNews()) {
            generateEntity(data, R.string.bulletin, Type.ITEM_SYSTEM_NOTICE, com.braralio.dfht.customs.R.mipmap.more_icon_system_notice, false);
        }

        if (ability.isMsgLogAbility()) {
            generateEntity(data, R.string.server_department_notice, Type.ITEM_ROAM_NOTICE,
                    com.braralio.dfht.customs.R.mipmap.more_icon_roaming_notice, false);
        }

        if (ability.isServerCallLogAbility()) {
            generateEntity(data, R.string.show_all_calllog, Type.ITEM_ROAM_CALLLOG, com.braralio.dfht.customs.R.mipmap.more_icon_calllog, false);
        }

        if (ContactLogic.getIns().getMyOtherInfo().isThirdAppEnable()) {
            // Uses the string overload, so the label is the app name exactly as stored and updated
            // keeps its default of false.
            generateEntity(data, ContactLogic.getIns().getMyOtherInfo().getThirdPartyAppName(), Type.ITEM_THIRDAPP, com.braralio.dfht.customs.R.mipmap.more_icon_thirdapp);
        }

        if (CommonVariables.getIns().isHWUC()) {
            generateEntity(data, R.string.feedback, Type.ITEM_FEEDBACK,
                    com.braralio.dfht.customs.R.mipmap.more_icon_feedback, false);
        }

        generateEntity(data, R.string.bug_feedback, Type.ITEM_BUG_REPORT,
                com.braralio.dfht.customs.R.mipmap.more_icon_bug_report, false);
        
        if(!TextUtils.isEmpty(ContactLogic.getIns().getMyOtherInfo().getHelp()))
        generateEntity(data, R.string.help, Type.ITEM_HELP,
                com.braralio.dfht.customs.R.mipmap.more_icon_help, false);

        // About shows the popup_new marker only when the upgrade flag equals exactly 2.
        boolean hasUpgrade = (CommonVariables.getIns().getUpgradeFlag() == 2);
        generateEntity(data, R.string.about, Type.ITEM_ABOUT,
                com.braralio.dfht.customs.R.mipmap.more_icon_about, hasUpgrade);
        data.add(new DivideItem());
        data.add(new LineItem());
        return data;
    }

    /**
     * True only when all five checks hold: isHWUC is false, the VoIP flag is set, the self data is
     * connected, isPConline is false and VoIP registration has not succeeded. It runs on every
     * bind of the bug report row, so the marker follows the current state even though headItems
     * stays fixed.
     */
    private boolean showBugReportNew() {
        return !CommonVariables.getIns().isHWUC()
                && ContactLogic.getIns().getAbility().isVoipFlag()
                && SelfDataHandler.getIns().getSelfData().isConnect()
                && !ContactLogic.getIns().getMyOtherInfo().isPConline()
                && !VoipFunc.getIns().isRegisteredSuccess();
    }

    @Override
    public int getCount() {
        return headItems.size();
    }

    @Override
    public Object getItem(int position) {
        return headItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return classes.size();
    }

    /**
     * Maps a row to the index of its class in classes. A null row gets 1, the DivideItem type, and
     * a class missing from classes would give indexOf -1, which is clamped to 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (o == null) {
            return 1;
        }
        return Math.max(0, classes.indexOf(o.getClass()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is taken to match the row's class, because getItemViewType gives
        // each class its own type; this is what lets the tag casts below hold.
        Object item = getItem(position);
        View view = null;

        if (item instanceof LineItem) {
            view = convertView == null ? inflate(com.braralio.dfht.customs.R.layout.line_item, parent)
                    : convertView;
        } else if (item instanceof DivideItem) {
            view = convertView == null ? inflate(com.braralio.dfht.customs.R.layout.divide_item, parent)
                    : convertView;
        } else if (item instanceof StateItem) {
            view = loadState(convertView, parent);
        } else {
            // Every row that is not a line, divider or state row is cast here, so a new Item class
            // added to headItems needs its own branch above this one.
            NormalItem ni = (NormalItem) item;
            NHolder holder = null;
            if (convertView == null) {
                view = inflate(com.braralio.dfht.customs.R.layout.drawer_item, parent);
                holder = new NHolder();
                view.setTag(holder);
                holder.labelTv = view.findViewById(com.braralio.dfht.customs.R.id.popup_name);
                holder.iconIv = view.findViewById(com.braralio.dfht.customs.R.id.left_icon);
                holder.updateTv = view.findViewById(com.braralio.dfht.customs.R.id.popup_new);
                holder.newIv = view.findViewById(com.braralio.dfht.customs.R.id.small_new);
            } else {
                view = convertView;
                holder = (NHolder) view.getTag();
            }

            // The marker is set back to GONE on other rows because a recycled view may still show
            // it from the bug report row.
            if (ni.getType() == Type.ITEM_BUG_REPORT && showBugReportNew()) {
                holder.newIv.setVisibility(View.VISIBLE);
            } else {
                holder.newIv.setVisibility(View.GONE);
            }

            holder.labelTv.setText(ni.getLabel());
            holder.iconIv.setImageResource(ni.getLeftResId());
            holder.updateTv.setVisibility(ni.isUpdated() ? View.VISIBLE : View.GONE);

        }
        return view;
    }

    /**
     * Inflates with attachToRoot false, so the layout params come from parent while the list
     * itself attaches the row.
     */
    final View inflate(int res, ViewGroup parent) {
        return inflater.inflate(res, parent, false);
    }

    /**
     * One listener shared by every state row.
     */
    OnSetStateListener onSetStateListener = new OnSetStateListener();

    /**
     * Returns a state_item view. A new view gets its holder, click listener and StateLabelC once,
     * and both paths call showSelfStateLabel, so a reused view also shows the current state.
     */
    final View loadState(View convertView, ViewGroup parent) {
        View view;
        SHolder holder;

        if (convertView == null) {
            view = inflate(com.braralio.dfht.customs.R.layout.state_item, parent);
            holder = new SHolder();
            view.setTag(holder);
            holder.chooseArea = view.findViewById(com.braralio.dfht.customs.R.id.choose_area);
            holder.chooseArea.setOnClickListener(onSetStateListener);
            TextView tv = view.findViewById(com.braralio.dfht.customs.R.id.state_tv);
            holder.stateLabelC = new StateLabelC(tv);
            holder.stateLabelC.showSelfStateLabel();
        } else {
            view = convertView;
            holder = (SHolder) view.getTag();
            holder.stateLabelC.showSelfStateLabel();
        }

        return view;
    }

    /**
     * Appends a row whose label is resolved from a string resource through LocContext at build
     * time, so the text matches the locale active when getData ran.
     */
    private void generateEntity(List<Item> data, int labelRes, Type type, int leftRes, boolean updated) {
        NormalItem ni = new NormalItem();
        // The row is added before its fields are set; since the list holds the same object, the
        // end result is the same.
        data.add(ni);
        ni.setLabel(LocContext.getString(labelRes));
        ni.setType(type);
        ni.setLeftResId(leftRes);
        ni.setUpdated(updated);
    }
    
    
    private void generateEntity(List<Item> data,String label, Type type, int leftRes) {
        NormalItem ni = new NormalItem();
        data.add(ni);
        ni.setLabel(label);
        ni.setType(type);
        ni.setLeftResId(leftRes);
    }
}
