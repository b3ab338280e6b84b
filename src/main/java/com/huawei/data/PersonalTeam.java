package com.huawei.data;

import com.huawei.contacts.PersonalContact;

import java.util.ArrayList;
import java.util.List;

/**
 * A group the user made of his contacts on the IM server.
 */
public class PersonalTeam {
    private String teamId = "";

    private String teamName = "";

    private final List<PersonalContact> contactList = new ArrayList<PersonalContact>();

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public List<PersonalContact> getContactList() {
        return contactList;
    }
}
