/*
 * Binds ConstGroup rows of a group list into GroupHolder views and forwards row clicks to a
 * Handler supplied by the caller. loadItemData sets the name, the head image and a type badge.
 * Head photos go through GroupHeadFetcher, and the base class's complex-action keys, stored per
 * group id, decide whether a head is loaded during binding or later in onLoadForView.
 */
package com.huawei.espace.module.main.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.data.ConstGroup;
import com.huawei.espace.framework.ui.base.MultipleGroupAdapter;
import com.huawei.espace.framework.ui.base.ViewHolder;
import com.huawei.espace.module.headphoto.GroupHeadFetcher;

import java.util.List;

public class GroupAdapter extends MultipleGroupAdapter {
    /**
     * Message.what value sent to msgHandler on a row click, with the ConstGroup in obj.
     */
    public static final int ITEM_CLICK_EVENT = 1000;
    private Handler msgHandler;
    private final GroupHeadFetcher gFetcher;

    public GroupAdapter(Activity context, List<Object> objList, Handler mgHandler) {
        super(context, R.layout.group_item, ConstGroup.class, objList);
        this.msgHandler = mgHandler;
        gFetcher = new GroupHeadFetcher(context);
    }

    public ViewHolder getItemHolder(View v, int viewType) {
        return new GroupHolder(v);
    }

    /**
     * Returns without change when the holder or the item has the wrong type. Without the discuss
     * group ability every head is the default image; with it, a non-empty id that
     * canDoComplexAction allows is recorded and its head is fetched, and otherwise the default is
     * shown.
     */
    public void loadItemData(final Object o, final ViewHolder mHolder, int pos, int viewType) {
        if (!(mHolder instanceof GroupHolder) || !(o instanceof ConstGroup)) {
            return;
        }
        final ConstGroup group = (ConstGroup) o;
        GroupHolder groupHolder = (GroupHolder) mHolder;
        groupHolder.textView.setText(ConstGroupManager.ins().getUIName(group));

        groupHolder.head.setVisibility(View.VISIBLE);
        if(!ContactLogic.getIns().getAbility().isDiscussGroupAbility()) {
            groupHolder.head.setImageResource(R.mipmap.default_head);
        } else {
            String groupId = group.getGroupId();
            if (!TextUtils.isEmpty(groupId) && canDoComplexAction(groupId)) {
                saveComplexActionKey(groupId);
                gFetcher.loadHead(group, groupHolder.head);
            } else {
                groupHolder.head.setImageResource(R.mipmap.default_head);
            }
        }

        // The type badge appears only for group type 0 while the discuss group ability is on.
        if (ContactLogic.getIns().getAbility().isDiscussGroupAbility() && group.getGroupType() == 0) {
            groupHolder.groupTypeImg.setVisibility(View.VISIBLE);
        } else {
            groupHolder.groupTypeImg.setVisibility(View.GONE);
        }

        // A new listener is made on each bind and captures this row's group, so a recycled layout
        // sends the group it now shows.
        groupHolder.layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Message m = new Message();
                m.what = ITEM_CLICK_EVENT;
                m.obj = group;
                msgHandler.sendMessage(m);
            }
        });
    }

    @Override
    public void onLoadForView(View view, int p) {
        if (view == null) {
            return;
        }

        Object holder = view.getTag();
        if (!(holder instanceof GroupHolder)) {
            return;
        }

        Object obj = getItem(p);
        if (!(obj instanceof ConstGroup)) {
            return;
        }

        ConstGroup g = (ConstGroup) obj;
        String groupId = g.getGroupId();
        if (isComplexActionDone(groupId)) {
            return;
        }

        saveComplexActionKey(groupId);
        GroupHolder gh = (GroupHolder) holder;
        gFetcher.loadHead(g, gh.head);
    }

}
