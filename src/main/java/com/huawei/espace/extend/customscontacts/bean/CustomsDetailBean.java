/*
 * Carries the full detail of one contact as string properties, each with a plain getter and
 * setter. CustomsInterManager.getBookDetail fills one instance from the response data and forwards
 * it to receivers with the success code. The field list repeats
 * NewCustomsDepartUserBean.EmployeesBean exactly, but that is a separate type and is not kept in
 * step with this one.
 */
package com.huawei.espace.extend.customscontacts.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the fields and methods; any edit
 * to them breaks deserialization of instances written before the edit.
 */
public  class CustomsDetailBean implements Serializable{

        /**
         * No annotation renames these fields, so a name-based JSON mapping binds only keys spelled
         * exactly like the field names, case and underscores included; renaming a field changes
         * which key fills it.
         */
        private String USER_GUID;
        private String DISPLAY_NAME;
        private String USERNAME_PY;
        private String USERNAME_QP;
        private String TEL_NET;
        private String TEL_MOB;
        private String TEL_NO;
        private String E_MAIL;
        private String PERSON_ID;
        private String RANK_NAME;
        private String RANK;
        private String ALL_PATH_NAME;
        private String PARENT_GUID;
        private String GLOBAL_SORT;
        /**
         * Standby1 to Standby6 are free strings with no logic attached, and nothing in this class
         * limits what they hold.
         */
        private String Standby1;
        private String Standby2;
        private String Standby3;
        private String Standby4;
        private String Standby5;
        private String Standby6;

        /**
         * Getters return whatever was last set, or null if the field was never filled; no default
         * values are applied anywhere in the class.
         */
        public String getUSER_GUID() {
            return USER_GUID;
        }

        /**
         * Each setter's parameter has the same name as its field, so the this qualifier is
         * required; without it the parameter would be assigned to itself and the field would stay
         * null.
         */
        public void setUSER_GUID(String USER_GUID) {
            this.USER_GUID = USER_GUID;
        }

        public String getDISPLAY_NAME() {
            return DISPLAY_NAME;
        }

        public void setDISPLAY_NAME(String DISPLAY_NAME) {
            this.DISPLAY_NAME = DISPLAY_NAME;
        }

        public String getUSERNAME_PY() {
            return USERNAME_PY;
        }

        public void setUSERNAME_PY(String USERNAME_PY) {
            this.USERNAME_PY = USERNAME_PY;
        }

        public String getUSERNAME_QP() {
            return USERNAME_QP;
        }

        public void setUSERNAME_QP(String USERNAME_QP) {
            this.USERNAME_QP = USERNAME_QP;
        }

        public String getTEL_NET() {
            return TEL_NET;
        }

        public void setTEL_NET(String TEL_NET) {
            this.TEL_NET = TEL_NET;
        }

        public String getTEL_MOB() {
            return TEL_MOB;
        }

        public void setTEL_MOB(String TEL_MOB) {
            this.TEL_MOB = TEL_MOB;
        }

        public String getTEL_NO() {
            return TEL_NO;
        }

        public void setTEL_NO(String TEL_NO) {
            this.TEL_NO = TEL_NO;
        }

        public String getE_MAIL() {
            return E_MAIL;
        }

        public void setE_MAIL(String E_MAIL) {
            this.E_MAIL = E_MAIL;
        }

        public String getPERSON_ID() {
            return PERSON_ID;
        }

        public void setPERSON_ID(String PERSON_ID) {
            this.PERSON_ID = PERSON_ID;
        }

        public String getRANK_NAME() {
            return RANK_NAME;
        }

        public void setRANK_NAME(String RANK_NAME) {
            this.RANK_NAME = RANK_NAME;
        }

        public String getRANK() {
            return RANK;
        }

        public void setRANK(String RANK) {
            this.RANK = RANK;
        }

        public String getALL_PATH_NAME() {
            return ALL_PATH_NAME;
        }

        public void setALL_PATH_NAME(String ALL_PATH_NAME) {
            this.ALL_PATH_NAME = ALL_PATH_NAME;
        }

        public String getPARENT_GUID() {
            return PARENT_GUID;
        }

        public void setPARENT_GUID(String PARENT_GUID) {
            this.PARENT_GUID = PARENT_GUID;
        }

        public String getGLOBAL_SORT() {
            return GLOBAL_SORT;
        }

        public void setGLOBAL_SORT(String GLOBAL_SORT) {
            this.GLOBAL_SORT = GLOBAL_SORT;
        }

        public String getStandby1() {
            return Standby1;
        }

        public void setStandby1(String Standby1) {
            this.Standby1 = Standby1;
        }

        public String getStandby2() {
            return Standby2;
        }

        public void setStandby2(String Standby2) {
            this.Standby2 = Standby2;
        }

        public String getStandby3() {
            return Standby3;
        }

        public void setStandby3(String Standby3) {
            this.Standby3 = Standby3;
        }

        public String getStandby4() {
            return Standby4;
        }

        public void setStandby4(String Standby4) {
            this.Standby4 = Standby4;
        }

        public String getStandby5() {
            return Standby5;
        }

        public void setStandby5(String Standby5) {
            this.Standby5 = Standby5;
        }

        public String getStandby6() {
            return Standby6;
        }

        public void setStandby6(String Standby6) {
            this.Standby6 = Standby6;
        }
}
