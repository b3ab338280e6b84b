package com.huawei.contacts;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers for showing contacts.
 */
public final class ContactTools {
    private ContactTools() {
    }

    /**
     * The contact's name; else its eSpace number.
     */
    public static String getDisplayName(PersonalContact contact) {
        return getDisplayName(contact, contact.getEspaceNumber(), null);
    }

    /**
     * The contact's name; else the nickname; else defaultName.
     */
    public static String getDisplayName(PersonalContact contact, String defaultName, String nickName) {
        if (contact != null && !TextUtils.isEmpty(contact.getName())) {
            return contact.getName();
        }
        return TextUtils.isEmpty(nickName) ? defaultName : nickName;
    }

    /**
     * The list with an index header (the first letter of the name, "#" for any other first
     * character) before the first contact of each letter. The first indexSpace entries are taken
     * as they are. indexPositions gets each header's position in the result.
     */
    public static List<Object> getContactsWithIndex(List<?> list, Map<String, Integer> indexPositions,
            int indexSpace) {
        List<Object> result = new ArrayList<Object>();
        String last = null;
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            if (i < indexSpace || !(o instanceof PersonalContact)) {
                result.add(o);
                continue;
            }
            String index = getIndex(((PersonalContact) o).getName());
            if (!index.equals(last)) {
                indexPositions.put(index, result.size());
                result.add(index);
                last = index;
            }
            result.add(o);
        }
        return result;
    }

    static String getIndex(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.substring(0, 1).toUpperCase(Locale.ENGLISH);
        char c = first.charAt(0);
        return c >= 'A' && c <= 'Z' ? first : "#";
    }
}
