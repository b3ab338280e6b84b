package com.huawei.contacts;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.common.res.LocContext;
import com.huawei.data.PersonalTeam;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own contact and the contacts the IM server gave at login. The login data is
 * also kept (SharedPreferences "contact_data") so that a start with a saved account shows them
 * before the service has logged in again.
 */
public final class ContactLogic {

    private static final ContactLogic INS = new ContactLogic();

    private static final Gson GSON = new Gson();

    private PersonalContact myContact = new PersonalContact();

    private final List<PersonalContact> contacts = new ArrayList<PersonalContact>();

    private MyAbility ability = new MyAbility();

    private MyOtherInfo myOtherInfo = new MyOtherInfo();

    private final List<PersonalTeam> teams = new ArrayList<PersonalTeam>();

    private ContactLogic() {
    }

    public static ContactLogic getIns() {
        return INS;
    }

    public synchronized PersonalContact getMyContact() {
        return myContact;
    }

    public synchronized PersonalContact getContactByEspaceAccount(String account) {
        for (PersonalContact contact : contacts) {
            if (contact.getEspaceNumber().equals(account)) {
                return contact;
            }
        }
        return null;
    }

    /**
     * The contacts the IM server gave (a copy).
     */
    public synchronized List<PersonalContact> getContacts() {
        return new ArrayList<PersonalContact>(contacts);
    }

    /**
     * What the IM server lets the user do.
     */
    public synchronized MyAbility getAbility() {
        return ability;
    }

    public synchronized MyOtherInfo getMyOtherInfo() {
        return myOtherInfo;
    }

    /**
     * The user's contact groups on the IM server.
     */
    public synchronized List<PersonalTeam> getTeams() {
        return teams;
    }

    /**
     * Takes the "self" and "contacts" of a login reply and keeps them for the next start.
     */
    public synchronized void setLoginData(JsonObject reply) {
        JsonObject data = new JsonObject();
        data.add("self", reply.get("self"));
        data.add("contacts", reply.get("contacts"));
        data.add("ability", reply.get("ability"));
        data.add("otherInfo", reply.get("otherInfo"));
        prefs().edit().putString("login_data", data.toString()).apply();
        apply(data);
    }

    /**
     * Loads what the last login kept; false when there is nothing.
     */
    public synchronized boolean loadLoginData() {
        String kept = prefs().getString("login_data", "");
        if (kept.isEmpty()) {
            return false;
        }
        apply(JsonParser.parseString(kept).getAsJsonObject());
        return true;
    }

    /**
     * Drops the user's data from memory (the session ended); what is kept stays until the next
     * login replaces it.
     */
    public synchronized void clear() {
        myContact = new PersonalContact();
        contacts.clear();
        ability = new MyAbility();
        myOtherInfo = new MyOtherInfo();
    }

    private void apply(JsonObject data) {
        myContact = GSON.fromJson(data.get("self"), PersonalContact.class);
        contacts.clear();
        for (JsonElement e : data.getAsJsonArray("contacts")) {
            contacts.add(GSON.fromJson(e, PersonalContact.class));
        }
        ability = data.has("ability") && data.get("ability").isJsonObject() ? GSON.fromJson(data.get("ability"), MyAbility.class) : new MyAbility();
        myOtherInfo = data.has("otherInfo") && data.get("otherInfo").isJsonObject() ? GSON.fromJson(data.get("otherInfo"), MyOtherInfo.class) : new MyOtherInfo();
    }

    private static SharedPreferences prefs() {
        return LocContext.getContext().getSharedPreferences("contact_data", Context.MODE_PRIVATE);
    }
}
