/*
 * Declares BranchMark, an empty class with no members.
 */
package com.huawei.espace.extend.mark;

public class BranchMark {
}
