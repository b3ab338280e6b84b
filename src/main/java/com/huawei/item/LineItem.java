package com.huawei.item;

/**
 * A thin separating line.
 */
public class LineItem implements Item {
}
