package com.huawei.dao;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the DAOs whose tables are moved to encrypted storage when the database is upgraded.
 */
public final class DbEncryptionHelper {
    /**
     * A DAO whose table takes part in the encryption upgrade.
     */
    public interface UpgradeObject {
    }

    private static final List<UpgradeObject> UPGRADE_OBJECTS = new CopyOnWriteArrayList<>();

    private DbEncryptionHelper() {
    }

    public static void addUpgradeObject(UpgradeObject object) {
        if (!UPGRADE_OBJECTS.contains(object)) {
            UPGRADE_OBJECTS.add(object);
        }
    }
}
