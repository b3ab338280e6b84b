/*
 * Holds the short form of a contact returned by a person search: identifier, display name, full
 * path name, rank name and parent identifier. CustomsInterManager.searchPersonData builds a list
 * of these with Gson, which by default matches JSON keys to these exact field names.
 */
package com.huawei.espace.extend.customscontacts.bean;

import java.io.Serializable;

public class CustomsPersonBean implements Serializable{

        /**
         * A key missing from the search JSON leaves its field null, because Gson sets only the
         * keys it finds.
         */
        private String USER_GUID;
        private String DISPLAY_NAME;
        private String ALL_PATH_NAME;
        private String RANK_NAME;
        private String PARENT_GUID;

        public String getUSER_GUID() {
            return USER_GUID;
        }

        public void setUSER_GUID(String USER_GUID) {
            this.USER_GUID = USER_GUID;
        }

        public String getDISPLAY_NAME() {
            return DISPLAY_NAME;
        }

        public void setDISPLAY_NAME(String DISPLAY_NAME) {
            this.DISPLAY_NAME = DISPLAY_NAME;
        }

        public String getALL_PATH_NAME() {
            return ALL_PATH_NAME;
        }

        public void setALL_PATH_NAME(String ALL_PATH_NAME) {
            this.ALL_PATH_NAME = ALL_PATH_NAME;
        }

        public String getRANK_NAME() {
            return RANK_NAME;
        }

        public void setRANK_NAME(String RANK_NAME) {
            this.RANK_NAME = RANK_NAME;
        }

        public String getPARENT_GUID() {
            return PARENT_GUID;
        }

        public void setPARENT_GUID(String PARENT_GUID) {
            this.PARENT_GUID = PARENT_GUID;
        }
}
