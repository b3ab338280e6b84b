package com.huawei.dao.impl;

import com.huawei.dao.DbEncryptionHelper;
import com.huawei.dao.DbVindicate;

/**
 * DAO of the conference member table.
 */
public class ConferenceMemberDao implements DbVindicate.TableStrategy, DbEncryptionHelper.UpgradeObject {
}
