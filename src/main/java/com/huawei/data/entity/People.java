package com.huawei.data.entity;

import java.io.Serializable;

/**
 * Someone to reach: an id and its kind (1 an eSpace account, 2 another number, 3 a phone contact).
 */
public class People implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;

    private final int type;

    public People(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * The key of the person among its kind (for a phone contact, its contact id): the id.
     */
    public String getKey() {
        return id;
    }

    public int getType() {
        return type;
    }
}
