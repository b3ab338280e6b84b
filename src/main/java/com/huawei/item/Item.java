package com.huawei.item;

/**
 * A row of a list made of several kinds of rows.
 */
public interface Item {
}
