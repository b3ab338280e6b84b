package com.huawei.espace.data.entity;

import com.huawei.contacts.ContactCache;
import com.huawei.contacts.PersonalContact;
import com.huawei.data.entity.People;

import java.sql.Timestamp;

/**
 * A voice mail as the app keeps it. Status 0 is unread.
 */
public class VoiceMsgEntity {
    private final String name;

    private final String from;

    private String fromDomain;

    private String id;

    private int type;

    private Timestamp time;

    private int duration;

    private int status;

    private int importLevel;

    private int sensitivity;

    private String shortCode;

    public VoiceMsgEntity(String name, String from) {
        this.name = name;
        this.from = from;
    }

    public void setFromDomain(String fromDomain) {
        this.fromDomain = fromDomain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(Timestamp time) {
        this.time = time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setImportLevel(int importLevel) {
        this.importLevel = importLevel;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getName() {
        return name;
    }

    /**
     * The sender's number (an eSpace account or another number).
     */
    public String getFrom() {
        return from;
    }

    public Timestamp getTime() {
        return time;
    }

    /**
     * The length in seconds.
     */
    public int getDuration() {
        return duration;
    }

    public boolean isStatusUnRead() {
        return status == 0;
    }

    /**
     * Import level 1 is urgent, 0 normal.
     */
    public boolean isImportUrgent() {
        return importLevel == 1;
    }

    /**
     * The sender among the user's contacts (or the user himself), null when not one.
     */
    public PersonalContact getPerson() {
        return from == null ? null : ContactCache.getIns().getContactByPeople(new People(from, 1));
    }

    /**
     * The sender as someone to reach: an eSpace account (1) when a contact, else another number (2).
     */
    public People getPeople() {
        return new People(from, getPerson() != null ? 1 : 2);
    }

    /**
     * Orders by time: positive when this one is newer; an entry without a time counts as oldest.
     */
    public int compareToEntity(VoiceMsgEntity other) {
        long mine = time == null ? Long.MIN_VALUE : time.getTime();
        long theirs = other.time == null ? Long.MIN_VALUE : other.time.getTime();
        return Long.compare(mine, theirs);
    }
}
