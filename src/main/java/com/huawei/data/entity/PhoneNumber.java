package com.huawei.data.entity;

import java.io.Serializable;

/**
 * A phone number of a contact: the number, its category (mobile, office, ...) with the label
 * shown for it, and the text shown next to it in a list (desc).
 */
public class PhoneNumber implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String number;

    private final int category;

    private final String label;

    private String desc;

    public PhoneNumber(String number, int category, String label) {
        this.number = number;
        this.category = category;
        this.label = label;
        this.desc = label;
    }

    public String getNumber() {
        return number;
    }

    public int getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
