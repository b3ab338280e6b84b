package com.huawei.dao.impl;

import com.huawei.dao.DbEncryptionHelper;
import com.huawei.dao.DbVindicate;

/**
 * DAO of the conference table.
 */
public class ConferenceDao implements DbVindicate.TableStrategy, DbEncryptionHelper.UpgradeObject {
}
