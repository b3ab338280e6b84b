package com.huawei.espace.extend.common.data;

/**
 * Class that the btn type
 *
 */
public class BtnDealType {
    //账号登录
    public static final int TYPE_ACCOUNT = 1000;
    //手机验证
    public static final int TYPE_PHONE = 1001;
    //获取验证码
    public static final int TYPE_SENDVERCODE = 1002;
    //登录验证码校验
    public static final int TYPE_VERCODEAUTH = 1003;
}
