package com.huawei.dao;

import com.huawei.lang.EncryptObj;

/**
 * The database's checker of encrypted values.
 */
public class DbEncryptChecker implements EncryptObj.Checker {
}
