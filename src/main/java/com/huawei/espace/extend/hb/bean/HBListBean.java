/*
 * Holds a user's task list result: a total count kept apart from a wrapper whose Item list carries
 * the task entries. HBListAdapter takes that Item list directly and shows each entry's title,
 * source name and deliver time.
 */
package com.huawei.espace.extend.hb.bean;

import java.io.Serializable;
import java.util.List;

public class HBListBean implements Serializable {

    private UserTasksListBean UserTasksList;
    /**
     * A primitive int, so an unset count reads as 0 rather than null. Nothing here ties it to the
     * size of the Item list.
     */
    private int TotalCount;

    public UserTasksListBean getUserTasksList() {
        return UserTasksList;
    }

    public void setUserTasksList(UserTasksListBean UserTasksList) {
        this.UserTasksList = UserTasksList;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Only wraps the list. getItem returns the stored list itself, which stays null until set, and
     * HBListAdapter counts a null list as empty.
     */
    public static class UserTasksListBean  implements Serializable{

        /**
         * The list reference is stored as given, so later changes the caller makes to it are seen
         * through getItem and by any adapter built on it.
         */
        private List<ItemBean> Item;

        public List<ItemBean> getItem() {
            return Item;
        }

        public void setItem(List<ItemBean> Item) {
            this.Item = Item;
        }

        /**
         * Every task attribute is a String, including status, emergency and the three times, so
         * this class does no ordering, parsing or checking.
         */
        public static class ItemBean implements Serializable{
            private String ActivityID ;
            private String UserID;
            private String Status;
            private String TaskID;
            private String ResourceID;
            private String ApplicationName;
            private String Emergency;
            private String TaskTitle;
            private String ExpireTime;
            private String SourceName;
            private String Purpose;
            /**
             * HBListAdapter shows this value in each row's time text, exactly as stored.
             */
            private String DeliverTime;
            private String CompletedTime;
            private String TaskType ;

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getTaskID() {
                return TaskID;
            }

            public void setTaskID(String TaskID) {
                this.TaskID = TaskID;
            }

            public String getResourceID() {
                return ResourceID;
            }

            public void setResourceID(String ResourceID) {
                this.ResourceID = ResourceID;
            }

            public String getApplicationName() {
                return ApplicationName;
            }

            public void setApplicationName(String ApplicationName) {
                this.ApplicationName = ApplicationName;
            }

            public String getEmergency() {
                return Emergency;
            }

            public void setEmergency(String Emergency) {
                this.Emergency = Emergency;
            }

            public String getTaskTitle() {
                return TaskTitle;
            }

            public void setTaskTitle(String TaskTitle) {
                this.TaskTitle = TaskTitle;
            }

            public String getExpireTime() {
                return ExpireTime;
            }

            public void setExpireTime(String ExpireTime) {
                this.ExpireTime = ExpireTime;
            }

            public String getSourceName() {
                return SourceName;
            }

            public void setSourceName(String SourceName) {
                this.SourceName = SourceName;
            }

            public String getPurpose() {
                return Purpose;
            }

            public void setPurpose(String Purpose) {
                this.Purpose = Purpose;
            }

            public String getDeliverTime() {
                return DeliverTime;
            }

            public void setDeliverTime(String DeliverTime) {
                this.DeliverTime = DeliverTime;
            }

            public String getCompletedTime() {
                return CompletedTime;
            }

            public void setCompletedTime(String CompletedTime) {
                this.CompletedTime = CompletedTime;
            }

            public String getActivityID() {
                return ActivityID;
            }

            /**
             * Unlike the other setters, this parameter is lower case, so the field can be assigned
             * without this. Renaming the parameter to ActivityID would make this a self-assignment
             * and leave the field unset.
             */
            public void setActivityID(String activityID) {
                ActivityID = activityID;
            }

            public String getTaskType() {
                return TaskType;
            }

            /**
             * Named like setActivityID: the lower-case parameter is what lets the plain assignment
             * reach the field.
             */
            public void setTaskType(String taskType) {
                TaskType = taskType;
            }
        }
    }
}
