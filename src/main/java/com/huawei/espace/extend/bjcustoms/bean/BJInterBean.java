package com.huawei.espace.extend.bjcustoms.bean;

import java.util.List;

/**
 * The module grid as the customs API gives it (Data of the show-data call, GBK text): the user's
 * guid, the header area (fixed modules, then the modules the user chose) and the content areas.
 * A module's JumpType is 0 for a web address, else JumpUrl is an intent action.
 */
public class BJInterBean {
    private String userguid;
    private HeaderBean header;
    private List<ContentBean> content;

    public String getUserguid() {
        return userguid;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class HeaderBean {
        private String Name;
        private List<FixedsBean> Fixeds;
        private List<EditBean> Edit;

        public String getName() {
            return Name;
        }

        public List<FixedsBean> getFixeds() {
            return Fixeds;
        }

        public List<EditBean> getEdit() {
            return Edit;
        }

        public static class FixedsBean extends ModuleBean {
        }

        public static class EditBean extends ModuleBean {
        }
    }

    public static class ContentBean {
        private String PageID;
        private String Name;
        private List<DataBean> Data;

        public String getPageID() {
            return PageID;
        }

        public String getName() {
            return Name;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean extends ModuleBean {
            private String PageID;

            public String getPageID() {
                return PageID;
            }
        }
    }

    /**
     * One module: its code, icons, name and where it leads.
     */
    public static class ModuleBean {
        private String Code;
        private String ImgUrl;
        private String ImgUrl2;
        private String Name;
        private String JumpUrl;
        private int JumpType;

        public String getCode() {
            return Code;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getImgUrl2() {
            return ImgUrl2;
        }

        public String getName() {
            return Name;
        }

        public String getJumpUrl() {
            return JumpUrl;
        }

        public int getJumpType() {
            return JumpType;
        }
    }
}
