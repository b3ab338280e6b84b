package com.huawei.item;

/**
 * A blank gap between groups of rows.
 */
public class DivideItem implements Item {
}
