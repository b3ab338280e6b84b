/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.huawei.espace.extend.js.urlJsIntercept.module;

public class SettingModule {
}
