package com.huawei.espace.module.sharemessage.logic;

import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.ContactLogic;
import com.huawei.data.entity.RecentChatContact;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.framework.Services;
import com.huawei.service.ServiceProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds what is shared (the resources, and the ids of the messages they were forwarded from) and
 * the chat picked to share it to, and sends it there through the IM service.
 */
public class SharePresenter {

    private ShareView view;

    private final List<MediaResource> resources = new ArrayList<MediaResource>();

    private final List<String> msgIdList = new ArrayList<String>();

    private RecentChatContact chatter;

    public SharePresenter(ShareView view) {
        this.view = view;
    }

    /**
     * The ids of the chat messages the resources are forwarded from, in the same order (null: none).
     */
    public void addMsgIdList(List<String> ids) {
        if (ids != null) {
            msgIdList.addAll(ids);
        }
    }

    public void addResources(List<?> items) {
        for (Object item : items) {
            resources.add((MediaResource) item);
        }
    }

    /**
     * The chat to share to; null drops the pick.
     */
    public void onChatterSelected(RecentChatContact chatter) {
        this.chatter = chatter;
    }

    public boolean isChatterSelected() {
        return chatter != null;
    }

    public RecentChatContact getChatterSelected() {
        return chatter;
    }

    /**
     * The picked chat's name, its account when it has none.
     */
    public String getChatterName() {
        if (chatter == null) {
            return "";
        }
        String name = chatter.getNickname();
        return name == null || name.isEmpty() ? chatter.getContactAccount() : name;
    }

    /**
     * The bytes of the local files among the resources.
     */
    public long getFilesTotalSize() {
        long size = 0;
        for (MediaResource resource : resources) {
            if (resource.getLocalPath() != null) {
                size += new File(resource.getLocalPath()).length();
            }
        }
        return size;
    }

    /**
     * Sends each resource to the picked chat on a pool thread, then tells the view the share is
     * done, or that it failed when a resource did not go out. Without the IM ability nothing is
     * sent and the view is told so.
     */
    public void doSendShare() {
        if (!ContactLogic.getIns().getAbility().isIMAbility()) {
            if (view != null) {
                view.onNoImAbility();
            }
            return;
        }
        final RecentChatContact target = chatter;
        final List<MediaResource> items = new ArrayList<MediaResource>(resources);
        final List<String> ids = new ArrayList<String>(msgIdList);
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                ServiceProxy service = Services.getService();
                boolean sent = true;
                for (int i = 0; i < items.size(); i++) {
                    String forwardOf = i < ids.size() ? ids.get(i) : null;
                    if (service == null || !service.sendMessage(target.getContactAccount(), items.get(i), forwardOf)) {
                        Logger.error("eSpaceApp", "share to " + target.getContactAccount() + " not sent");
                        sent = false;
                    }
                }
                ShareView v = view;
                if (v != null && sent) {
                    v.onShareFinish();
                } else if (v != null) {
                    v.onShareFail();
                }
            }
        });
    }

    /**
     * The screen is going: results are no longer told to it.
     */
    public void deregisterListener() {
        view = null;
    }
}
