package com.huawei.espace.extend.hb.bean;

import java.io.Serializable;

/**
 * Reply of isNotZongShu: Code 0 means the account may see the tasks.
 */
public class HBPermissionBean implements Serializable {

    private int Code;

    public int getCode() {
        return Code;
    }
}
