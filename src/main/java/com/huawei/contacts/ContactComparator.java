/*
 * Sorts contacts by their index letter, with "#" after every letter, and then by name in the
 * Chinese collation when the letters match.
 */
package com.huawei.contacts;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders contacts by their index letter ("#" last), then by name in the Chinese collation.
 */
public class ContactComparator<T extends PersonalContact> implements Comparator<T> {
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(T a, T b) {
        String ia = ContactTools.getIndex(a.getName());
        String ib = ContactTools.getIndex(b.getName());
        // Example: indexes "#" and "A" give 1, so "#" sorts last; "B" against "A" falls to the
        // plain string comparison and gives a positive number.
        if (!ia.equals(ib)) {
            if ("#".equals(ia)) {
                return 1;
            }
            if ("#".equals(ib)) {
                return -1;
            }
            return ia.compareTo(ib);
        }
        return collator.compare(a.getName(), b.getName());
    }
}
