/*
 * Builds the data behind the contact screen. The team list always has a synthetic all-contacts
 * entry first, and a team's contacts are sorted by a comparator and filtered to online contacts
 * when the self setting asks for it. The indexed list mixes fixed entry rows, an optional
 * file-assistant entry and the contacts. The fixed rows are cached in contactListControlItems
 * until cleared, and indexPositions is reused by each index build; clearing, filling and reading
 * the cache all happen in synchronized methods.
 */
package com.huawei.espace.module.main.logic;

import android.text.TextUtils;

import com.huawei.R;
import com.huawei.common.res.LocContext;
import com.huawei.contacts.ContactCache;
import com.huawei.contacts.ContactComparator;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.ContactTools;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.data.PersonalTeam;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.data.entity.ContactTeam;
import com.huawei.espace.module.main.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人相关的业务逻辑。<br/>
 * 处理常量群组。<br/>
 * 
 */
public class EspaceContactLogic {

    /** 全部联系人 **/
    public static final String TEAM_ALL_CONTACTS = "group_all_contact";

    /**
     * Fixed entry rows, filled once by initContactControlItems and reused until
     * clearContactControlItems empties them; getIndexContacts copies them into its own list.
     */
    final List<Object> contactListControlItems = new ArrayList<Object>();

    /**
     * Passed to ContactTools.getContactsWithIndex on each build; getIndexPositions hands out this
     * same map instance.
     */
    private Map<String, Integer> indexPositions = new HashMap<String, Integer>();

    private ContactComparator<PersonalContact> comparator = new ContactComparator<PersonalContact>();

    /**
     * 获取联系人中所有的常量群组。<br/>
     * 
     * @return 常量群组列表。
     */
    public List<ContactTeam> getContactTeams() {
        // Rebuilt on every call: index 0 is always the synthetic all-contacts team with a
        // localized name, and the real teams follow in order. For example, teams A and B give
        // [all, A, B], and no teams give [all].
        List<PersonalTeam> teams = ContactLogic.getIns().getTeams();
        String allContactsName = LocContext.getString(R.string.allcontact);

        List<ContactTeam> list = new ArrayList<ContactTeam>();
        PersonalTeam team;
        ContactTeam teamPos;
        for (int i = 0; i < teams.size(); i++) {
            team = teams.get(i);
            list.add(new ContactTeam(team));
        }

        // 全部联系人
        teamPos = new ContactTeam();
        teamPos.id = TEAM_ALL_CONTACTS;
        teamPos.name = allContactsName;
        list.add(0, teamPos);
        return list;
    }

    /**
     * 按ID获取群组，找不到时返回全部联系人。<br/>
     * 
     * @param teamId 群组ID。
     * @return 群组。
     */
    public ContactTeam getTeam(String teamId) {
        // An empty id gives the all-contacts team.
        List<ContactTeam> contactTeams = getContactTeams();
        if (TextUtils.isEmpty(teamId)) {
            return contactTeams.get(0);
        }

        for (ContactTeam item : getContactTeams()) {
            if (item.getTeamId().equals(teamId)) {
                return item;
            }
        }

        // For an unknown id the cached rows are cleared, because the last row stores a team id and
        // name; the next initContactControlItems then rebuilds it for the all-contacts fallback.
        clearContactControlItems();
        return contactTeams.get(0);
    }

    /**
     * Both id and name must match the same team, and the synthetic all-contacts entry counts as a
     * team. An empty id or name gives false.
     */
    public boolean isTeamExist(String teamId, String teamName) {
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(teamName)) {
            return false;
        }

        for (ContactTeam item : getContactTeams()) {
            if (teamId.equals(item.getTeamId()) && teamName.equals(item.getName())) {
                return true;
            }
        }

        return false;
    }

    public synchronized void clearContactControlItems() {
        contactListControlItems.clear();
    }

    /**
     * 初始化联系人主页默认带项。<br/>
     */
    public synchronized List<Object> initContactControlItems(ContactTeam currnetGroup) {
        // A filled cache is returned as is, even if currnetGroup differs from the team stored in
        // its last row; the cache must be cleared first to change that row.
        if (!contactListControlItems.isEmpty()) {
            Logger.debug("Hw_Fluent", "has load default.");
            return contactListControlItems;
        }

        ContactAdapter.SimpleItem item;
        // Row order is constant groups (if that ability is on), local contacts, enterprise
        // contacts, public accounts (if enabled) and then the team row, so 3 to 5 rows.
        if (ContactLogic.getIns().getAbility().isConstGroupAbility()) {
            item = new ContactAdapter.SimpleItem(com.braralio.dfht.customs.R.drawable.icon_groups,
                R.string.constant_group);
            contactListControlItems.add(item);
        }
        // 本地联系人
        item = new ContactAdapter.SimpleItem(com.braralio.dfht.customs.R.drawable.icon_phone_contacts,
            R.string.localcontact);
        contactListControlItems.add(item);

        // 企业云联系人
        item = new ContactAdapter.SimpleItem(com.braralio.dfht.customs.R.drawable.icon_enterprise_contacts,
            com.braralio.dfht.customs.R.string.customsContacts);
        contactListControlItems.add(item);

        // 公众号
        if (ContactLogic.getIns().getAbility().isPublicAccountEnable()) {
            item = new ContactAdapter.SimpleItem(com.braralio.dfht.customs.R.drawable.icon_public_account,
                R.string.public_account);
            contactListControlItems.add(item);
        }

        // "you team"
        item = new ContactAdapter.SimpleItem(com.braralio.dfht.customs.R.drawable.icon_team_filter,
            R.string.groupname);

        item.teamId = currnetGroup.getTeamId();
        item.teamName = currnetGroup.getName();
        Logger.debug("Hw_Fluent", "team name = " + currnetGroup.getName());

        contactListControlItems.add(item);

        return contactListControlItems;
    }

    /**
     * 获取通讯录中的索引、群组及联系人名称。<br/>
     */
    public synchronized List<Object> getIndexContacts(ContactTeam teamName) {
        // The map is reset, and "search" is mapped to position 0 before each build.
        indexPositions.clear();
        indexPositions.put("search", 0);

        List<PersonalContact> tmp = getPersonalContacts(teamName.getTeamId());

        Logger.debug("eSpaceApp",
            "initContactControlItems team name = " + teamName.getName() + ", id = " + teamName.getTeamId());
        List<Object> contactListControlItems = initContactControlItems(teamName);
        // 列表里混放默认带项和联系人
        tmp.addAll(0, (Collection<? extends PersonalContact>) (Collection) contactListControlItems);
        // The number of leading entries that come before the first contact.
        int indexSpace = contactListControlItems.size();
        // Both inserts use the same index, so the file-assistant string lands first and the own
        // contact right after it. With 4 rows the string is at 4, the own contact at 5, and
        // indexSpace is 6.
        if (ContactLogic.getIns().getAbility().isIMAbility() && ContactLogic.getIns().getMyOtherInfo().isSelfFileTrans()) {
            //插入文件助手到联系人中
            tmp.add(contactListControlItems.size(), ContactLogic.getIns().getMyContact());
            ((List) tmp).add(contactListControlItems.size(), LocContext.getString(R.string.file_assistant));
            indexSpace += 2;
        }
        return ContactTools.getContactsWithIndex(tmp, indexPositions, indexSpace);
    }

    /**
     * 获取个人联系人个数，同index有些不同，不添加搜索和群组
     *
     * @param group
     *          群组ID
     * @return
     *          联系人个数
     */
    public int getContactsNumber(String group) {
        // Counts contacts after the online filter and leaves out the fixed rows, the search entry
        // and the file assistant.
        List<PersonalContact> specifyGroup = getPersonalContacts(group);
        return specifyGroup.size();
    }

    private List<PersonalContact> getPersonalContacts(String group) {
        List<PersonalContact> personalContacting = getContacts(group, false);
        // When this self setting is on, only contacts whose isOnline is true are kept.
        boolean isUseCorpAcc = SelfDataHandler.getIns().getSelfData().isOnlyShowOnline();
        if (isUseCorpAcc) {
            //取在线联系人
            return getOnlineContacts(personalContacting);
        }
        return  personalContacting;
    }

    private List<PersonalContact> getOnlineContacts(List<PersonalContact> list) {
        List<PersonalContact> onLineContacts = new ArrayList<PersonalContact>();
        if (list.isEmpty()) {
            return  onLineContacts;
        }
        for (PersonalContact contact: list) {
            if (contact.isOnline()) {
                onLineContacts.add(contact);
            }
        }
        return onLineContacts;
    }

    /**
     * 获取联系人列表，不包含自己。<br/>
     */
    public List<PersonalContact> getContacts() {
        // All friends, sorted, without the own contact.
        return getContacts(TEAM_ALL_CONTACTS, false);
    }

    /**
     * 获取联系人列表，包含自己。<br/>
     */
    public List<PersonalContact> getContactsIncludeSelf() {
        return getContacts(TEAM_ALL_CONTACTS, true);
    }

    /**
     * 获取通讯录中的索引、群组及联系人名称。<br/>
     * 
     * @return 索引、群组及联系人:{@link String} or {@link PersonalContact}
     */
    public List<Object> getIndexContacts() {
        // indexSpace is 0 because the list holds only contacts.
        return ContactTools.getContactsWithIndex(getContacts(), indexPositions, 0);
    }

    /**
     * 获取通讯录中的索引、群组及联系人名称。<br/>
     * 
     * @return 索引、群组及联系人:{@link String} or {@link PersonalContact}
     */
    public List<Object> getIndexContacts(List<PersonalContact> list) {
        return ContactTools.getContactsWithIndex(list, indexPositions, 0);
    }

    /**
     * 获取群组联系人信息。<br/>
     * 
     * @param teamId 群组ID。
     * @param includeSelf 全部联系人中是否包含自己。
     */
    public synchronized List<PersonalContact> getContacts(String teamId, boolean includeSelf) {
        // A null id gives an empty list. A team id copies the contacts of the first team with that
        // id, and an unknown id gives an empty list. The all-contacts id takes every friend and,
        // when includeSelf is set, the own contact.
        Logger.debug("eSpaceApp", "teamId#" + teamId);

        List<PersonalContact> list = new ArrayList<PersonalContact>();
        if (teamId == null) {
            return list;
        }

        if (!TEAM_ALL_CONTACTS.equals(teamId)) {
            for (PersonalTeam item : ContactLogic.getIns().getTeams()) {
                if (teamId.equals(item.getTeamId())) {
                    list.addAll(item.getContactList());
                    break;
                }
            }
        }
        else {

            list.addAll(ContactCache.getIns().getFriends().getAllContacts());
            if (includeSelf) {
                list.add(ContactLogic.getIns().getMyContact());
            }
        }

        try {
            // If the sort throws IllegalArgumentException, the error is logged and the list is
            // still returned, possibly unsorted.
            Collections.sort(list, comparator);
        }
        catch (IllegalArgumentException e) {
            Logger.error("eSpaceApp", e);
        }
        return list;
    }

    /**
     * 获取索引。<br/>
     */
    public Map<String, Integer> getIndexPositions() {
        // Returns the live map, so callers see any later rebuild.
        return indexPositions;
    }
}
