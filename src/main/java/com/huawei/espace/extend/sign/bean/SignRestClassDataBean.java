package com.huawei.espace.extend.sign.bean;

/**
 * Today's-class reply of a rest day: its datas is empty, so it carries only the common fields
 * (flag says what kind of day it is).
 */
public class SignRestClassDataBean extends SignClassCommonDataBean {
}
