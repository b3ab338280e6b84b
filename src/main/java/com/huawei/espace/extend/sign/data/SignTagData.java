/*
 * Integer tags for on-work, off-work, normal layout and expanded layout, in separate ranges.
 */
package com.huawei.espace.extend.sign.data;

public class SignTagData {
	public static final int TAG_ONWORK = 101;
	public static final int TAG_OFFWORK = 102;

	public static final int TAG_LAYOUT_NORMAL = 1001;
	public static final int TAG_LAYOUT_EXPAND = 1002;
}
