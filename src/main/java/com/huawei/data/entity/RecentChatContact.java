package com.huawei.data.entity;

import java.io.Serializable;

/**
 * A recent conversation as a chat target: the account (or group id) it is with, the name to show,
 * and its kind (1 a single chat, 2 a fixed group, 3 a discussion group; 4, 5, 6 and 257 other
 * conversations that take no share). Handed between screens as an extra.
 */
public class RecentChatContact implements Serializable {
    private static final long serialVersionUID = 1L;

    private String contactAccount;

    private String nickname;

    private int type;

    public String getContactAccount() {
        return contactAccount;
    }

    public void setContactAccount(String contactAccount) {
        this.contactAccount = contactAccount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
