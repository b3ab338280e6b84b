package com.huawei.espace.data.entity;

import com.huawei.data.PersonalTeam;

/**
 * A group shown as a filter of the contact list.
 */
public class ContactTeam {
    public String id;

    public String name;

    public ContactTeam() {
    }

    public ContactTeam(PersonalTeam team) {
        id = team.getTeamId();
        name = team.getTeamName();
    }

    public String getTeamId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
