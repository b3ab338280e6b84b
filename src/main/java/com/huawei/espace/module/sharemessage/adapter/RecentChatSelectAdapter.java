/*
 * Feeds the list shown when a message is shared. Row 0 offers a new chat, row 1 is a "recent"
 * heading, and each later row is one recent conversation. Clicks are not handled here but
 * forwarded to the handler passed in: MSG_START_NEW_SESSION for row 0, and MSG_SELECTED_SESSION,
 * carrying the RecentChatContact, for a conversation row. Conversation rows are filled by contact
 * type: type 1 as a single chat through the contact cache, types 2 and 3 as a group through
 * ConstGroupManager. Tapping a head image opens the contact or group detail screen instead.
 */
package com.huawei.espace.module.sharemessage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.common.res.LocContext;
import com.huawei.contacts.ContactCache;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.data.ConstGroup;
import com.huawei.data.entity.People;
import com.huawei.data.entity.RecentChatContact;
import com.huawei.espace.module.chat.ui.GroupDetailSettingActivity;
import com.huawei.espace.module.contactdetail.logic.ContactDetailLogic;
import com.huawei.espace.module.headphoto.ContactHeadFetcher;
import com.huawei.espace.module.headphoto.GroupHeadFetcher;
import com.huawei.espace.util.ContactUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 分享消息时的最近会话列表适配器
 * 
 */
public class RecentChatSelectAdapter extends BaseAdapter {

    /**
     * Handler message codes; the "what" value tells the owner which kind of row was tapped.
     */
    public static final int MSG_SELECTED_SESSION = 888101;
    public static final int MSG_START_NEW_SESSION = 888100;

    /**
     * Positions of the two fixed rows; conversations start at position 2.
     */
    private static final int START_NEW_CHAT_INDEX = 0;
    private static final int RECENT_TITLE_INDEX = 1;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts empty, so a null list in the constructor gives only the two fixed rows. Otherwise it
     * holds the caller's list object, so later changes to it are read on the next getCount or
     * getView.
     */
    private List<RecentChatContact> conversations = new ArrayList<RecentChatContact>();

    private ContactHeadFetcher headFetcher;
    private final GroupHeadFetcher groupHeadFetcher;

    /**
     * Receives every row click; the listeners call it without a null check, so it must be
     * non-null.
     */
    private Handler msgHandler;

    public RecentChatSelectAdapter(Context context,
            List<RecentChatContact> conversations, Handler msgHandler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (conversations != null) {
            this.conversations = conversations;
        }
        this.msgHandler = msgHandler;
        headFetcher = new ContactHeadFetcher(context);
        groupHeadFetcher = new GroupHeadFetcher(context);
    }

    /**
     * For 3 conversations the count is 5: the fixed rows 0 and 1 plus rows 2 to 4.
     */
    @Override
    public int getCount() {
        // include start new chat and spearator
        // 增加了“新的消息”通用项目和分隔符
        return conversations.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Subtracts the two fixed rows to get the conversation index, so position 4 gives
        // conversations.get(2); the fixed rows have no item and return null.
        if (position != RECENT_TITLE_INDEX && position != START_NEW_CHAT_INDEX) {
            return conversations.get(position - 2);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 and 1 use their own position as the view type, and every conversation row shares
        // type 2, giving the three types reported by getViewTypeCount.
        return position == START_NEW_CHAT_INDEX || position == RECENT_TITLE_INDEX ? position : 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (position == START_NEW_CHAT_INDEX) {
            SingleTextViewHolder newChatHolder = null;
            // Each row kind has its own view type, and a recycled view is reused only
            // when its tag matches this row's holder type.
            if (view == null || !(view.getTag() instanceof SingleTextViewHolder)) {
                view = inflater.inflate(
                        R.layout.share_new_session_item, parent, false);
                newChatHolder = new SingleTextViewHolder();
                newChatHolder.context = (TextView) view
                        .findViewById(R.id.start_new_session_text);
                view.setTag(newChatHolder);
            } else {
                newChatHolder = (SingleTextViewHolder) view.getTag();
            }
            // "Start new session" message share item
            // "新的聊天" 消息分享项
            newChatHolder.context
                    .setText(context.getString(com.huawei.R.string.start_new_session));
            // A fresh listener is set on each bind, so a reused view never keeps a listener from
            // another row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgHandler.sendEmptyMessage(MSG_START_NEW_SESSION);
                }
            });
            return view;
        } else if (position == RECENT_TITLE_INDEX) {
            SingleTextViewHolder singleTextHolder = null;
            if (view != null && view.getTag() instanceof SingleTextViewHolder) {
                singleTextHolder = (SingleTextViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.spearator_item, parent, false);
                singleTextHolder = new SingleTextViewHolder();
                singleTextHolder.context = (TextView) view
                        .findViewById(R.id.separator_tv);
                view.setTag(singleTextHolder);
            }
            // Separator item
            // 分隔符项
            singleTextHolder.context
                    .setText(context.getString(com.huawei.R.string.recent));
            // The separator row has its own view type. Clearing its listener stops the
            // separator from starting a session.
            view.setOnClickListener(null);
            return view;
        } else {
            ShareRecentHolder holder = null;
            if (view != null && (view.getTag() instanceof ShareRecentHolder)) {
                holder = (ShareRecentHolder) view.getTag();
            } else {
                view = inflater.inflate(
                        R.layout.share_message_recent_item, parent, false);
                holder = new ShareRecentHolder();
                holder.headImg = (ImageView) view
                        .findViewById(R.id.recent_im_item_image);
                holder.statusImg = (ImageView) view
                        .findViewById(R.id.recent_im_item_status);
                holder.name = view.findViewById(R.id.recent_im_name);
                view.setTag(holder);
            }
            // Captured as final so each listener refers to the conversation bound now, not to
            // whatever the reused view shows later.
            final RecentChatContact recent = (RecentChatContact) getItem(position);
            holder.headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetail(recent);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = MSG_SELECTED_SESSION;
                    msg.obj = recent;
                    msgHandler.sendMessage(msg);
                }
            });
            // Type 1 is a single chat and types 2 and 3 are groups; showDetail uses the same
            // split.
            if (recent.getType() == 1) {
                loadInstantMessage(recent, holder);
            } else if (recent.getType() == 2
                    || recent.getType() == 3) {
                loadGroupMessage(recent, holder);
            }
            return view;
        }

    }

    /**
     * 单聊加载
     */
    private void loadInstantMessage(RecentChatContact item,
            ShareRecentHolder holder) {
        // Reset to the default head first, because the row may be reused from another
        // conversation.
        holder.headImg.setImageResource(R.mipmap.default_head);
        PersonalContact contact = null;
        // An empty account skips the cache lookup, leaving the contact null for both the status
        // view and the head fetcher.
        if (!TextUtils.isEmpty(item.getContactAccount())) {
            contact = ContactCache.getIns().getContactByAccount(
                    item.getContactAccount());
        }
        ContactUtil.handleStatusView(contact, holder.statusImg);
        holder.headImg.setVisibility(View.VISIBLE);
        headFetcher.loadHead(contact, holder.headImg, false);
        if (TextUtils.isEmpty(item.getNickname())) {
            holder.name.setText(item.getContactAccount());
        } else {
            holder.name.setText(item.getNickname());
        }
    }

    /**
     * 群聊加载
     */
    private void loadGroupMessage(RecentChatContact item,
            ShareRecentHolder holder) {
        // The status image is hidden first, because the row may be reused from a single chat that
        // showed one.
        holder.statusImg.setVisibility(View.INVISIBLE);
        ConstGroup group = ConstGroupManager.ins().findConstGroupById(
                item.getContactAccount());

        holder.headImg.setImageResource(R.mipmap.group_head);
        // 判断是否支持讨论组能力
        if (ContactLogic.getIns().getAbility().isDiscussGroupAbility()) {
            if (group != null) {
                // 群类型为0时不显示状态
                if (group.getGroupType() == 0) {
                    holder.statusImg.setVisibility(View.INVISIBLE);
                }
            }

            groupHeadFetcher.loadHead(group, holder.headImg);
        }
        String gName = item.getNickname();
        // When the group is found, its UI name replaces the stored nickname and is written back
        // into the item, so the conversation keeps that name; otherwise the stored nickname is
        // shown.
        if (group != null) {
            gName = ConstGroupManager.ins().getUIName(group);
            item.setNickname(gName);
        }
        holder.name.setText(gName);
    }

    /**
     * 点击头像跳转
     */
    private void showDetail(RecentChatContact item) {
        // Type 1 opens the person's detail screen by account; types 2 and 3 open the group
        // settings screen with the account as "chat_id" and the type as "chat_type".
        if (item.getType() == 1) {
            People people = new People(item.getContactAccount(),
                    1);

            ContactDetailLogic.goToContactDetailActivity(context, people);

        } else if (item.getType() == 3
                || item.getType() == 2) {
            // item type = group
            // 群聊
            Intent intent = new Intent(LocContext.getContext(),
                    GroupDetailSettingActivity.class);
            intent.putExtra("chat_id", item.getContactAccount());
            intent.putExtra("chat_type", item.getType());
            context.startActivity(intent);
        }
    }

    /**
     * Holder for conversation rows, stored as the view tag so getView can tell a conversation view
     * from a fixed-row view before reusing it.
     */
    private static class ShareRecentHolder {
        public ImageView headImg;
        public ImageView statusImg;
        public TextView name;
    }

    /**
     * Holder shared by both fixed rows; its context field holds the row's one TextView.
     */
    private static class SingleTextViewHolder {
        public TextView context;
    }

}
