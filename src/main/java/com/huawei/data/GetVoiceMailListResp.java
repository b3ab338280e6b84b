/*
 * Models a voice-mail list answer as serializable data. The outer type holds only its serial
 * version, and the nested VoiceMessage holds one mail's sender, ids, timing and flags behind
 * getters. With no setters or constructor arguments, its values are set only by code that writes
 * the fields directly.
 */
package com.huawei.data;

import java.io.Serializable;

/**
 * The server's answer to a voice-mail list request; its entries are read by field name from the
 * reply.
 */
public class GetVoiceMailListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * One voice mail of the list. time is in seconds.
     */
    public static class VoiceMessage implements Serializable {
        /**
         * A static nested class is serialized as a class of its own, so it needs its own version
         * id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Any field left unfilled keeps the Java default: null for the strings, 0 for the numbers.
         */
        private String name;

        private String from;

        private String fromDomain;

        private String id;

        private int type;

        private long time;

        private int duration;

        private int status;

        private int importLevel;

        private int sensitivity;

        private String shortCode;

        public String getName() {
            return name;
        }

        public String getFrom() {
            return from;
        }

        public String getFromDomain() {
            return fromDomain;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public long getTime() {
            return time;
        }

        public int getDuration() {
            return duration;
        }

        public int getStatus() {
            return status;
        }

        public int getImportLevel() {
            return importLevel;
        }

        public int getSensitivity() {
            return sensitivity;
        }

        public String getShortCode() {
            return shortCode;
        }
    }
}
