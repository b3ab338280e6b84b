/*
 * Holds a task's detail record as serializable fields. Opinion settings and the current user's
 * department and parent department sit at the top level, and the task's base information, with its
 * single file and single attachment entry, is nested inside. Every class here only stores and
 * returns references, with no parsing or checks, so each value stays exactly as set and is null
 * until then.
 */
package com.huawei.espace.extend.hb.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape.
 * Adding, removing or retyping a field changes it, and copies serialized before the change no
 * longer read back. The same holds for each nested class.
 */
public class HBDetailBean implements Serializable {

    /**
     * Every flag-like value here, this one included, is a String rather than a boolean, so callers
     * compare the text themselves.
     */
    private String isViewSupplymentOpinion;
    /**
     * Field names keep a capital first letter, and each setter's parameter has the same name. That
     * is why the setters assign through this; without it they would only write the parameter back
     * to itself.
     */
    private String ProcessDistributionType;
    private String CommonOpinion;
    private String OpinionType;
    private String OpinionTypeName;
    private String CurrentUserDeptName;
    private String CurrentUserDeptID;
    private String CurrentUserDeptFullPath;
    private String CurrentUserParentDeptName;
    private String CurrentUserParentDeptID;
    private String CurrentUserParentDeptFullPath;
    /**
     * The nested base information is held by reference, so changes made through the object from
     * getBaseInfo show up in this record.
     */
    private BaseInfoBean BaseInfo;

    public BaseInfoBean getBaseInfo() {
        return BaseInfo;
    }

    public void setBaseInfo(BaseInfoBean BaseInfo) {
        this.BaseInfo = BaseInfo;
    }

    public String getIsViewSupplymentOpinion() {
        return isViewSupplymentOpinion;
    }

    public void setIsViewSupplymentOpinion(String isViewSupplymentOpinion) {
        this.isViewSupplymentOpinion = isViewSupplymentOpinion;
    }

    public String getProcessDistributionType() {
        return ProcessDistributionType;
    }

    public void setProcessDistributionType(String ProcessDistributionType) {
        this.ProcessDistributionType = ProcessDistributionType;
    }

    public String getCommonOpinion() {
        return CommonOpinion;
    }

    public void setCommonOpinion(String CommonOpinion) {
        this.CommonOpinion = CommonOpinion;
    }

    public String getOpinionType() {
        return OpinionType;
    }

    public void setOpinionType(String OpinionType) {
        this.OpinionType = OpinionType;
    }

    public String getOpinionTypeName() {
        return OpinionTypeName;
    }

    public void setOpinionTypeName(String OpinionTypeName) {
        this.OpinionTypeName = OpinionTypeName;
    }

    public String getCurrentUserDeptName() {
        return CurrentUserDeptName;
    }

    public void setCurrentUserDeptName(String CurrentUserDeptName) {
        this.CurrentUserDeptName = CurrentUserDeptName;
    }

    public String getCurrentUserDeptID() {
        return CurrentUserDeptID;
    }

    public void setCurrentUserDeptID(String CurrentUserDeptID) {
        this.CurrentUserDeptID = CurrentUserDeptID;
    }

    public String getCurrentUserDeptFullPath() {
        return CurrentUserDeptFullPath;
    }

    public void setCurrentUserDeptFullPath(String CurrentUserDeptFullPath) {
        this.CurrentUserDeptFullPath = CurrentUserDeptFullPath;
    }

    public String getCurrentUserParentDeptName() {
        return CurrentUserParentDeptName;
    }

    public void setCurrentUserParentDeptName(String CurrentUserParentDeptName) {
        this.CurrentUserParentDeptName = CurrentUserParentDeptName;
    }

    public String getCurrentUserParentDeptID() {
        return CurrentUserParentDeptID;
    }

    public void setCurrentUserParentDeptID(String CurrentUserParentDeptID) {
        this.CurrentUserParentDeptID = CurrentUserParentDeptID;
    }

    public String getCurrentUserParentDeptFullPath() {
        return CurrentUserParentDeptFullPath;
    }

    public void setCurrentUserParentDeptFullPath(String CurrentUserParentDeptFullPath) {
        this.CurrentUserParentDeptFullPath = CurrentUserParentDeptFullPath;
    }

    /**
     * Serializable like its outer class; if any field held an object that is not serializable,
     * writing the outer object would fail with NotSerializableException.
     */
    public static class BaseInfoBean implements Serializable{

        private String SN;
        private String TaskTitle;
        /**
         * Emergency, ExpireTime and DraftDate are plain Strings. No date or level parsing happens
         * here, so the format is whatever the setter received.
         */
        private String Emergency;
        private String ExpireTime;
        private String DraftDeptDisplayName;
        private String DraftDate;
        private String DraftUserDisplayName;
        private String DraftTel;
        /**
         * ZBDept, XBDept and YZDept are three separate department Strings with no link between
         * them in this class.
         */
        private String ZBDept;
        private String XBDept;
        private String YZDept;
        /**
         * IsPublished and IsFeedBack are Strings, not booleans, so an unset value is null rather
         * than false.
         */
        private String IsPublished;
        private String IsFeedBack;
        /**
         * Despite the name, ResourceMappingList is a single String, not a collection, and so is
         * RelativeMaterialList below.
         */
        private String ResourceMappingList;
        /**
         * FileList and AttachmentList each wrap exactly one Item rather than a list, so these
         * beans carry at most one file and one attachment per record.
         */
        private FileListBean FileList;
        private AttachmentListBean AttachmentList;
        private String RelativeMaterialList;

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getTaskTitle() {
            return TaskTitle;
        }

        public void setTaskTitle(String TaskTitle) {
            this.TaskTitle = TaskTitle;
        }

        public String getEmergency() {
            return Emergency;
        }

        public void setEmergency(String Emergency) {
            this.Emergency = Emergency;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String ExpireTime) {
            this.ExpireTime = ExpireTime;
        }

        public String getDraftDeptDisplayName() {
            return DraftDeptDisplayName;
        }

        public void setDraftDeptDisplayName(String DraftDeptDisplayName) {
            this.DraftDeptDisplayName = DraftDeptDisplayName;
        }

        public String getDraftDate() {
            return DraftDate;
        }

        public void setDraftDate(String DraftDate) {
            this.DraftDate = DraftDate;
        }

        public String getDraftUserDisplayName() {
            return DraftUserDisplayName;
        }

        public void setDraftUserDisplayName(String DraftUserDisplayName) {
            this.DraftUserDisplayName = DraftUserDisplayName;
        }

        public String getDraftTel() {
            return DraftTel;
        }

        public void setDraftTel(String DraftTel) {
            this.DraftTel = DraftTel;
        }

        public String getZBDept() {
            return ZBDept;
        }

        public void setZBDept(String ZBDept) {
            this.ZBDept = ZBDept;
        }

        public String getXBDept() {
            return XBDept;
        }

        public void setXBDept(String XBDept) {
            this.XBDept = XBDept;
        }

        public String getYZDept() {
            return YZDept;
        }

        public void setYZDept(String YZDept) {
            this.YZDept = YZDept;
        }

        public String getIsPublished() {
            return IsPublished;
        }

        public void setIsPublished(String IsPublished) {
            this.IsPublished = IsPublished;
        }

        public String getIsFeedBack() {
            return IsFeedBack;
        }

        public void setIsFeedBack(String IsFeedBack) {
            this.IsFeedBack = IsFeedBack;
        }

        public String getResourceMappingList() {
            return ResourceMappingList;
        }

        public void setResourceMappingList(String ResourceMappingList) {
            this.ResourceMappingList = ResourceMappingList;
        }

        /**
         * Returns the wrapper, not the item. Reaching the file's ID or OriginalName takes
         * getFileList().getItem(), and either step can return null.
         */
        public FileListBean getFileList() {
            return FileList;
        }

        public void setFileList(FileListBean FileList) {
            this.FileList = FileList;
        }

        public AttachmentListBean getAttachmentList() {
            return AttachmentList;
        }

        public void setAttachmentList(AttachmentListBean AttachmentList) {
            this.AttachmentList = AttachmentList;
        }

        public String getRelativeMaterialList() {
            return RelativeMaterialList;
        }

        public void setRelativeMaterialList(String RelativeMaterialList) {
            this.RelativeMaterialList = RelativeMaterialList;
        }

        /**
         * Wrapper whose only content is one ItemBean, adding one level so the item sits under an
         * Item field.
         */
        public static class FileListBean  implements Serializable{

            private ItemBean Item;

            public ItemBean getItem() {
                return Item;
            }

            public void setItem(ItemBean Item) {
                this.Item = Item;
            }

            /**
             * This ItemBean is a separate class from AttachmentListBean.ItemBean, though both
             * carry ID and OriginalName. An instance of one cannot be passed where the other is
             * expected.
             */
            public static class ItemBean implements Serializable {
                private String ID;
                private String OriginalName;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getOriginalName() {
                    return OriginalName;
                }

                public void setOriginalName(String OriginalName) {
                    this.OriginalName = OriginalName;
                }
            }
        }

        /**
         * Same shape as FileListBean but its own type, so file and attachment entries cannot be
         * mixed up.
         */
        public static class AttachmentListBean implements Serializable{

            private ItemBean Item;

            public ItemBean getItem() {
                return Item;
            }

            public void setItem(ItemBean Item) {
                this.Item = Item;
            }

            /**
             * ID and OriginalName mirror the file item's fields, so copying between the two item
             * kinds must go field by field.
             */
            public static class ItemBean implements Serializable {
                private String ID;
                private String OriginalName;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getOriginalName() {
                    return OriginalName;
                }

                public void setOriginalName(String OriginalName) {
                    this.OriginalName = OriginalName;
                }
            }
        }
    }
}
