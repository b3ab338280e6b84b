/*
 * Keeps one shared, ordered in-memory list of voice messages that is rebuilt from a server
 * voice-mail list response. The public addMessage clears the list, converts each response item
 * into a local entity and inserts it in sorted position, skipping nulls and type 1 entries.
 * Lookups, deletions and next or previous navigation all go through getPostion, a linear search by
 * id. Every caller works on the same list through getIns, and getAllMessage hands out that live
 * list rather than a copy.
 */
package com.huawei.espace.data.voicemessage;

import com.huawei.data.GetVoiceMailListResp;
import com.huawei.espace.data.entity.VoiceMsgEntity;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class VoiceMsgHandler {
    
    /**
     * Created eagerly when the class loads, so getIns never returns null.
     */
    private static VoiceMsgHandler ins = new VoiceMsgHandler();
    
    /**
     * Ordered by addMsgWithSort, so index neighbours are what queryNext and queryPre return.
     */
    private List<VoiceMsgEntity> messages;
    
    private VoiceMsgHandler() {
        messages = new LinkedList<>();
    }
    
    public static VoiceMsgHandler getIns() {
        return ins;
    }
    
    public List<VoiceMsgEntity> getAllMessage() {
        return messages;
    }
    
    /**
     * Status 0 is the value treated as unread here.
     */
    public List<VoiceMsgEntity> getUnreadMessage() {
        return getMessage(0);
    }
    
    public int getUnreadSize() {
        return getUnreadMessage().size();
    }
    
    /**
     * Builds a fresh list on each call, so callers may change it without touching the stored
     * messages; null entries are skipped.
     */
    private List<VoiceMsgEntity> getMessage(int status) {
        List<VoiceMsgEntity> list = new ArrayList<>();
        for (VoiceMsgEntity entity : messages) {
            if (entity != null && entity.getStatus() == status) {
                list.add(entity);
            }
        }
        return list;
    }
    
    private VoiceMsgEntity transToLocalEntity(GetVoiceMailListResp.VoiceMessage msg) {
        if (msg == null) {
            return null;
        }
        VoiceMsgEntity entity = new VoiceMsgEntity(msg.getName(), msg.getFrom());
        entity.setFromDomain(msg.getFromDomain());
        entity.setId(msg.getId());
        entity.setType(msg.getType());
        // The response time is multiplied by 1000 to get milliseconds for Timestamp, e.g. 1000
        // becomes 1000000; the long literal makes the product a long.
        entity.setTime(new Timestamp(msg.getTime() * 1000L));
        entity.setDuration(msg.getDuration());
        entity.setStatus(msg.getStatus());
        entity.setImportLevel(msg.getImportLevel());
        entity.setSensitivity(msg.getSensitivity());
        entity.setShortCode(msg.getShortCode());
        return entity;
    }
    
    /**
     * Always clears first, so a null or empty argument leaves the list empty rather than keeping
     * old messages.
     */
    public void addMessage(List<GetVoiceMailListResp.VoiceMessage> voiceMsgs) {
        clear();
        if (voiceMsgs == null || voiceMsgs.isEmpty()) {
            return;
        }
        for (GetVoiceMailListResp.VoiceMessage msg : voiceMsgs) {
            addMessage(transToLocalEntity(msg));
        }
    }
    
    private void addMessage(VoiceMsgEntity msg) {
        if (msg == null) {
            return;
        }
      
        addMsgWithSort(msg);
    }
    
    /**
     * Inserts before the first stored entity that the new one compares at least equal to, e.g. if
     * it compares negative against index 0 and non-negative against index 1, it lands at index 1;
     * if no such entity exists it goes to the end.
     */
    private void addMsgWithSort(VoiceMsgEntity entity) {
        // entities of type 1 are not kept in the list
        if (entity == null || entity.getType() == 1) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (entity.compareToEntity(messages.get(i)) >= 0) {
                messages.add(i, entity);
                return;
            }
        }
        messages.add(entity);
    }
    
    /**
     * Removes only the first entity with this id and returns null when none matches.
     */
    private VoiceMsgEntity delMessage(String id) {
        int postion = getPostion(id);
        if (postion < 0) {
            return null;
        }
        return messages.remove(postion);
    }
    
    /**
     * Ids not in the list are ignored; each remaining id is removed independently.
     */
    public void delMessage(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        for (String id : ids) {
            delMessage(id);
        }
    }
    
    public VoiceMsgEntity queryMessage(String id) {
        return queryMessage(id, 0);
    }
    
    public VoiceMsgEntity queryNext(VoiceMsgEntity msg) {
        return queryMessage(msg, 1);
    }
    
    public VoiceMsgEntity queryPre(VoiceMsgEntity msg) {
        return queryMessage(msg, -1);
    }
    
    private VoiceMsgEntity queryMessage(VoiceMsgEntity msg, int offset) {
        if (msg == null) {
            return null;
        }
        return queryMessage(msg.getId(), offset);
    }
    
    /**
     * Offset 0 returns the message itself, 1 the next and -1 the previous one; with three messages
     * and the id at index 2, offset 1 gives index 3 and so null. An unknown id also gives null.
     */
    public VoiceMsgEntity queryMessage(String id, int offset) {
        int index = getPostion(id);
        int newIndex = index + offset;
        if (index < 0 || index >= messages.size() || newIndex < 0
                || newIndex >= messages.size()) {
            return null;
        }
        return messages.get(newIndex);
    }
    
    /**
     * The id must not be null, since equals is called on it; null entries in the list are skipped.
     */
    public int getPostion(String id) {
        for (int i = 0; i < messages.size(); i++) {
            VoiceMsgEntity entity = messages.get(i);
            if (entity != null && id.equals(entity.getId())) {
                return i;
            }
        }
        return -1;
    }
    
    public void clear() {
        messages.clear();
    }
}
