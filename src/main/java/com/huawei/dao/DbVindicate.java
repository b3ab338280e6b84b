package com.huawei.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Upkeep of the user's database: the tables to maintain, the data shift to run on upgrade, and the
 * open database, closed on logout and exit.
 */
public final class DbVindicate {
    /**
     * A table kept up by this class.
     */
    public interface TableStrategy {
    }

    private static final DbVindicate INS = new DbVindicate();

    private final List<TableStrategy> tableStrategies = new CopyOnWriteArrayList<>();

    private ConferenceShift shiftStrategy;

    private SQLiteDatabase db;

    private DbVindicate() {
    }

    public static DbVindicate getIns() {
        return INS;
    }

    public void addTableStrategy(TableStrategy strategy) {
        if (!tableStrategies.contains(strategy)) {
            tableStrategies.add(strategy);
        }
    }

    public void configShiftStrategy(ConferenceShift shift) {
        shiftStrategy = shift;
    }

    public synchronized void closeDb() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
