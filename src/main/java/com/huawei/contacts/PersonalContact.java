package com.huawei.contacts;

import java.io.Serializable;

/**
 * A person of the IM server's directory, as the login reply gives it: the eSpace number (the
 * account), the name and the department.
 */
public class PersonalContact implements Serializable {

    private static final long serialVersionUID = 1L;

    private String espaceNumber = "";

    private String name = "";

    private String departmentName = "";

    private String binderNumber = "";

    /**
     * 1 a friend of the signed-in user, 0 not (as the IM server gives it), -1 a person the IM
     * server did not give at all.
     */
    private int friend;

    public String getEspaceNumber() {
        return espaceNumber;
    }

    public String getName() {
        return name;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setEspaceNumber(String espaceNumber) {
        this.espaceNumber = espaceNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * The mobile number bound to the account.
     */
    public void setBinderNumber(String binderNumber) {
        this.binderNumber = binderNumber;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public boolean isFriend() {
        return friend == 1;
    }

    /**
     * Whether this is the signed-in user.
     */
    public boolean isSelf() {
        return espaceNumber != null && !espaceNumber.isEmpty()
                && espaceNumber.equals(ContactLogic.getIns().getMyContact().getEspaceNumber());
    }

    /**
     * Whether the account is the signed-in user's.
     */
    public static boolean isSelf(String account) {
        return account != null && !account.isEmpty()
                && account.equals(ContactLogic.getIns().getMyContact().getEspaceNumber());
    }

    /**
     * Whether instant messages can go to the contact: an eSpace account, while the user has the
     * IM ability; for the user himself only when self is asked.
     */
    public boolean isHaveIMAbility(boolean self) {
        return !espaceNumber.isEmpty() && ContactLogic.getIns().getAbility().isIMAbility()
                && (self || !isSelf());
    }

    /**
     * Whether the contact has a number to show and call (its eSpace number, see CallDialog).
     */
    public boolean haveShowNumber() {
        return !espaceNumber.isEmpty();
    }

    /**
     * Neither the signed-in user nor a friend.
     */
    public boolean isStranger() {
        return !isSelf() && !isFriend();
    }

    /**
     * Presence as the IM server gives it: 0 online, 1 busy, 2 do not disturb, 3 away, 4 offline.
     */
    private int status;

    /**
     * The kind of client the contact is on: 0 PC, 1 mobile, 2 web, 3 IP phone.
     */
    private int clientType;

    private String head = "";

    /**
     * The contact's presence; for the user himself (self true), offline (4) while the app is not
     * logged in to the IM server.
     */
    public int getStatus(boolean self) {
        if (self && !SelfDataHandler.getIns().getSelfData().isConnect()) {
            return 4;
        }
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getClientType() {
        return clientType;
    }

    public boolean isOnline() {
        return status != 4;
    }

    /**
     * Whether the contact's presence is known (an eSpace account).
     */
    public boolean isPresenceAbility() {
        return !espaceNumber.isEmpty();
    }

    /**
     * The id of the contact's head photo.
     */
    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    private String signature = "";

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
