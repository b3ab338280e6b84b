package com.huawei.espace.module.search.ui;

/**
 * The kinds of search.
 */
public final class BaseSearchView {
    private BaseSearchView() {
    }

    public enum EnumSearchType {
        /**
         * People and conversations together.
         */
        COMMON(0),

        /**
         * People and groups to send (transfer or share) a message to: the pick is the result.
         */
        TRANSFER_MESSAGE(5);

        private final int value;

        EnumSearchType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
