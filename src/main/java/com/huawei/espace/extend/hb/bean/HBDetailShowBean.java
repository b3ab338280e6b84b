package com.huawei.espace.extend.hb.bean;

import java.io.Serializable;

/**
 * One row of the task detail list: itemType 1 holds a KVData, 2 a DivData, 3 a FileData.
 */
public class HBDetailShowBean implements Serializable {

    private int itemType;
    private Object itemData;

    public HBDetailShowBean(int itemType, Object itemData) {
        this.itemType = itemType;
        this.itemData = itemData;
    }

    public int getItemType() {
        return itemType;
    }

    public Object getItemData() {
        return itemData;
    }

    /**
     * A label and its value.
     */
    public static class KVData implements Serializable {
        private String key;
        private String value;

        public KVData(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A divider between the groups of rows.
     */
    public static class DivData implements Serializable {
    }

    /**
     * A document of the task (body or attachment): its heading, material id and file name.
     */
    public static class FileData implements Serializable {
        private String title;
        private String fileId;
        private String fileName;

        public FileData(String title, String fileId, String fileName) {
            this.title = title;
            this.fileId = fileId;
            this.fileName = fileName;
        }

        public String getTitle() {
            return title;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
